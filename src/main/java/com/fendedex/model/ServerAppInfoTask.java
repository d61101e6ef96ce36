package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

/**
 * Fetches the server app info in the background and posts the result to the handler.
 */
final class ServerAppInfoTask implements Runnable {
    private final Activity activity;
    private final Handler handler;
    private final ProgressDialog progressDialog;
    private final RecDownloadCallback recDownloadCallback;

    ServerAppInfoTask(Handler handler, ProgressDialog progressDialog, RecDownloadCallback recDownloadCallback, Activity activity) {
        this.handler = handler;
        this.progressDialog = progressDialog;
        this.recDownloadCallback = recDownloadCallback;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppUtils.logger.info("serverAppinfo:start");
        AppConfigParser serverAppinfo = AppUtils.getServerAppInfo();
        AppUtils.logger.info("serverAppinfo:end");
        // The handler post moves the dialog and activity work back onto the handler's thread.
        this.handler.post(new ServerAppInfoResult(serverAppinfo, this.progressDialog, this.recDownloadCallback, this.activity));
    }
}
