package com.fendedex.model;

import android.app.ProgressDialog;
import android.content.Context;

import com.fendedex.sdk.r.R;

/**
 * The SDK's loading dialog: a spinner with a message, which touching outside does not close.
 */
class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.loading_status));
        setCanceledOnTouchOutside(false);
    }
}
