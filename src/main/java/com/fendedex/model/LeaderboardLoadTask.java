package com.fendedex.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Loads a leaderboard: reports the cached copy first, then the server result, always ending with
 * remoteCallback.
 */
final class LeaderboardLoadTask implements Runnable {
    private final String boardId;
    private final Map friendData;
    private final QueryLBoardInf queryBoard;
    private final int rankType;
    private final int start;
    private final int type;

    LeaderboardLoadTask(String boardId, int rankType, int start, int type, QueryLBoardInf queryBoard, Map friendData) {
        this.boardId = boardId;
        this.rankType = rankType;
        this.start = start;
        this.type = type;
        this.queryBoard = queryBoard;
        this.friendData = friendData;
    }

    @Override
    public final void run() {
        LBoardStatus status = null;
        AppUtils.logger.debug("loadLBoardStatus start");
        try {
            Gson gson = new Gson();
            // The cache key includes app ids, rank type, start, type and unid, e.g.
            // QUERY_LOBARD_a_b_1_0_2_u.
            StringBuffer buf = new StringBuffer("QUERY_LOBARD_").append(AppUtils.getAppId()).append(
                    "_").append(this.boardId).append("_").append(this.rankType).append(
                    "_").append(this.start).append("_").append(this.type).append(
                    "_").append(AppUtils.getUnid());
            String key = buf.toString();
            // Report the cached board first, then refresh it from the server
            String cachedStatus = AppUtils.getString(key, null);
            if (AdNetworkConfig.isNotBlank(cachedStatus)) {
                status = LBoardStatus.toLBoardStatus(cachedStatus);
                if (status != null) {
                    // cacheCallback runs only when a cached value exists and parses.
                    this.queryBoard.cacheCallback(status);
                }
            }
            AppUtils.logger.info("friend_status friend data:{}", this.friendData);
            JsonObject json = AccountApi.queryLeaderboard(this.boardId, AppUtils.getUnid(),
                    this.rankType, this.start, this.type, gson.toJson(this.friendData));
            if (json != null) {
                if (json.has("code")) {
                    if (json.getAsJsonPrimitive("code").getAsInt() == 1000) {
                        JsonObject jsonObject = json.getAsJsonObject("data");
                        // Only a code 1000 reply with data overwrites the cache and the status.
                        if (jsonObject != null) {
                            AppUtils.saveString(key, jsonObject.toString());
                            status = LBoardStatus.toLBoardStatus(jsonObject);
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logger.warn("Exception", e);
        }
        AppUtils.logger.debug("loadLBoardStatus query.remoteCallback(status)");
        // If the fetch fails, remoteCallback gets the cached status, or null when there is no
        // cache.
        this.queryBoard.remoteCallback(status);
    }
}
