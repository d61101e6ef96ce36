package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.fendedex.sdk.r.R;
import com.google.gson.JsonObject;

/**
 * The change-password page: it checks the account, the old password and the new one typed twice
 * by the bind page's rules and sends them to the server; once changed, the account is kept with
 * the new password and the account page shows again.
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
        final String accountId = textOf(R.id.user_edit);
        final String password = textOf(R.id.password_edit);
        final String newPassword = textOf(R.id.npwd_edit);
        if (view.getId() == R.id.edit_btn && checkAccount(accountId, password, password)
                && checkAccount(accountId, newPassword, textOf(R.id.npwd_edit2))) {
            new AccountRequestTask(this, accountId, newPassword, AccountView.class.getName()) {
                @Override
                JsonObject send() {
                    return AccountApi.editPassword(accountId, password, newPassword);
                }
            }.start();
        }
    }
}
