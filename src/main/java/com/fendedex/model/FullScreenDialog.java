/*
 * Dialog with the full-screen dialog style, tied to its activity, that neither an outside touch
 * nor back dismisses.
 */
package com.fendedex.model;

import android.app.Activity;
import android.app.Dialog;

import com.fendedex.sdk.r.R;

class FullScreenDialog extends Dialog {

    public FullScreenDialog(Activity context) {
        super(context, R.style.dialogFull);
        setOwnerActivity(context);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }
}
