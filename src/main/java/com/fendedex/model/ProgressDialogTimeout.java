package com.fendedex.model;

import android.app.ProgressDialog;

/**
 * Closes the progress dialog only while it is still showing.
 */
final class ProgressDialogTimeout implements Runnable {
    private final ProgressDialog progressDialog;

    ProgressDialogTimeout(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
    }
}
