// Stand-in for the Facebook SDK: delivers a dialog's answer on the main thread, as the SDK does
// after its dialog closes.
package com.facebook.share.widget;

import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

public final class FacebookDialogs {
    private FacebookDialogs() {
    }

    public static <R> void answer(final FacebookCallback<R> callback, final R result) {
        final boolean signedIn = AccessToken.getCurrentAccessToken() != null
                && !AccessToken.getCurrentAccessToken().isExpired();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (signedIn) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(new FacebookException("not logged in"));
                }
            }
        });
    }
}
