package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.fendedex.sdk.r.R;
import com.google.gson.JsonObject;

/**
 * The forgotten-password page: it checks the account id and email the player types and sends them
 * to the server; once it agrees, the account page shows again.
 */
class ForgetPasswordView extends BaseSdkPage {

    public ForgetPasswordView(Activity activity, ProgressDialog progressDialog, Handler handler) {
        super(R.layout.fendedex_forget, activity, progressDialog, handler);
    }

    @Override
    public final void showLayout() {
        super.showLayout();
        bindClick(R.id.forget_btn);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() != R.id.forget_btn) {
            return;
        }
        final String accountId = textOf(R.id.account_id_edit);
        final String email = textOf(R.id.email_edit);
        if (!AdNetworkConfig.isNotBlank(accountId) || !AdNetworkConfig.isNotBlank(email)) {
            refuse(R.string.login_empty);
        } else if (!accountId.matches("[0-9A-Za-z\\_\\-]{4,20}")) {
            refuse(R.string.accountid_size);
        } else if (checkEmail(email)) {
            new AccountRequestTask(this, null, null, AccountView.class.getName()) {
                @Override
                JsonObject send() {
                    return AccountApi.forgetPassword(accountId, email);
                }
            }.start();
        }
    }
}
