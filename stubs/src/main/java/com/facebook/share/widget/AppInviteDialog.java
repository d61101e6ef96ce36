// Stand-in for the Facebook SDK: the app invite dialog; the invite is sent at once.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.AppInviteContent;

public final class AppInviteDialog {
    public static final class Result {
        private final Bundle data;

        public Result(Bundle data) {
            this.data = data;
        }

        public Bundle getData() {
            return data;
        }
    }

    private FacebookCallback<Result> callback;

    public AppInviteDialog(Activity activity) {
    }

    public static boolean canShow() {
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        this.callback = callback;
    }

    public void show(AppInviteContent content) {
        Bundle data = new Bundle();
        data.putString("applink_url", content.getApplinkUrl());
        data.putBoolean("didComplete", true);
        FacebookDialogs.answer(callback, new Result(data));
    }
}
