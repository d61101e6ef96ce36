package com.fendedex.model;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback for the Facebook friends Graph request that turns the result into a compact list for
 * saving and upload.
 */
final class FacebookFriendsLoadCallback implements GraphRequest.GraphJSONArrayCallback {
   @Override
   public final void onCompleted(JSONArray friends, GraphResponse response) {
      AppUtils.logger.info("facebook friend start load");
      // A null array means the request failed; nothing is saved or uploaded in that case.
      if(friends == null) {
         AppUtils.logger.warn("facebook load data fail!");
      } else {
         try {
            List friendList = new ArrayList();
            // Throws if there is no current access token; the catch below logs it and drops the
            // whole batch.
            String userId = AccessToken.getCurrentAccessToken().getUserId();
            for(int i = 0; i < friends.length(); ++i) {
               JsonObject friend = new JsonObject();
               // A friend entry without "id" or "name" throws and aborts the entire list, not just
               // that entry.
               JSONObject friendJson = friends.getJSONObject(i);
               friend.addProperty("id", friendJson.getString("id"));
               friend.addProperty("name", friendJson.getString("name"));
               friend.addProperty("third_party", Integer.valueOf(ChannelType.FACEBOOK.getValue()));
               friendList.add(friend);
            }
            // The save and upload run on the executor, so this callback returns without waiting on
            // disk or network.
            AppUtils.getExecutor().execute(new FacebookFriendsSaveTask(friendList, userId));
            return;
         } catch (Exception e) {
            AppUtils.logger.warn("Exception", e);
         }
      }
   }
}
