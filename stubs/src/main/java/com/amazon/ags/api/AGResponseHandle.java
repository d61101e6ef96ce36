// Stand-in for Amazon GameCircle: a request whose answer reaches its callback on the main thread.
package com.amazon.ags.api;

import android.os.Handler;
import android.os.Looper;

public final class AGResponseHandle<T extends RequestResponse> {
    private final T response;

    public AGResponseHandle(T response) {
        this.response = response;
    }

    public void setCallback(final AGResponseCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(response);
            }
        });
    }
}
