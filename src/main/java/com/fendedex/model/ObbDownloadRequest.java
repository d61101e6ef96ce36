package com.fendedex.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The expansion files the licence check granted (url, size, file name), kept on the device through
 * the obfuscator; prepare reads what was kept.
 */
final class ObbDownloadRequest {
    private static final String KEY = "obb_download_files";

    private final SaltedObfuscator obfuscator;
    private JsonArray files = new JsonArray();

    ObbDownloadRequest(Context context, SaltedObfuscator obfuscator) {
        this.obfuscator = obfuscator;
    }

    void prepare() {
        String kept = AppUtils.getString(KEY, null);
        if (kept != null) {
            try {
                files = new Gson().fromJson(obfuscator.unobfuscate(kept, KEY), JsonArray.class);
            } catch (DataException e) {
                AppUtils.logger.warn("obb files unreadable", e);
            }
        }
    }

    void save(JsonArray granted) {
        files = granted;
        AppUtils.saveString(KEY, obfuscator.obfuscate(granted.toString(), KEY));
    }

    int getUrlCount() {
        return files.size();
    }

    private JsonObject file(int index) {
        return files.get(index).getAsJsonObject();
    }

    String getUrl(int index) {
        return file(index).get("url").getAsString();
    }

    long getFileSize(int index) {
        return file(index).get("size").getAsLong();
    }

    String getFileName(int index) {
        return file(index).get("name").getAsString();
    }
}
