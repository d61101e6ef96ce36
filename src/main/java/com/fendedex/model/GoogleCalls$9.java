package com.fendedex.model;

final class GoogleCalls$9 extends Thread {
    private com.fendedex.model.GoogleCalls calls;
    // what was queued when the connection came; events sent after it go straight to Games
    private final com.google.gson.JsonArray ary = com.fendedex.model.AppUtils.getAchievements();

    GoogleCalls$9(final com.fendedex.model.GoogleCalls calls) {
        this.calls = calls;
    }

    // replays the queued achievement updates
    @Override
    public void run() {
        try {
            com.fendedex.model.GoogleCalls trans = calls;

            // Each entry is guarded by its own try, so one malformed entry does not stop the rest.
            for (com.google.gson.JsonElement ele : ary) {
                try {
                    com.google.gson.JsonObject obj = ele.getAsJsonObject();

                    // log_id, type and achievementId are required; a missing one throws and that
                    // entry is skipped.
                    String log_id = obj.get("log_id").getAsString();
                    String type = obj.get("type").getAsString();
                    String id = obj.get("achievementId").getAsString();
                    // val is used only by increment and setSteps and defaults to 0.
                    int val = 0;
                    if (obj.has("val")) {
                        val = obj.get("val").getAsInt();
                    }

                    // Type matching ignores case; an unknown type is skipped quietly and stays
                    // queued.
                    if ("increment".equalsIgnoreCase(type)) {
                        trans.incrementAchievement(id, val, log_id);
                    } else if ("reveal".equalsIgnoreCase(type)) {
                        trans.revealAchievement(id, log_id);
                    } else if ("unlock".equalsIgnoreCase(type)) {
                        trans.unlockAchievement(id, log_id);
                    } else if ("setSteps".equalsIgnoreCase(type)) {
                        trans.setAchievementSteps(id, val, log_id);
                    }
                } catch (Exception e) {
                    com.fendedex.model.GoogleCalls.LOG.warn("Exception", e);
                }
            }
        } catch (Exception e) {
            com.fendedex.model.GoogleCalls.LOG.warn("Exception", e);
        }
    }
}
