package com.fendedex.model;

import com.facebook.AccessToken;
import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * Server call that binds the Facebook user id and name to the current unid; every outcome is sent
 * back to the main thread through the handler.
 */
final class FacebookSocialConnectActivity$2 implements Runnable {
    final FacebookSocialConnectActivity activity;
	private final JSONObject profile;
	private final boolean reconnect;

    FacebookSocialConnectActivity$2(FacebookSocialConnectActivity socialConnectActivity, JSONObject profile, boolean reconnect) {
        activity = socialConnectActivity;
        this.profile = profile;
        this.reconnect = reconnect;
    }

    @Override
    public final void run() {
        try {
            FacebookSocialConnectActivity.log.info("facebook object:{}", profile);
            // Throws if there is no current access token or the profile lacks "name"; the catch
            // below then reports false.
            JsonObject ret = AccountApi.connectSocialAccount(AppUtils.getUnid(), ChannelType.FACEBOOK.getValue(), AccessToken.getCurrentAccessToken().getUserId(), profile.getString("name"), reconnect);
            // 1000 is the only code taken as a successful call.
            if(ret != null && ret.has("code") && ret.get("code").getAsInt() == 1000) {
                JsonObject data = ret.getAsJsonObject("data");
                // status false means the bind did not happen; a first attempt then asks the user,
                // a reconnect attempt fails.
                if(data.getAsJsonPrimitive("status").getAsBoolean()) {
                    activity.handler.post(new FacebookSocialConnectActivity$2$2(this));
                } else if(reconnect){
                    activity.handler.post(new FacebookSocialConnectActivity$2$3(this));
                } else {
                    activity.handler.post(new FacebookSocialConnectActivity$2$4(this, profile));
                }
            } else {
                activity.handler.post(new FacebookSocialConnectActivity$2$1(this, ret));
            }
        } catch (Exception e) {
            if(AppUtils.getSocialConnectCallback() != null) {
                AppUtils.getSocialConnectCallback().callback(false);
            }
            activity.finish();
            FacebookSocialConnectActivity.log.warn("Exception", e);
        }
    }
}
