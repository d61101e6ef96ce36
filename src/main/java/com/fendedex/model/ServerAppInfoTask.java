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

    ServerAppInfoTask(Handler handler2, ProgressDialog progressDialog2, RecDownloadCallback recDownloadCallback2, Activity activity2) {
        this.handler = handler2;
        this.progressDialog = progressDialog2;
        this.recDownloadCallback = recDownloadCallback2;
        this.activity = activity2;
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
