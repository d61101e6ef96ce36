/*
 * Wraps the Facebook Android SDK for login, reading the user's profile and friends, app invites,
 * liking an object, sharing content and Graph API lookups. The constructor initializes the SDK and
 * creates one CallbackManager. Login and every dialog register with it, so the hosting activity
 * must pass its onActivityResult through this object before those results arrive. Most entry
 * points first require a current access token that is present and unexpired, and report failure
 * through their callback instead of starting the SDK call. Outcomes reach callers through the
 * small callback interfaces at the end or through the SDK's Graph callbacks.
 */
package com.fendedex.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.internal.LikeContent;
import com.facebook.share.internal.LikeDialog;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.LikeView;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FacebookCalls {

    static final Logger log = LoggerFactory.getLogger(FacebookCalls.class);

    /**
     * One manager per instance, shared by login and by the invite, like and share dialogs, so
     * their results only arrive when this same instance's onActivityResult is called.
     */
    private CallbackManager callbackManager;

    /**
     * sdkInitialize runs here so the SDK is set up before any AccessToken lookup or dialog created
     * by the other methods.
     */
    public FacebookCalls(Context context) {
        FacebookSdk.sdkInitialize(context);
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Call from the hosting activity's onActivityResult; without it the callbacks registered by
     * login, appInvites, likePage and share never fire.
     */
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        log.info("facebook onActivityResult");
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, responseCode, data);
        }
    }

    /**
     * 获得最新登录的账户的ID
     */
    public void loadMe(final GraphRequest.GraphJSONObjectCallback callback) {
        log.info("facebook load my data");
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A missing or expired token is reported as onCompleted(null, null), so callers must
        // handle a null object and a null response.
        if (accessToken == null || accessToken.isExpired()) {
            log.warn("facebook token error");
            callback.onCompleted(null, null);
            return;
        }
        log.info("facebook start to load me");
        // The /me request returns the logged-in user's JSON object, including its id, to the
        // callback when the asynchronous call completes.
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                callback);
        request.executeAsync();
    }

    public void loadFriend(final GraphRequest.GraphJSONArrayCallback callback) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null || accessToken.isExpired()) {
            // Same null, null convention as loadMe; on success the callback receives the friends
            // as a JSON array.
            callback.onCompleted(null, null);
            return;
        }
        GraphRequest request = GraphRequest.newMyFriendsRequest(accessToken, callback);
        request.executeAsync();
    }

    public void logOut(){
        LoginManager.getInstance().logOut();
    }

    public void login(Activity activity, Collection<String> permissions, final LoginCallback callback) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // With no usable token, the callback is registered on the LoginManager singleton and a
        // read-permission login starts; its result comes back later through onActivityResult.
        if (accessToken == null || accessToken.isExpired()) {
            LoginManager loginManager = LoginManager.getInstance();
            loginManager.registerCallback(this.callbackManager, callback);
            loginManager.logInWithReadPermissions(activity, permissions);
        } else {
            if (callback != null) {
                // With a valid token, no login UI is shown: a LoginResult is built from the
                // token's granted and declined permissions and onSuccess is called at once.
                LoginResult result = new LoginResult(accessToken, accessToken.getPermissions(),
                        accessToken.getDeclinedPermissions());
                callback.onSuccess(result);
            }
        }
    }

    /**
     * Same validity test the other methods use before calling the SDK.
     */
    public boolean isTokenLogin() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        return token != null && !token.isExpired();
    }

    public void appInvites(Activity activity, String appLinkUrl, String previewImageUrl, final AppInviteCallback callback) {
        log.info("appInvites:{}", AppInviteDialog.canShow());
        // Only builds and shows the invite dialog when the SDK reports it can be shown; otherwise
        // the caller just gets status(false).
        if (AppInviteDialog.canShow()) {
            AppInviteContent content = new AppInviteContent.Builder()
                    .setApplinkUrl(appLinkUrl)
                    .setPreviewImageUrl(previewImageUrl)
                    .build();
            AppInviteDialog dialog = new AppInviteDialog(activity);
            dialog.registerCallback(this.callbackManager, new FacebookCallback<AppInviteDialog.Result>() {
                @Override
                public void onSuccess(AppInviteDialog.Result result) {
                    log.info("invite result:{}", result.getData());
                    log.info("invite result:{}", result.getData().keySet());
                    // Success is reported as true whatever the result bundle holds; the bundle is
                    // only logged.
                    callback.status(true);
                }

                @Override
                public void onCancel() {
                    callback.status(false);
                }

                @Override
                public void onError(FacebookException error) {
                    callback.status(false);
                    log.warn("error", error);
                }
            });
            dialog.show(content);
        } else {
            // The failure is handed to the AppUtils executor rather than delivered inline from
            // this call.
            AppUtils.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    callback.status(false);
                }
            });
        }
    }

    public void likePage(Activity activity, String objectId, LikeView.ObjectType type, final LikeCallback callback) {
        log.debug("share is started....");
        // A null objectId ends the call, with status(false) sent only if a callback was given.
        if (objectId == null) {
            if (callback != null) {
                callback.status(false);
                log.warn("likePage fail for url null!");
            }
            return;
        }
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token == null || token.isExpired()) {
            log.warn("likePage fail for accessToken null!");
            callback.status(false);
        } else {
            final LikeDialog likeDialog = new LikeDialog(activity);
            likeDialog.registerCallback(this.callbackManager, new FacebookCallback<LikeDialog.Result>() {
                @Override
                public void onSuccess(LikeDialog.Result result) {
                    // liked stays false unless the bundle reads true; Bundle.getBoolean gives
                    // false for a missing key, and any exception while reading also leaves false.
                    boolean liked = false;
                    try {
                        log.info("like page data:{}", result.getData());
                        liked = result.getData().getBoolean("object_is_liked");
                    } catch (Exception e) {
                        log.warn("Exception", e);
                    }
                    callback.status(liked);
                }

                @Override
                public void onCancel() {
                    callback.status(false);
                }

                @Override
                public void onError(FacebookException error) {
                    log.warn("share error", error);
                    callback.status(false);
                }
            });
            // The object type is sent as the enum constant's name() string.
            LikeContent content = new LikeContent.Builder()
                    .setObjectId(objectId)
                    .setObjectType(type.name())
                    .build();
            likeDialog.show(content);
        }
    }

    public void share(Activity activity, ShareContent<?, ?> shareContent, final ShareCallback callback) {
        log.debug("share is started....");
        if (shareContent == null) {
            if (callback != null) {
                callback.status(false);
                log.warn("share fail for shareContent null!");
            }
            return;
        }
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token == null || token.isExpired()) {
            log.warn("share fail for accessToken null!");
            callback.status(false);
            return;
        }
        final ShareDialog shareDialog = new ShareDialog(activity);
        // The callback is registered before the canShow check, but an unshowable content type
        // returns status(false) without opening the dialog.
        shareDialog.registerCallback(this.callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                callback.status(true);
            }

            @Override
            public void onCancel() {
                callback.status(false);
            }

            @Override
            public void onError(FacebookException error) {
                log.warn("share error", error);
                callback.status(false);
            }
        });
        // canShow is decided by the content's concrete class.
        if (!ShareDialog.canShow(shareContent.getClass())) {
            callback.status(false);
            log.warn("share can not show type:{}!", callback.getClass());
            return;
        }
        log.debug("share dialog is start to Show");
        shareDialog.show(shareContent);
    }

    public void queryObjectId(String url, final ArgCallback<JsonObject> callback) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token == null || token.isExpired()) {
            AppUtils.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    log.warn("user not login");
                    callback.callback(null);
                }
            });
            return;
        }
        // A Graph GET on "/" with id set to a URL looks up the object for that URL, asking only
        // for its likes, name, picture and link fields.
        Bundle bundle = new Bundle();
        bundle.putString("id", url);
        bundle.putString("fields", "likes,name,picture,link");
        GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), "/", bundle, HttpMethod.GET,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        if (response == null || response.getError() != null) {
                            log.info("queryObjectId error:{}", response.getError());
                            callback.callback(null);
                            return;
                        }
                        // The org.json response is turned into a Gson JsonObject by printing it
                        // and parsing the text again.
                        JsonObject data = new Gson().fromJson(response.getJSONObject().toString(), JsonObject.class);
                        callback.callback(data);
                    }
                });
        request.executeAsync();
    }

    /**
     * Builds one object of the form {"data": [...]} holding the entries from every page of
     * /me/likes, and passes it to the callback.
     */
    public void queryLikedStatus(final ArgCallback<JsonObject> callback) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token == null || token.isExpired()) {
            AppUtils.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    log.warn("user not login");
                    callback.callback(null);
                }
            });
            return;
        }
        // Paging runs on the executor because each page is fetched with the blocking
        // executeAndWait.
        AppUtils.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                JsonObject result = new JsonObject();
                JsonArray array = new JsonArray();
                result.add("data", array);
                // Holds the next page cursor; the anonymous Graph callback cannot assign a local
                // variable, so it writes here, and null means stop.
                AtomicReference<String> afterCursor = new AtomicReference<>();
                // Page through /me/likes until no further cursor is returned
                do {
                    Bundle bundle = new Bundle();
                    if (afterCursor.get() != null) {
                        bundle.putString("after", afterCursor.get());
                    }
                    log.debug("queryLikedStatus: start");
                    GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(),
                            "/me/likes", bundle, HttpMethod.GET, new GraphRequest.Callback() {
                        @Override
                        public void onCompleted(GraphResponse response) {
                            try {
                                log.debug("queryLikedStatus: loop:{}", response.getJSONObject());
                                // A null or failed response, or one without a data array, ends
                                // paging; entries already collected are kept and still returned.
                                if (response == null || response.getError() != null || !response.getJSONObject().has("data")) {
                                    // 空返回或者返回错误，不需要重试
                                    afterCursor.set(null);
                                    return;
                                }
                                JSONObject container = response.getJSONObject();
                                JsonArray data = new Gson().fromJson(container.getJSONArray("data").toString(), JsonArray.class);
                                array.addAll(data);
                                // An empty page stops paging even if a cursor is present.
                                // Otherwise the cursor comes from paging.cursors.after, and a
                                // missing key throws and is caught below. Example: a first page of
                                // 25 entries with cursor "A" repeats the loop with after=A; an
                                // empty second page stops it, and the result holds 25 entries.
                                if (data.size() == 0) {
                                    afterCursor.set(null);
                                } else {
                                    afterCursor.set(container.getJSONObject("paging").getJSONObject("cursors").getString("after"));
                                }
                            } catch (Exception e) {
                                log.warn("Exception", e);
                                // An unreadable page ends paging, as an error does.
                                afterCursor.set(null);
                            }
                        }
                    });
                    // executeAndWait blocks until the callback above has run, so afterCursor is
                    // updated before the loop condition reads it.
                    request.executeAndWait();
                } while (afterCursor.get() != null);
                // Reached after every stop condition, so the callback can receive a partial or
                // empty data array rather than null.
                callback.callback(result);
            }
        });
    }

    /**
     * The SDK's FacebookCallback<LoginResult> under a local name; login registers it with
     * LoginManager or calls its onSuccess directly.
     */
    public interface LoginCallback extends FacebookCallback<LoginResult> {
    }

    /**
     * Receives true only when the share dialog reports success; cancel, error, missing content, no
     * token and an unshowable type all give false.
     */
    public interface ShareCallback {
        void status(boolean status);
    }

    /**
     * Receives the liked state read from the dialog result, or false on cancel, error, null
     * objectId or no token.
     */
    public interface LikeCallback {
        void status(boolean status);
    }

    /**
     * Receives true when the invite dialog succeeds, and false on cancel, error or when the dialog
     * cannot be shown.
     */
    public interface AppInviteCallback {
        void status(boolean status);
    }
}
