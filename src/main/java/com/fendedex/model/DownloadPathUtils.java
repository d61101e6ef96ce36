package com.fendedex.model;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Where the game's resources download to (app-private, no permission needed), and how progress is
 * shown.
 */
final class DownloadPathUtils {
    private DownloadPathUtils() {
    }

    static String getDownloadDir(Context context) {
        File dir = new File(context.getFilesDir(), "fendedex_res");
        dir.mkdirs();
        return dir.getPath();
    }

    /** For example "1.50MB/3.00MB". */
    static CharSequence formatProgress(long done, long total) {
        return String.format(Locale.US, "%.2fMB/%.2fMB", done / 1048576.0, total / 1048576.0);
    }
}
