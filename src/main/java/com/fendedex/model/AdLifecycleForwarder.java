package com.fendedex.model;

import android.app.Activity;
import android.content.Intent;

/**
 * Forwards activity lifecycle events to AdNetworkRegistry; onActivityResult drops the activity
 * argument.
 */
final class AdLifecycleForwarder extends HashUtils {
    AdLifecycleForwarder() {
    }

    @Override
    public final void onDestroy(Activity activity) {
        AdNetworkRegistry.onDestroy(activity);
    }

    @Override
    public final void onPause(Activity activity) {
        AdNetworkRegistry.onPause(activity);
    }

    @Override
    public final void onCreate(Activity activity) {
        AdNetworkRegistry.onCreate(activity);
    }

    @Override
    public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        AdNetworkRegistry.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onResume(Activity activity) {
        AdNetworkRegistry.onResume(activity);
    }
}
