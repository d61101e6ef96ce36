package com.fendedex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.fendedex.server.GameServer;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Google Play Games through the SDK, behind the signature check. */
@RunWith(RobolectricTestRunner.class)
public class GoogleGamesTest {
    private GameServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkTestSupport.startSdk(activity);
    }

    @After
    public void tearDown() {
        AppUtils.onStop(activity);
        server.stop();
    }

    private JsonObject loadAchievement(String id) throws Exception {
        AtomicReference<String> json = new AtomicReference<String>();
        AppUtils.ahievements_load(activity, new ArgCallback<String>() {
            public void callback(String value) {
                json.set(value);
            }
        });
        SdkTestSupport.waitFor(() -> json.get() != null);
        for (JsonElement a : new Gson().fromJson(json.get(), JsonArray.class)) {
            if (a.getAsJsonObject().get("achievementId").getAsString().equals(id)) {
                return a.getAsJsonObject();
            }
        }
        throw new AssertionError(id + " not in " + json.get());
    }

    @Test
    public void achievementEventsQueuedOfflineOrSentOnlineCountOnce() throws Exception {
        String steps = "ach-" + UUID.randomUUID();
        String medal = "ach-" + UUID.randomUUID();
        assertTrue(!AppUtils.getGoogleCalls().getClient().isConnected());
        AppUtils.achievements_increment(activity, steps, 3);
        SdkTestSupport.waitFor(() -> AppUtils.getAchievements().size() == 0);
        AppUtils.achievements_unlock(activity, medal);
        AppUtils.achievements_increment(activity, steps, 2);
        SdkTestSupport.waitFor(() -> AppUtils.getAchievements().size() == 0);
        assertEquals(5, loadAchievement(steps).get("currentSteps").getAsInt());
        assertEquals(0, loadAchievement(medal).get("state").getAsInt());
    }

    @Test
    public void aScoreWaitingForTheConnectionAndAnAchievementBothReachGames() throws Exception {
        String board = "board-" + UUID.randomUUID();
        String medal = "ach-" + UUID.randomUUID();
        assertTrue(!AppUtils.getGoogleCalls().getClient().isConnected());
        AppUtils.submitGoogleScore(activity, board, 321L);
        AppUtils.achievements_unlock(activity, medal);
        SdkTestSupport.waitFor(() -> Games.SCORES.containsKey(board) && AppUtils.getAchievements().size() == 0);
        assertEquals("[321]", Games.SCORES.get(board).toString());
        assertEquals(0, loadAchievement(medal).get("state").getAsInt());
    }

    @Test
    public void theAchievementsAndLeaderboardScreensCallBackWhenLeft() throws Exception {
        assertTrue(!AppUtils.getGoogleCalls().getClient().isConnected());
        AppUtils.achievements_unlock(activity, "ach-" + UUID.randomUUID());
        SdkTestSupport.waitFor(() -> AppUtils.getGoogleCalls().getClient().isConnected());
        AtomicBoolean shown = new AtomicBoolean();
        AppUtils.achievements_show(activity, () -> shown.set(true));
        SdkTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9002, screen.requestCode);
        AppUtils.onActivityResult(activity, 9002, Activity.RESULT_CANCELED, null);
        assertTrue(shown.get());

        AtomicBoolean board = new AtomicBoolean();
        AppUtils.showGoogleScoreView("board-1", () -> board.set(true));
        screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9003, screen.requestCode);
        assertEquals("board-1", screen.intent.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
        AppUtils.onActivityResult(activity, 9003, Activity.RESULT_CANCELED, null);
        assertTrue(board.get());
    }

    @Test
    public void scoresReachTheLeaderboardWithTheirResult() throws Exception {
        String board = "board-" + UUID.randomUUID();
        AtomicReference<Leaderboards.SubmitScoreResult> result = new AtomicReference<Leaderboards.SubmitScoreResult>();
        AppUtils.submitGoogleScoreImmediate(activity, board, 1200L, "run-3", new ArgCallback<Leaderboards.SubmitScoreResult>() {
            public void callback(Leaderboards.SubmitScoreResult value) {
                result.set(value);
            }
        });
        SdkTestSupport.waitFor(() -> result.get() != null);
        assertEquals(0, result.get().getStatus().getStatusCode());
        AppUtils.submitGoogleScore(activity, board, 900L);
        SdkTestSupport.waitFor(() -> Games.SCORES.get(board).size() == 2);
        assertEquals("[1200:run-3, 900]", Games.SCORES.get(board).toString());
    }

    /** Logs a new player in, with Facebook or as a guest, until the SDK holds the new unid. */
    private void logIn(boolean facebook) throws Exception {
        String before = AppUtils.getUnid();
        if (facebook) {
            LoginManager.getInstance().logOut();
            AppUtils.facebookLogin(activity, (success, info) -> { });
        } else {
            AppUtils.saveString("guest_login", "guest-" + UUID.randomUUID());
            AppUtils.asynLogin(activity);
        }
        SdkTestSupport.waitFor(() -> AppUtils.getUnid() != null && !AppUtils.getUnid().equals(before));
    }

    private void putScore(String board, int score) throws Exception {
        AppUtils.removeString("LBOARD_DATA");
        AppUtils.putLBoard(board, score);
        SdkTestSupport.waitFor(() -> "[]".equals(AppUtils.getString("LBOARD_DATA", null)));
    }

    private LBoardStatus[] query(boolean friends, String board) throws Exception {
        final LBoardStatus[] answers = new LBoardStatus[2];
        final AtomicBoolean done = new AtomicBoolean();
        QueryLBoardInf inf = new QueryLBoardInf() {
            public void cacheCallback(LBoardStatus status) {
                answers[0] = status;
            }

            public void remoteCallback(LBoardStatus status) {
                answers[1] = status;
                done.set(true);
            }
        };
        if (friends) {
            AppUtils.queryForLBoardFriends(board, 0, 10, inf);
        } else {
            AppUtils.queryForLBoardWorld(board, 0, 10, inf);
        }
        SdkTestSupport.waitFor(() -> done.get());
        return answers;
    }

    private static String scores(LBoardStatus status) {
        StringBuilder sb = new StringBuilder();
        for (LBoardValue value : status.getOtherValues()) {
            sb.append(value.getScore()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void serverLeaderboardsRankTheWorldAndTheFriendsTheLoginsSaved() throws Exception {
        String board = "lboard-" + UUID.randomUUID();
        try {
            logIn(false);
            putScore(board, 900);
            FacebookSdk.userId = "200002";
            logIn(true);
            putScore(board, 500);
            FacebookSdk.userId = "100003";
            FacebookSdk.FRIENDS.add(new JSONObject().put("id", "200002").put("name", "Friend"));
            logIn(true);
            SdkTestSupport.waitFor(() -> AppUtils.loadFriendDataByType(2) != null);
            putScore(board, 300);

            LBoardStatus[] world = query(false, board);
            assertEquals(null, world[0]);
            assertEquals("900 500 300", scores(world[1]));
            assertEquals(3, world[1].getMyValue().getNumId());
            assertEquals("900 500 300", scores(query(false, board)[0]));

            LBoardStatus friends = query(true, board)[1];
            assertEquals("500 300", scores(friends));
            assertEquals(2, friends.getMyValue().getNumId());
        } finally {
            FacebookSdk.userId = "100001";
            FacebookSdk.FRIENDS.clear();
        }
    }

    @Test
    public void callGoogleApiGivesTheConnectedClientAndSignOutReportsDone() throws Exception {
        AtomicReference<GoogleApiClient> client = new AtomicReference<GoogleApiClient>();
        AppUtils.callGoogleApi(new ArgCallback<GoogleApiClient>() {
            public void callback(GoogleApiClient value) {
                client.set(value);
            }
        });
        SdkTestSupport.waitFor(() -> client.get() != null);
        assertTrue(client.get().isConnected());
        AtomicReference<Boolean> signedOut = new AtomicReference<Boolean>();
        AppUtils.googleSignOut(new ArgCallback<Boolean>() {
            public void callback(Boolean value) {
                signedOut.set(value);
            }
        });
        SdkTestSupport.waitFor(() -> signedOut.get() != null);
        assertTrue(signedOut.get());
    }
}
