/*
 * Runs a download screen that fetches resource files, first through an ObbDownloader access check
 * and otherwise from one HTTP URL, then hands the resulting paths to the callback registered with
 * AppUtils and closes. onCreate sizes the window, checks the network type and, directly or after a
 * confirmation dialog, calls download(). download() either walks the request's URLs one at a time
 * or falls back to startHttpDownload. Each file goes through startFileDownload, which skips files
 * already recorded as complete and otherwise runs a retrying runnable on the AppUtils executor. UI
 * updates, dialogs and results are posted through the shared handler, and finishWithResult
 * delivers the result and finishes the activity.
 */
package com.fendedex.model;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings.Secure;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fendedex.sdk.r.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DownloadActivity extends Activity {

    /**
     * Shared by the static helpers and every anonymous listener in this class.
     */
    static final Logger logger = LoggerFactory.getLogger(DownloadActivity.class);

    // Salt for the obfuscator of the obb download request
    private static final byte[] keyBytes = new byte[] { 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0 };

    /**
     * Time of the last back press that did not open the exit dialog; 0 means none yet, so the
     * first press only records the time.
     */
    private long lastBackPressTime = 0;

    /**
     * Server app info from AppUtils, set in onCreate; its url and size drive the HTTP fallback and
     * its licenseKey is passed to ObbDownloader. A null value makes download() finish with
     * failure.
     */
    AppConfigParser downloadInfo;

    /**
     * Updated only for status 2 reports, and always on the handler's thread.
     */
    ProgressBar progressBar;

    /**
     * Listener for the current download attempt; each run of retryTask replaces it with a new one.
     */
    DownloadProgressListener progressListener;

    /**
     * Created in onCreate on the thread running it; every UI change, dialog show and finish goes
     * through it, so it must exist before any download starts.
     */
    Handler handler;

    /**
     * Built lazily on the first quick double back press and reused afterwards.
     */
    private ConfirmDialog exitDialog;

    /**
     * Latest per-file download runnable from startFileDownload. The retry button and the automatic
     * retries in onFailure resubmit whatever this holds, so starting a new file replaces what they
     * rerun.
     */
    Runnable retryTask;

    /**
     * Kept so onDestroy can release it.
     */
    private ObbDownloader obbDownloader;

    /**
     * Treats the file as complete when its length equals the expected size. Otherwise it compares
     * the file with the size and last_modified JSON saved under "ds_res_" plus the file name after
     * an earlier successful download. A finished file whose length differs from the advertised
     * size therefore still counts as complete while it is unchanged. Missing files return false,
     * and a record that cannot be parsed or lacks a key is logged and treated as incomplete.
     */
    static boolean isFileComplete(String path, String fileName,
            long size) {
        File downloadFile = new File(path, fileName);
        boolean isComplete = false;
        if (downloadFile.exists()) {
            if (size == downloadFile.length()) {
                isComplete = true;
            } else {
                try {
                    String fileInfoString = AppUtils.getString("ds_res_" + fileName,
                            null);
                    if (AdNetworkConfig.isNotBlank(fileInfoString)) {
                        JsonObject fileInfo = new Gson().fromJson(fileInfoString, JsonObject.class);
                        if (fileInfo.get("size").getAsLong() == downloadFile.length() &&
                                downloadFile.lastModified() == fileInfo.get("last_modified").getAsLong()) {
                            isComplete = true;
                        }
                    }
                } catch (Exception e) {
                    logger.warn("Excpetion", e);
                }
            }
        }
        return isComplete;
    }

    /**
     * Skips the download and calls back at once on the calling thread when isFileComplete holds.
     * Otherwise it prepares a failure dialog whose cancel button reports failure and whose retry
     * button resubmits activity.retryTask. It then builds the retrying runnable, stores it in
     * activity.retryTask and runs it on the AppUtils executor.
     */
    private static void startFileDownload(final DownloadActivity activity,
            final String url, final long size, final String path,
            final String fileName, final HttpDownloadCallback callback) {
        if (isFileComplete(path, fileName, size)) {
            callback.call(true, new File(path, fileName).getPath());
        } else {
            final ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setTitle(R.string.login_alt_title);
            dialog.setMessage(R.string.network_fail);
            dialog.setPositiveButton(android.R.string.cancel,
                    new OnClickListener() {

                        @Override
                        public final void onClick(View v) {
                            callback.call(false, null);
                        }
                    });
            dialog.setNegativeButton(R.string.retry_lable,
                    new OnClickListener() {

                        @Override
                        public final void onClick(View v) {
                            if (activity.retryTask != null) {
                                AppUtils.getExecutor().execute(
                                        activity.retryTask);
                            }
                        }
                    });
            // Shared by every listener this retry runnable creates, so the retry count survives
            // across attempts for this file.
            final AtomicInteger retryCount = new AtomicInteger(0);
            activity.retryTask = new Runnable() {

                @Override
                public final void run() {
                    activity.progressListener = new DownloadProgressListener() {

                        // Starting values for change detection; a first report with progress 100,
                        // status 0 and no success is treated as unchanged and not shown.
                        int progress = 100;

                        int lastStatus = 0;

                        boolean lastSuccess = false;

                        @Override
                        public final void onProgress(final long downloadSize,
                                long totalSize, final int currentStatus,
                                final boolean success) {
                            // Falls back to the expected size when the server gives no total. For
                            // example, 512 of 2048 bytes gives 25 and 512 of 4096 gives 12 after
                            // integer division. Results above 100 are clamped, and a zero size
                            // leaves 0.
                            final long fileSize = totalSize > 0 ? totalSize
                                    : size;
                            int tmpProgress = 0;
                            if (fileSize > 0) {
                                tmpProgress = (int) (100 * downloadSize / fileSize);
                                if (tmpProgress > 100) {
                                    tmpProgress = 100;
                                }
                            }
                            // Posts to the UI only when success, percentage or status changed,
                            // which avoids flooding the handler with identical updates.
                            if (!(this.lastSuccess == success && progress == tmpProgress && currentStatus == this.lastStatus)) {
                                progress = tmpProgress;
                                this.lastSuccess = success;
                                this.lastStatus = currentStatus;
                                // The runnable reads lastStatus and progress when it runs, so it
                                // shows the newest values. downloadSize, fileSize and success are
                                // the values captured when it was posted.
                                activity.handler.post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        TextView httpStatus = (TextView) activity
                                                .findViewById(R.id.http_status_text);
                                        switch (lastStatus) {
                                        case 0:
                                            httpStatus
                                                    .setText(R.string.http_status_none);
                                            break;
                                        case 1:
                                            httpStatus
                                                    .setText(R.string.http_status_connect);
                                            break;
                                        case 2:
                                            httpStatus
                                                    .setText(DownloadPathUtils
                                                            .formatProgress(downloadSize,
                                                                    fileSize));
                                            activity.progressBar
                                                    .setProgress(progress);
                                            break;
                                        case 3:
                                            httpStatus
                                                    .setText(R.string.http_status_write);
                                            break;
                                        default:
                                            break;
                                        }
                                        // Records the finished file's real size and modification
                                        // time for isFileComplete, then reports the path; the
                                        // callback therefore runs on the handler's thread.
                                        if (success) {
                                            File downloadFile = new File(path,
                                                    fileName);
                                            Gson gson = new Gson();
                                            JsonObject fileInfo = new JsonObject();
                                            fileInfo.addProperty("size",
                                                    downloadFile.length());
                                            fileInfo.addProperty(
                                                    "last_modified",
                                                    downloadFile
                                                            .lastModified());
                                            AppUtils.saveString("ds_res_"
                                                    + fileName,
                                                    gson.toJson(fileInfo));
                                            callback.call(true,
                                                    downloadFile.getPath());
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public final void onFailure() {
                            activity.handler.post(new Runnable() {
                                @Override
                                public final void run() {
                                    TextView httpStatus = (TextView) activity
                                            .findViewById(R.id.http_status_text);
                                    httpStatus
                                            .setText(R.string.http_status_error);
                                }
                            });
                            if (retryCount.get() % 4 == 3) {
                                activity.handler.post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        dialog.show();
                                    }
                                });
                            } else {
                                try {
                                    // Blocks whichever thread called onFailure before the next
                                    // attempt is queued.
                                    Thread.sleep(1500);
                                } catch (InterruptedException e) {
                                    logger.warn("Exception", e);
                                }
                                logger.info("file size try again {}!",
                                        retryCount.get());
                                retryCount.incrementAndGet();
                                // Resubmits the stored runnable, which builds a fresh listener and
                                // reads the saved etag again.
                                if (activity.retryTask != null) {
                                    AppUtils.getExecutor().execute(
                                            activity.retryTask);
                                }
                            }
                        }

                        @Override
                        public final void onEtag(String etag) {
                            if (AdNetworkConfig.isNotBlank(etag)) {
                                Gson gson = new Gson();
                                JsonObject resInfo = new JsonObject();
                                resInfo.addProperty("etag", etag);
                                AppUtils.saveString("dl_res_" + fileName
                                        + ".dsdl", gson.toJson(resInfo));
                            }
                        }

                    };
                    try {
                        // A stored record whose etag is blank is passed on as null rather than as
                        // an empty value.
                        String etag = null;
                        String resInfoString = AppUtils.getString("dl_res_"
                                + fileName + ".dsdl", null);
                        if (AdNetworkConfig.isNotBlank(resInfoString)) {
                            JsonObject resInfo = new Gson().fromJson(
                                    resInfoString, JsonObject.class);
                            etag = resInfo.get("etag").getAsString();
                            if (!AdNetworkConfig.isNotBlank(etag)) {
                                etag = null;
                            }
                        }
                        HttpDownloader.downloadFile(url, path, fileName, etag,
                                activity.progressListener);
                    } catch (final Exception e) {
                        activity.handler.post(new Runnable() {
                            @Override
                            public final void run() {
                                dialog.show();
                            }
                        });
                        logger.warn("Exception", e);
                    }
                }
            };
            AppUtils.getExecutor().execute(activity.retryTask);
        }
    }

    /**
     * Fallback used when the ObbDownloader check does not allow access. Without a URL it finishes
     * with failure at once; otherwise it names the file by hashing the URL, so the same URL maps
     * to the same file and a finished copy is found again by isFileComplete.
     */
    private static void startHttpDownload(final DownloadActivity activity) {
        if (activity.downloadInfo.url != null) {
            activity.handler.post(new Runnable() {

                @Override
                public final void run() {
                    logger.info("download start http download");
                    String path = DownloadPathUtils.getDownloadDir(activity);
                    String fileName = HashUtils.hash(activity.downloadInfo.url
                            .getBytes());
                    startFileDownload(activity, activity.downloadInfo.url,
                            activity.downloadInfo.size, path, fileName,
                            new HttpDownloadCallback() {

                                @Override
                                public final void call(boolean success,
                                        String path) {
                                    // Wraps the single path in an array so HTTP and ObbDownloader
                                    // results reach the receiver in the same shape; on failure the
                                    // array holds null.
                                    activity.finishWithResult(success,
                                            new String[] { path });
                                }
                            });
                }
            });
        } else {
            activity.finishWithResult(false, null);
        }
    }

    /**
     * Posts through the handler so the result is delivered and the activity finished on the
     * handler's thread, whichever thread reports. The registered receiver, if any, is called
     * before finish().
     */
    final void finishWithResult(final boolean success,
            final String[] filePath) {
        handler.post(new Runnable() {
            @Override
            public final void run() {
                if (AppUtils.getRecDownloadCallback() != null) {
                    AppUtils.getRecDownloadCallback().receive(success,
                            filePath);
                }
                finish();
            }
        });
    }

    public void download() {
        try {
            if (downloadInfo == null) {
                finishWithResult(false, null);
            } else {
                logger.info("download start obb download");
                String android_id = Secure.getString(
                        getContentResolver(),
                        Secure.ANDROID_ID);
                final ObbDownloadRequest request = new ObbDownloadRequest(
                        this, new SaltedObfuscator(keyBytes, getApplication()
                                .getPackageName(), android_id));
                request.prepare();
                obbDownloader = new ObbDownloader(DownloadActivity.this,
                        request, downloadInfo.licenseKey);
                final DownloadActivity activity = this;
                obbDownloader.checkAccess(new ObbDownloadListener() {

                    // Separate from activity.retryTask: this runnable advances to the next URL,
                    // while the activity field holds the per-file retry loop.
                    private Runnable retryTask;

                    @Override
                    public final void allow(int allowCode) {
                        // With two URLs, the first run takes index 0 and leaves the counter at 1,
                        // and its success fills filePath[0] and posts again. The second run takes
                        // 1, leaves 2 and fills filePath[1]. Since 2 is not below 2, all paths are
                        // then reported.
                        final int size = request.getUrlCount();
                        logger.info("download obb allow({}) size:{}",
                                allowCode, size);
                        final AtomicInteger index = new AtomicInteger(0);
                        final String[] filePath = new String[request.getUrlCount()];
                        retryTask = new Runnable() {
                            @Override
                            public final void run() {
                                int idx = index.getAndIncrement();
                                logger.info("download obb url:{}",
                                        request.getUrl(idx));
                                String path;
                                path = DownloadPathUtils
                                        .getDownloadDir(activity);
                                startFileDownload(activity,
                                        request.getUrl(idx),
                                        request.getFileSize(idx), path,
                                        request.getFileName(idx),
                                        new HttpDownloadCallback() {
                                            @Override
                                            public final void call(
                                                    boolean success,
                                                    String path) {
                                                if (success) {
                                                    // index - 1 is the slot of the file just handled,
                                                    // because the counter only advances when the next
                                                    // run starts.
                                                    filePath[index
                                                            .get() - 1] = path;
                                                    if (index.get() < request
                                                            .getUrlCount()) {
                                                        activity.handler
                                                                .post(retryTask);
                                                    } else {
                                                        activity.finishWithResult(
                                                                true,
                                                                filePath);
                                                    }
                                                } else {
                                                    // Any failed file ends the whole batch with no
                                                    // paths, even if earlier files succeeded.
                                                    activity.finishWithResult(
                                                            false,
                                                            null);
                                                }
                                            }
                                        });
                            }
                        };
                        activity.handler.post(retryTask);

                    }

                    @Override
                    public final void dontAllow(int dontallowCode) {
                        logger.info("download obb dontAllow({})",
                                dontallowCode);
                        // Denial and application errors both fall back to the plain HTTP download
                        // of the server URL.
                        startHttpDownload(activity);
                    }

                    @Override
                    public final void applicationError(int applicationErrorCode) {
                        logger.info("download obb applicationError({})",
                                applicationErrorCode);
                        startHttpDownload(activity);
                    }
                });
            }
        } catch (Exception e) {
            logger.warn("Exception", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        logger.info("download start");
        super.onCreate(savedInstanceState);
        // Called before any window setup, so its effect applies before the layout is built.
        AppUtils.checkApkSign(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The wanted orientation comes from AppUtils, not from the device.
        int reqOrientation = AppUtils.isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        logger.info(
                "FendeDexActivity orientation:{} test for {}",
                reqOrientation,
                getRequestedOrientation());
        Configuration cfg = getResources().getConfiguration();
        int cfgOrient = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            cfgOrient = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (cfg.orientation == Configuration.ORIENTATION_PORTRAIT) {
            cfgOrient = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        logger.info(
                "FendeDexActivity config.orientation:{} {}",
                reqOrientation,
                cfgOrient);
        // Requests the orientation only when neither the current request nor the current
        // configuration already matches it. In that case everything below is skipped on this pass,
        // and setup runs only on a pass where no change is requested.
        if (reqOrientation != getRequestedOrientation()
                && reqOrientation != cfgOrient) {
            setRequestedOrientation(reqOrientation);
        } else {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            DisplayMetrics display = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(display);
            logger.info("displaymetrics width:{} heigth:{}",
                    display.widthPixels, display.heightPixels);
            // Keeps the window at a 3:2 ratio, or 2:3 in portrait, within 90% of each screen side.
            // For a 1920x1080 landscape display, tmpW is 576 and tmpH is 486, so the smaller unit
            // 486 gives a 1458x972 window.
            int sumX = 3;
            int sumY = 2;
            if (!AppUtils.isLandscape()) {
                sumX = 2;
                sumY = 3;
            }

            // limit the window size
            int tmpW = display.widthPixels * 90 / sumX / 100;
            int tmpH = display.heightPixels * 90 / sumY / 100;
            if (tmpW < tmpH) {
                params.width = tmpW * sumX;
                params.height = tmpW * sumY;
            } else {
                params.width = tmpH * sumX;
                params.height = tmpH * sumY;
            }
            logger.info("download onCreate()");
            AppUtils.initLang(this);
            AppUtils.onCreate(this);
            View contentView = LayoutInflater.from(this).inflate(
                    R.layout.fendedex_download, null);
            setContentView(contentView, params);
            progressBar = (ProgressBar) findViewById(R.id.download_progress);
            // Must be set before download() runs, since download() finishes with failure when it
            // is null.
            downloadInfo = AppUtils.getServerAppInfo();
            // Created before any dialog or download can post to it.
            handler = new Handler();
            switch (AppUtils.getNetworkType(this)) {
            // Covers every network type other than 1 and 2. Retry starts the download only once
            // the type is above 0 and otherwise shows the same dialog again.
            default:
                final ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setTitle(R.string.login_alt_title);
                dialog.setMessage(R.string.phone_network_status_none_msg);
                dialog.setPositiveButton(android.R.string.cancel,
                        new OnClickListener() {

                            @Override
                            public final void onClick(View v) {
                                finishWithResult(false, null);
                            }
                        });
                dialog.setNegativeButton(R.string.retry_lable,
                        new OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                logger.info(
                                        "file size networkType:{}",
                                        AppUtils.getNetworkType(v.getContext()));
                                if (AppUtils.getNetworkType(v.getContext()) > 0) {
                                    download();
                                } else {
                                    dialog.show();
                                }
                            }
                        });
                dialog.show();
                break;
            case 1:
                // Type 1 asks for confirmation before downloading; cancelling reports failure.
                ConfirmDialog mobileDialog = new ConfirmDialog(this);
                mobileDialog.setTitle(R.string.login_alt_title);
                mobileDialog.setMessage(R.string.phone_network_status_mobile_msg);
                mobileDialog.setPositiveButton(android.R.string.cancel,
                        new OnClickListener() {

                            @Override
                            public final void onClick(View v) {
                                finishWithResult(false, null);
                            }
                        });
                mobileDialog.setNegativeButton(R.string.enter_label,
                        new OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                download();
                            }
                        });
                mobileDialog.show();
                break;
            case 2:
                // Type 2 starts at once without a dialog.
                download();
                break;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.onDestroy(this);
        // Null when download() never got as far as creating it; errors while releasing are only
        // logged.
        if (obbDownloader != null) {
            try {
                obbDownloader.destroy();
            } catch (Exception e) {
                logger.warn("Exception", e);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isDown = false;
        // The back key is never passed to the superclass. A single press only records the time,
        // and a second press within 1000 ms opens the exit dialog, whose continue button leaves
        // the download running. The method then returns false for it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - lastBackPressTime) < 1000) {
                if (exitDialog == null) {
                    exitDialog = new ConfirmDialog(this);
                    exitDialog.setTitle(R.string.login_alt_title);
                    exitDialog.setMessage(R.string.exit_download);
                    exitDialog.setPositiveButton(R.string.exit_lable,
                            new OnClickListener() {
                                @Override
                                public final void onClick(View v) {
                                    finishWithResult(false, null);
                                }
                            });
                    exitDialog.setNegativeButton(
                            R.string.continue_download_lable,
                            new OnClickListener() {
                                @Override
                                public final void onClick(View v) {
                                    // keep the download running
                                }
                            });
                }
                // Avoids showing the dialog again while it is already open.
                if (!exitDialog.isShowing()) {
                    exitDialog.show();
                }
            } else {
                lastBackPressTime = System.currentTimeMillis();
            }
        } else {
            isDown = super.onKeyDown(keyCode, event);
        }
        return isDown;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtils.onPause(this);
    }

    @Override
    protected void onResume() {
        // Reapplies the AppUtils orientation on every resume, before the superclass runs.
        if (AppUtils.isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
        AppUtils.onResume(this);
    }

    @Override
    protected void onStart() {
        // Each lifecycle callback forwards this activity to the matching AppUtils hook after the
        // superclass call.
        super.onStart();
        AppUtils.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppUtils.onStop(this);
    }

}
