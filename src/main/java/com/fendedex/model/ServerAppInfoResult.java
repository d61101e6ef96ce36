package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

/**
 * UI-thread step after the app info fetch: it closes the progress dialog, then opens the download
 * screen or reports failure.
 */
final class ServerAppInfoResult implements Runnable {
    private final AppConfigParser appInfo;
    private final Activity activity;
    private final ProgressDialog progressDialog;
    private final RecDownloadCallback recDownloadCallback;

    ServerAppInfoResult(AppConfigParser appConfigParser, ProgressDialog progressDialog, RecDownloadCallback recDownloadCallback, Activity activity) {
        this.appInfo = appConfigParser;
        this.progressDialog = progressDialog;
        this.recDownloadCallback = recDownloadCallback;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppUtils.logger.info("serverAppinfo:{}", this.appInfo);
        this.progressDialog.cancel();
        // A null app info means the fetch failed; only that case calls recDownloadCallback.
        if (this.appInfo == null) {
            AppUtils.logger.info("download ret 1");
            this.recDownloadCallback.receive(false, null);
            return;
        }
        this.activity.startActivity(new Intent(this.activity, DownloadActivity.class));
    }
}
