// Stand-in for Google Play Games: multiplayer constants.
package com.google.android.gms.games.multiplayer;

public interface Multiplayer {
    String EXTRA_INVITATION = "invitation";
}
