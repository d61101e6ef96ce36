// Stand-in for Amazon GameCircle: hears sign-in changes.
package com.amazon.ags.api.player;

public interface AGSignedInListener {
    void onSignedInStateChange(boolean isSignedIn);
}
