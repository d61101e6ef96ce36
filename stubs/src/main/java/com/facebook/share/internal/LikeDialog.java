// Stand-in for the Facebook SDK: the like dialog; it likes the object for the local user.
package com.facebook.share.internal;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.share.widget.FacebookDialogs;

public final class LikeDialog {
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

    public LikeDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        this.callback = callback;
    }

    public void show(LikeContent content) {
        FacebookSdk.LIKED_IDS.add(content.getObjectId());
        Bundle data = new Bundle();
        data.putBoolean("object_is_liked", true);
        FacebookDialogs.answer(callback, new Result(data));
    }
}
