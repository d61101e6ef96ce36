// Stand-in for Google Play Games: a buffer of achievements.
package com.google.android.gms.games.achievement;

import java.util.List;

public final class AchievementBuffer {
    private final List<Achievement> achievements;

    public AchievementBuffer(List<Achievement> achievements) {
        this.achievements = achievements;
    }

    public int getCount() {
        return achievements.size();
    }

    public Achievement get(int index) {
        return achievements.get(index);
    }

    public void close() {
    }
}
