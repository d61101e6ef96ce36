package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.fendedex.sdk.r.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Finishes the Google sign-in: it starts the real-time connect on success or closes the dialog on
 * failure.
 */
final class GoogleRtSignInCallback implements GoogleCalls.GoogleAccountCallback {
    private final AtomicBoolean connectedFlag;
    private final Activity activity;
    private final ClientConnCallback clientConnCallback;
    private final ProgressDialog progressDialog;

    GoogleRtSignInCallback(AtomicBoolean connectedFlag, ProgressDialog progressDialog, Activity activity, ClientConnCallback clientConnCallback) {
        this.connectedFlag = connectedFlag;
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.clientConnCallback = clientConnCallback;
    }

    @Override
    public final void postGoogleAccount(final GoogleCalls.GoogleAccount gacntNew) {
        AppUtils.logger.debug("postGoogleAccount() {}", gacntNew);
        try {
            // Both the flag and a connected API client are needed; either alone counts as failure.
            if (this.connectedFlag.get()&&(AppUtils.googleCalls.getClient().isConnected())) {
                AppUtils.logger.warn("login success and start");
                this.progressDialog.cancel();
                // connectOp is a shared static, so the Google real-time op replaces any earlier
                // connect op.
                AppUtils.connectOp = AppUtils.googleRtConnectOp;
                AppUtils.connectOp.connect(this.activity, this.clientConnCallback, AppUtils.googleCalls.getClient());
                return;
            }
            // Clearing the flag lets the timeout in GoogleRtConnectTimeout report the failure.
            this.connectedFlag.set(false);
            AppUtils.logger.info("login fail and callback gac status:{} {}",
                    Boolean.valueOf(AppUtils.googleCalls.getClient().isConnected()),
                    Boolean.valueOf(AppUtils.googleCalls.getClient().isConnecting()));
            this.progressDialog.cancel();
            Toast.makeText(this.activity, this.activity.getString(R.string.network_fail), Toast.LENGTH_LONG).show();
        } catch (Throwable e) {
            this.connectedFlag.set(false);
            AppUtils.logger.warn("Exception", e);
            try {
                this.progressDialog.cancel();
            } catch (Throwable e1) {
                AppUtils.logger.warn("Exception", e1);
                this.clientConnCallback.connectCallback(false);
            }
        }
    }
}
