package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.fendedex.sdk.r.R;

/**
 * The change-password page: it checks the account, the old password and the new one typed twice
 * by the bind page's rules, then leads back to the account page.
 */
class EditPasswordView extends BaseSdkPage {

    public EditPasswordView(Activity activity, ProgressDialog progressDialog, Handler handler) {
        super(R.layout.fendedex_editpwd, activity, progressDialog, handler);
    }

    @Override
    public final void showLayout() {
        super.showLayout();
        bindClick(R.id.edit_btn);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.edit_btn
                && checkAccount(textOf(R.id.user_edit), textOf(R.id.password_edit), textOf(R.id.password_edit))
                && checkAccount(textOf(R.id.user_edit), textOf(R.id.npwd_edit), textOf(R.id.npwd_edit2))) {
            showPage(AccountView.class.getName());
        }
    }
}
