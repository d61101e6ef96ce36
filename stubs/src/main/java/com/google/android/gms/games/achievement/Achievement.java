// Stand-in for Google Play Games: one achievement as the player holds it.
package com.google.android.gms.games.achievement;

public interface Achievement {
    int TYPE_STANDARD = 0;
    int TYPE_INCREMENTAL = 1;
    int STATE_UNLOCKED = 0;
    int STATE_REVEALED = 1;
    int STATE_HIDDEN = 2;

    String getAchievementId();

    String getName();

    String getDescription();

    long getLastUpdatedTimestamp();

    int getState();

    String getRevealedImageUrl();

    String getUnlockedImageUrl();

    long getXpValue();

    int getType();

    int getCurrentSteps();

    int getTotalSteps();

    String getFormattedCurrentSteps();

    String getFormattedTotalSteps();
}
