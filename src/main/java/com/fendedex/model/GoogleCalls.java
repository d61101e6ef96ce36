package com.fendedex.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements.LoadAchievementsResult;
import com.google.android.gms.games.achievement.Achievements.UpdateAchievementResult;
import com.google.android.gms.games.leaderboard.Leaderboards.SubmitScoreResult;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * GoogleCalls provides account sign in and achievements
 */
class GoogleCalls implements
        ConnectionCallbacks,
        OnConnectionFailedListener,
        OnInvitationReceivedListener,
        ResultCallback {

    static final Logger LOG = LoggerFactory.getLogger(GoogleCalls.class);

    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on them, so each must
     * stay distinct.
     */
    private static final int RC_SIGN_IN = 9001;
    private static final int RC_ACHIEVEMENT = 9002;
    private static final int RC_LEADERBOARD = 9003;
    // client used to interact with google APIs
    GoogleApiClient client;
    // indicates the app is currently resolving an error.
    private boolean resolving = false;
    /**
     * Set by connect(); until then null, so sign-in results and failures have no listener to tell.
     */
    private GoogleCalls.GoogleAccountCallback accountCallback;
    private GoogleCalls.FriendsCallback friendsCallback;
    /**
     * Set only by connect(); showLeaderboard and onConnectionFailed use it and throw on null if
     * connect() was never called.
     */
    private Activity activity;
    private VoidCallback achievementCallback;
    private VoidCallback leaderboardCallback;
    private GoogleCalls.GoogleAccount googleAccount;


    public GoogleCalls(Context context) {
        // Plus.API appears twice with different scopes; both scopes ask for profile and login
        // access from one client.
        client = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_PROFILE)
                .addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .build();

    }

    public final GoogleApiClient getClient() {
        return client;
    }

    @SuppressWarnings("unused")
    protected final void onActivityResult(final int requestCode, final int responseCode,
                                          final Intent intent) {
        // Exceptions are logged and swallowed so a failed result never reaches the host activity.
        try {
            if (requestCode == RC_SIGN_IN) {
                LOG.debug(
                        "onActivityResult with requestCode == RC_SIGN_IN, responseCode={}, intent={}",
                        responseCode, intent);

                // Clears the flag set in onConnectionFailed so the next failure may start a new
                // resolution.
                resolving = false;
                if (responseCode == Activity.RESULT_OK) {
                    // Connecting again after a resolved failure ends in onConnected or another
                    // onConnectionFailed.
                    client.connect();
                } else if (accountCallback != null) {
                    LOG.warn("responseCode is not ok");

                    // A cancelled or failed sign-in is reported as a null account.
                    accountCallback.postGoogleAccount(null);
                }
                // This warning is logged after every sign-in result, including RESULT_OK.
                LOG.warn("responseCode is not ok error...");
            } else if(requestCode == RC_LEADERBOARD) {
                // Called however the user left the leaderboard screen; the response code is not
                // checked.
                if(leaderboardCallback != null) {
                    leaderboardCallback.callback();
                }
            }
            else if(requestCode == RC_ACHIEVEMENT) {
                if(achievementCallback != null) {
                    achievementCallback.callback();
                }
            }
        } catch (Throwable t) {
            LOG.warn("Exception", t);
        }
    }

    /**
     * Connects the Google API client and keeps the callbacks that receive the signed-in account
     * and the user's visible people.
     *
     * @param activity         the calling activity, used to resolve connection failures.
     * @param accountCallback  callback which will get the {@link GoogleCalls.GoogleAccount} when Google has one.
     * @param friendsCallback callback which will get the friends list of the user.
     */
    public final void connect(final Activity activity,
                              final GoogleCalls.GoogleAccountCallback accountCallback,
                              final GoogleCalls.FriendsCallback friendsCallback) {
        // The fields are stored before connecting because the connection callbacks may use them as
        // soon as connect() returns.
        try {
            this.activity = activity;
            this.accountCallback = accountCallback;
            this.friendsCallback = friendsCallback;

            client.connect();
        } catch (Throwable t) {
            LOG.warn("Exception", t);
        }
    }

    /**
     * Connects for the given activity, keeping the callbacks that already wait for the account.
     *
     * @param activity the calling activity, used to resolve connection failures.
     */
    public final void connect(final Activity activity) {
        connect(activity, accountCallback, friendsCallback);
    }

    /**
     * This will launch a UI to show the user's achievements for this application made on Google
     * Play.
     *
     * @param activity      the calling activity.
     * @param callback      the callback which gets invoked when user exits achievement page.
     */
    public final void showAchievements(final Activity activity, final VoidCallback callback) {
        try {
            // When not connected, or when launching fails, the callback still runs at once so the
            // caller is never left waiting.
            if (client.isConnected()) {
                this.achievementCallback = callback;
                activity.startActivityForResult(
                    Games.Achievements.getAchievementsIntent(client), RC_ACHIEVEMENT);
            } else {
                if(callback != null) {
                    callback.callback();
                }
            }
        } catch(Exception e) {
            LOG.warn("Exception", e);

            if(callback != null) {
                callback.callback();
            }
        }

    }

    /**
     * Signs out and disconnects the current Google API client.
     *
     * @param completedCallback Callback to execute after this has been completed.
     */
    public final void signOut(final ArgCallback<Boolean> completedCallback) {
        // When there is nothing to sign out of, this still reports success (true). A null
        // completedCallback throws here.
        if (client != null && client.isConnected()) {
            client
                .clearDefaultAccountAndReconnect()
                .setResultCallback(new SignOutCallback(this, completedCallback));
        } else {
            completedCallback.callback(true);
        }
    }

    /**
     * Reveals the achievement for the logged-in user. On success the queued entry with the
     * given log id is removed.
     *
     * @param achievementId the id of the achievement you want to reveal
     * @param logId         the log id of the queued entry
     */
    public final void revealAchievement(final String achievementId,
                                        final String logId) {
        // The queued entry is removed only on a success status; otherwise it stays and is replayed
        // on the next onConnected.
        Games.Achievements.revealImmediate(
            client, achievementId).setResultCallback(new RevealCallback(logId));
    }

    /**
     * gets the current stored google account.
     *
     * @return the {@link GoogleCalls.GoogleAccount} this client is currently associated with.
     */
    public final GoogleCalls.GoogleAccount getGoogleAccount() {
        return googleAccount;
    }

    public final void loadAchievements(final ArgCallback<String> callback) {

        // false asks for data that may come from the local cache rather than forcing a server
        // reload.
        Games.Achievements.load(client, false).setResultCallback(new AchievementsLoadCallback(callback));
    }

    /**
     * Increments the logged-in user's achievement by the numSteps amount. On success the queued
     * entry with the given log id is removed.
     *
     * @param achievementId the id of the achievement you want to increment
     * @param numSteps      the amount of steps you want to increment the achievement by
     * @param logId         the log id of the queued entry
     */
    public final void incrementAchievement(final String achievementId,
                                           final int numSteps,
                                           final String logId) {
        Games.Achievements.incrementImmediate(
            client, achievementId, numSteps).setResultCallback(new IncrementCallback(logId));
    }

    /**
     * Unlocks the logged-in user's achievement. On success the queued entry with the given log id
     * is removed.
     *
     * @param achievementId the id of the achievement you want to unlock
     * @param logId         the log id of the queued entry
     */
    public final void unlockAchievement(final String achievementId,
                                        final String logId) {
        Games.Achievements.unlockImmediate(
            client, achievementId).setResultCallback(new UnlockCallback(logId));
    }

    public final void setAchievementSteps(final String achievementId, final int numSteps,
                                          final String logId) {
        Games.Achievements.setStepsImmediate(
            client, achievementId, numSteps).setResultCallback(new SetStepsCallback(logId));
    }

    /**
     * Submits a score to be used for the specified leaderboard.
     * @param leaderboardId the id of the leaderboard
     * @param score the score to be submitted
     */
    public final void submitScore(final String leaderboardId,
                                  final long score) {
        // Fire and forget: no result is watched and nothing is queued, so a failed submission is
        // lost.
        Games.Leaderboards.submitScore(client, leaderboardId, score);

    }

    /**
     * Submits a score to be used for the specified leaderboard and passes the result to the
     * callback.
     *
     * @param leaderboardId the id of the leaderboard
     * @param score the score to be submitted
     * @param scoreSubmissionCallback the callback to be triggered
     */
    public final void submitScoreImmediate(final String leaderboardId,
                                           final long score, final ArgCallback<SubmitScoreResult> scoreSubmissionCallback) {
        Games.Leaderboards.submitScoreImmediate(
            client, leaderboardId, score).setResultCallback(new SubmitScoreCallback(scoreSubmissionCallback));
    }

    /**
     * Submits a score to be used for the specified leaderboard with a tag for the submitted score.
     * @param leaderboardId the id of the leaderboard
     * @param score the score to be submitted
     * @param tag the tag corresponding to the submitted score
     */
    public final void submitScoreWithTag(final String leaderboardId,
                                         final long score, final String tag) {
        Games.Leaderboards.submitScore(client, leaderboardId, score, tag);

    }

    /**
     * Submits a score to be used for the specified leaderboard with a tag for the submitted score
     * and passes the result to the callback.
     *
     * @param leaderboardId the id of the leaderboard
     * @param score the score to be submitted
     * @param tag the tag corresponding to the submitted score
     * @param scoreSubmissionCallback the callback to be triggered
     */
    public final void submitScoreWithTagImmediate(final String leaderboardId,
                                                  final long score, final String tag,
                                                  final ArgCallback<SubmitScoreResult> scoreSubmissionCallback) {
        Games.Leaderboards.submitScoreImmediate(
            client, leaderboardId, score, tag).setResultCallback(new TaggedSubmitScoreCallback(scoreSubmissionCallback));
    }

    /** Submits a score tagged with a text, as submitScoreWithTag. */
    public final void submitScore(final String leaderboardId, final int score, final String tag) {
        submitScoreWithTag(leaderboardId, score, tag);
    }

    /** Submits a rank to the leaderboard, tagged with a text. */
    public final void submitRank(final String leaderboardId, final int rank, final String tag) {
        submitScoreWithTag(leaderboardId, rank, tag);
    }

    /** Saves a value under a key among the player's saved values. */
    public final void putValue(final String key, final String value) {
        JsonObject values = savedValues();
        values.addProperty(key, value);
        AppUtils.saveString("google_saved_values", values.toString());
    }

    /** Replaces the value under a key that is already saved; an unknown key is left out. */
    public final void updateValue(final String key, final String value) {
        if (savedValues().has(key)) {
            putValue(key, value);
        }
    }

    /** Passes the saved values as a JSON object. */
    public final void query(final ArgCallback<String> callback) {
        callback.callback(savedValues().toString());
    }

    private static JsonObject savedValues() {
        return new Gson().fromJson(AppUtils.getString("google_saved_values", "{}"), JsonObject.class);
    }

    /** Readies sign-in for the next try: a resolution left open is forgotten. */
    public final void init() {
        resolving = false;
    }

    /**
     * This will launch a UI to show the user's leaderboards or leaderboard for
     * this application made on Google Play.
     *
     * @param leaderboardId      the id for the leaderboard which will be shown
     * @param callback      the callback which gets invoked when user exits leaderboard page.
     */
    public final void showLeaderboard(final String leaderboardId,
                                      final VoidCallback callback) {
        // The previous callback is replaced; only the latest one runs when the leaderboard screen
        // closes.
        this.leaderboardCallback = callback;

        activity.startActivityForResult(
                Games.Leaderboards.getLeaderboardIntent(client, leaderboardId), RC_LEADERBOARD);
    }

    /**
     * Disconnects the Google API client if it is connected.
     */
    public final void disconnect() {
        try {
            if (client != null && client.isConnected()) {
                client.disconnect();
            }
        } catch (Throwable t) {
            LOG.warn("throwable", t);
        }
    }

    /**
     * Asynchronous Callback. Replays the queued achievement updates, stores the current account
     * and loads the user's visible people.
     *
     * @param connectionHint the connection hint given by Google Play services.
     */
    @Override
    public void onConnected(final Bundle connectionHint) {
        LOG.debug("onConnected() called. Sign in successful!");

        try {
            // The replay runs on its own thread, and its calls only start requests whose results
            // arrive later.
            new AchievementReplay(this).start();

            // With no current person, no account is stored and accountCallback is not told; only
            // the people load goes ahead.
            if (Plus.PeopleApi.getCurrentPerson(client) != null) {
                Person currentPerson = Plus.PeopleApi.getCurrentPerson(client);
                try {
                    // The account name may fail to load; then the account is kept without an
                    // email.
                    googleAccount = new GoogleCalls.GoogleAccount(currentPerson, Plus.AccountApi.getAccountName(client));

                } catch (Exception e) {
                    googleAccount = new GoogleCalls.GoogleAccount(currentPerson);

                    LOG.warn("Error for get Account", e);

                }
                LOG.info("googleAccount json_data:{}", new Gson().toJson(googleAccount));
                // The account is saved as JSON under this key; toGoogleAccount reads the same
                // field names.
                AppUtils.saveString("google_plus_account_save", new Gson().toJson(googleAccount));

                if (accountCallback != null) {
                    accountCallback.postGoogleAccount(googleAccount);
                }
            }

            // The result arrives in onResult of this class, which then feeds friendsCallback.
            Plus.PeopleApi.loadVisible(client, null).setResultCallback(this);

        } catch (Exception e) {
            // Throws if connect() was never called, since accountCallback is then null.
            accountCallback.postGoogleAccount(null);
            LOG.warn("Exception", e);
        }
    }

    /**
     * Try to resolve the connection failure by using the resolution in ConnectionResult;
     * onActivityResult determines if the process succeeded.
     *
     * @param result ConnectionResult of the failed connection. Can tell if there is a resolution.
     */
    @Override
    public void onConnectionFailed(final ConnectionResult result) {
        LOG.debug("onConnectionFailed() called, result: {}", result);

        // While a resolution screen is showing, later failures are ignored; onActivityResult
        // clears the flag.
        if (resolving) {
            LOG.debug("onConnectionFailed() ignoring connection failure; already resolving.");
            return;
        }

        try {
            if (result.hasResolution()) {
                try {
                    result.startResolutionForResult(activity, RC_SIGN_IN);
                    // Set only after the resolution screen started without throwing.
                    resolving = true;
                } catch (SendIntentException e) {
                    // error resolving connect error
                    LOG.warn("Exception", e);

                    // Try connecting again
                    client.connect();
                    // The retry may fail again and call back into this method with resolving
                    // false.
                    resolving = false;
                }
            } else {
                LOG.warn("error have no resolution:{}", result);

                // With no resolution the caller gets a null account; this throws when
                // accountCallback is null.
                accountCallback.postGoogleAccount(null);
            }
        } catch (Throwable t) {
            accountCallback.postGoogleAccount(null);
            LOG.warn("Exception", t);
        }
    }

    /**
     * Reconnect the google client.
     *
     * @param cause the cause of the suspension.
     */
    @Override
    public void onConnectionSuspended(final int cause) {
        LOG.debug("onConnectionSuspended() called. Trying to reconnect.");

        try {
            if (client != null) {
                // Reconnecting ends in onConnected, which replays the queue and loads the account
                // again.
                client.connect();
            }
        } catch (Throwable t) {
            LOG.warn("throwable", t);
        }

    }

    @Override
    public void onInvitationReceived(Invitation invitation) {
        LOG.info("invite income...");
    }

    @Override
    public void onInvitationRemoved(String s) {
        LOG.info("invite remove");
    }

    /**
     * Receives the visible people loaded after connecting and passes them to the friends callback.
     */
    @Override
    public void onResult(Result result) {
        // Only the people load registers this class as a callback, so the cast holds for that
        // path.
        People.LoadPeopleResult peopleData = (People.LoadPeopleResult)result;

        LOG.info("onResult peopleData:{}", peopleData);
        // An empty list is still posted on a failed status, so the friends callback always hears
        // back.
        List<GoogleCalls.GoogleAccount> accounts = new ArrayList<GoogleCalls.GoogleAccount>();
        try {
            if (peopleData.getStatus().getStatusCode() == CommonStatusCodes.SUCCESS) {
                PersonBuffer personBuffer = peopleData.getPersonBuffer();

                try {
                    int count = personBuffer.getCount();
                    for (int i = 0; i < count; i++) {
                        GoogleCalls.GoogleAccount account = new GoogleCalls.GoogleAccount(personBuffer.get(i));
                        accounts.add(account);
                    }
                } finally {
                    // The buffer holds data that must be released; closing in finally covers a
                    // failure partway through.
                    personBuffer.close();
                }
            } else {
                LOG.debug("Error requesting visible circles: {}", peopleData.getStatus());
            }

            if(friendsCallback != null) {
                friendsCallback.postFriends(accounts);
            }
        } catch (Throwable t) {
            LOG.warn("Exception", t);
        }
    }

    /** Ends a sign-out: runs after clearDefaultAccountAndReconnect. */
    static final class SignOutCallback implements ResultCallback<Status> {

        private GoogleCalls calls;
        private final ArgCallback<Boolean> callback;

        SignOutCallback(final GoogleCalls calls, final ArgCallback<Boolean> callback) {
            this.calls = calls;
            this.callback = callback;
        }

        @Override
        public final void onResult(final Status status) {
            // Runs after clearDefaultAccountAndReconnect completes whatever the status, so sign-out
            // always ends disconnected and reports true.
            calls.client.disconnect();
            callback.callback(true);
        }
    }

    /** Passes on the result of submitScoreImmediate. */
    static final class SubmitScoreCallback implements ResultCallback<SubmitScoreResult> {

        private final ArgCallback<SubmitScoreResult> callback;

        SubmitScoreCallback(final ArgCallback<SubmitScoreResult> callback) {
            this.callback = callback;
        }

        @Override
        public final void onResult(final SubmitScoreResult result) {
            // Used only for submitScoreImmediate, so the result is a SubmitScoreResult and is passed
            // on whatever its status.
            callback.callback(result);
        }
    }

    /** Passes on the result of submitScoreWithTagImmediate. */
    static final class TaggedSubmitScoreCallback implements ResultCallback<SubmitScoreResult> {

        private final ArgCallback<SubmitScoreResult> callback;

        TaggedSubmitScoreCallback(final ArgCallback<SubmitScoreResult> callback) {
            this.callback = callback;
        }

        @Override
        public final void onResult(final SubmitScoreResult result) {
            // Used only for submitScoreWithTagImmediate; the result is passed on unchanged, even when
            // it failed.
            callback.callback(result);
        }
    }

    /** Passes the loaded achievements on as a JSON array. */
    static final class AchievementsLoadCallback implements ResultCallback<LoadAchievementsResult> {
        private final ArgCallback<String> callback;

        AchievementsLoadCallback(final ArgCallback<String> callback) {
            this.callback = callback;
        }

        @Override
        public final void onResult(final LoadAchievementsResult result) {
            JsonArray ary = new JsonArray();
            // On failure the callback still gets an empty JSON array, "[]".
            if(result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
                AchievementBuffer buffer = result.getAchievements();
                try {
                    int cnt = buffer.getCount();
                    for (int i=0; i<cnt; i++) {
                        Achievement achievement = buffer.get(i);

                        LOG.warn("ahievements_load:{} {} {}", achievement.getAchievementId(), achievement.getName(), achievement.getType());

                        JsonObject obj = new JsonObject();
                        obj.addProperty("achievementId", achievement.getAchievementId());
                        obj.addProperty("name", achievement.getName());
                        obj.addProperty("description", achievement.getDescription());
                        // Milliseconds to seconds: 1700000000123 gives 1700000000.
                        obj.addProperty("lastUpdated", (achievement.getLastUpdatedTimestamp() / 1000L));
                        obj.addProperty("state", achievement.getState());
                        obj.addProperty("revealedImageUrl", achievement.getRevealedImageUrl());
                        obj.addProperty("unlockedImageUrl", achievement.getUnlockedImageUrl());
                        obj.addProperty("xpValue", achievement.getXpValue());
                        obj.addProperty("type", achievement.getType());
                        // Step fields exist only for incremental achievements; standard ones leave
                        // them out of the JSON.
                        if (achievement.getType() == Achievement.TYPE_INCREMENTAL) {
                            obj.addProperty("currentSteps", achievement.getCurrentSteps());
                            obj.addProperty("totalSteps", achievement.getTotalSteps());
                            obj.addProperty("formattedCurrentSteps", achievement.getFormattedCurrentSteps());
                            obj.addProperty("formattedTotalSteps", achievement.getFormattedTotalSteps());
                        }

                        ary.add(obj);
                    }
                } finally {
                    // Closed in finally because the buffer holds data that must be released, even when
                    // an entry throws.
                    buffer.close();
                }
            }

            callback.callback(ary.toString());
        }
    }

    /** Drops the queued reveal with the given log id once it succeeded. */
    static final class RevealCallback implements ResultCallback<UpdateAchievementResult> {

        private final String logId;

        RevealCallback(final String logId) {
            this.logId = logId;
        }

        @Override
        public final void onResult(final UpdateAchievementResult result) {
            // Only on success is the queued entry for this log id dropped, so failures
            // are retried.
            if (result != null && result.getStatus() != null && result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
                AppUtils.removeAchievement(logId);
            }
        }
    }

    /** Drops the queued set-steps entry with the given log id once it succeeded. */
    static final class SetStepsCallback implements ResultCallback<UpdateAchievementResult> {

        private final String logId;

        SetStepsCallback(final String logId) {
            this.logId = logId;
        }

        @Override
        public final void onResult(final UpdateAchievementResult result) {
            // Only on success is the queued set-steps entry dropped, otherwise it is
            // retried on reconnect.
            if (result != null && result.getStatus() != null && result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
                AppUtils.removeAchievement(logId);
            }
        }
    }

    /** Drops the queued unlock with the given log id once it succeeded. */
    static final class UnlockCallback implements ResultCallback<UpdateAchievementResult> {

        private final String logId;

        UnlockCallback(final String logId) {
            this.logId = logId;
        }

        @Override
        public final void onResult(final UpdateAchievementResult result) {
            // Only on success is the queued unlock entry removed, otherwise it is
            // replayed later.
            if (result != null && result.getStatus() != null && result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
                AppUtils.removeAchievement(logId);
            }
        }
    }

    /** Drops the queued increment with the given log id once it succeeded. */
    static final class IncrementCallback implements ResultCallback<UpdateAchievementResult> {

        private final String logId;

        IncrementCallback(final String logId) {
            this.logId = logId;
        }

        @Override
        public final void onResult(final UpdateAchievementResult result) {
            // Only on success is the queued increment removed, otherwise it is replayed
            // on the next connect.
            if (result != null && result.getStatus() != null && result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
                AppUtils.removeAchievement(logId);
            }
        }
    }

    /** Replays the achievement updates that were queued when the connection came. */
    static final class AchievementReplay extends Thread {
        private GoogleCalls calls;
        // what was queued when the connection came; events sent after it go straight to Games
        private final JsonArray ary = AppUtils.getAchievements();

        AchievementReplay(final GoogleCalls calls) {
            this.calls = calls;
        }

        // replays the queued achievement updates
        @Override
        public void run() {
            try {
                // Each entry is guarded by its own try, so one malformed entry does not stop the rest.
                for (JsonElement ele : ary) {
                    try {
                        JsonObject obj = ele.getAsJsonObject();

                        // log_id, type and achievementId are required; a missing one throws and that
                        // entry is skipped.
                        String log_id = obj.get("log_id").getAsString();
                        String type = obj.get("type").getAsString();
                        String id = obj.get("achievementId").getAsString();
                        // val is used only by increment and setSteps and defaults to 0.
                        int val = 0;
                        if (obj.has("val")) {
                            val = obj.get("val").getAsInt();
                        }

                        // Type matching ignores case; an unknown type is skipped quietly and stays
                        // queued.
                        if ("increment".equalsIgnoreCase(type)) {
                            calls.incrementAchievement(id, val, log_id);
                        } else if ("reveal".equalsIgnoreCase(type)) {
                            calls.revealAchievement(id, log_id);
                        } else if ("unlock".equalsIgnoreCase(type)) {
                            calls.unlockAchievement(id, log_id);
                        } else if ("setSteps".equalsIgnoreCase(type)) {
                            calls.setAchievementSteps(id, val, log_id);
                        }
                    } catch (Exception e) {
                        LOG.warn("Exception", e);
                    }
                }
            } catch (Exception e) {
                LOG.warn("Exception", e);
            }
        }
    }

    /**
     * Google account data passed to the account and friends callbacks; serializable to JSON
     * with Gson.
     */
    public static class GoogleAccount {

        /**
         * These serialized names are the keys that toGoogleAccount reads, so the two must change
         * together.
         */
        @SerializedName("id")
        private String accountId;
        @SerializedName("displayName")
        private String displayName;
        @SerializedName("email")
        private String email;

        public GoogleAccount() {
        }

        public GoogleAccount(final Person person) {
            this(person, null);
        }

        /**
         * email may be null when the account name could not be read.
         */
        public GoogleAccount(final Person person, final String email) {
            accountId = person.getId();
            displayName = person.getDisplayName();
            this.email = email;
        }

        /**
         * Parse JSON string params.
         * Should be the same structure as this class...
         *
         * @param json the JSON String
         * @return the parsed account
         */
        public static GoogleAccount toGoogleAccount(final String json) {
            LOG.debug("Google Account data:{}", json);

            // Fields are read one by one; a missing key leaves that field null. Invalid JSON
            // throws.
            JsonObject obj = new Gson().fromJson(json, JsonObject.class);
            GoogleAccount account = new GoogleAccount();

            if(obj.has("id")) {
                account.accountId = obj.get("id").getAsString();
            }
            if(obj.has("displayName")) {
                account.displayName = obj.get("displayName").getAsString();
            }
            if(obj.has("email")) {
                account.email = obj.get("email").getAsString();
            }

            LOG.info("account obj:{}", account);
            return account;
        }

        /**
         * gets the displayName of the Google account as shown by Google.
         *
         * @return the display name of the account.
         */
        public String getDisplayName() {
            return displayName;
        }

        /**
         * gets the email address of the Google account, if known.
         *
         * @return the email address of the account.
         */
        public String getEmail() {
            return email;
        }

        /**
         * gets the id of the Google account.
         *
         * @return the id of the account.
         */
        public String getId() {
            return accountId;
        }

        @Override
        public String toString() {
            return "GoogleAccount [id=" + accountId + ", displayName=" + displayName + ", email="
                    + email + "]";
        }
    }

    /**
     * Gets the signed-in account, or null when sign-in failed, was cancelled or could not be resolved.
     */
    public interface GoogleAccountCallback {
        void postGoogleAccount(final GoogleCalls.GoogleAccount account);
    }

    /**
     * Called with the visible people after a connect; the list is empty when loading failed.
     */
    public interface FriendsCallback {
        void postFriends(List<GoogleCalls.GoogleAccount> account);
    }
}
