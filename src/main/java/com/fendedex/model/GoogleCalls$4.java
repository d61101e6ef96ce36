package com.fendedex.model;

final class GoogleCalls$4 implements com.google.android.gms.common.api.ResultCallback {
    private final com.fendedex.model.ArgCallback callback;

    GoogleCalls$4(final com.fendedex.model.ArgCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(final com.google.android.gms.common.api.Result someResult) {
        com.google.android.gms.games.achievement.Achievements.LoadAchievementsResult result = (com.google.android.gms.games.achievement.Achievements.LoadAchievementsResult) someResult;
        com.google.gson.JsonArray ary = new com.google.gson.JsonArray();
        // Status 0 is success. On failure the callback still gets an empty JSON array, "[]".
        if(result.getStatus().getStatusCode() == 0) {
            com.google.android.gms.games.achievement.AchievementBuffer buffer = result.getAchievements();
            try {
                int cnt = buffer.getCount();
                for (int i=0; i<cnt; i++) {
                    com.google.android.gms.games.achievement.Achievement again = buffer.get(i);

                    com.fendedex.model.GoogleCalls.LOG.warn("ahievements_load:{} {} {}", again.getAchievementId(), again.getName(), again.getType());

                    com.google.gson.JsonObject obj = new com.google.gson.JsonObject();
                    obj.addProperty("achievementId", again.getAchievementId());
                    obj.addProperty("name", again.getName());
                    obj.addProperty("description", again.getDescription());
                    // Milliseconds to seconds: 1700000000123 gives 1700000000.
                    obj.addProperty("lastUpdated", (again.getLastUpdatedTimestamp() / 1000L));
                    obj.addProperty("state", again.getState());
                    obj.addProperty("revealedImageUrl", again.getRevealedImageUrl());
                    obj.addProperty("unlockedImageUrl", again.getUnlockedImageUrl());
                    obj.addProperty("xpValue", again.getXpValue());
                    obj.addProperty("type", again.getType());
                    // Step fields exist only for incremental achievements; standard ones leave
                    // them out of the JSON.
                    if (again.getType() == com.google.android.gms.games.achievement.Achievement.TYPE_INCREMENTAL) {
                        obj.addProperty("currentSteps", again.getCurrentSteps());
                        obj.addProperty("totalSteps", again.getTotalSteps());
                        obj.addProperty("formattedCurrentSteps", again.getFormattedCurrentSteps());
                        obj.addProperty("formattedTotalSteps", again.getFormattedTotalSteps());
                    }

                    ary.add(obj);
                }
            } finally {
                // Closed in finally because the buffer holds data that must be released, even when
                // an entry throws.
                buffer.close();
            }
        }

        callback.callback(ary.toString());
    }
}
