package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.fendedex.sdk.r.R;
import com.google.gson.JsonObject;

/**
 * The sign-up page: it checks the account the player types by the bind page's rules and asks the
 * server to make it; once made, the login page shows with the account filled in.
 */
class LoginScreen extends BaseSdkPage {

    public LoginScreen(Activity activity, ProgressDialog progressDialog, Handler handler) {
        super(R.layout.fendedex_reg, activity, progressDialog, handler);
    }

    @Override
    public final void showLayout() {
        super.showLayout();
        bindClick(R.id.signup_button);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        final String accountId = textOf(R.id.reg_username_edit);
        final String password = textOf(R.id.reg_password_edit);
        final String email = textOf(R.id.reg_email_edit);
        if (view.getId() == R.id.signup_button
                && checkAccount(accountId, password, textOf(R.id.reg_password_edit_2)) && checkEmail(email)) {
            new AccountRequestTask(this, accountId, password, LoginView.class.getName()) {
                @Override
                JsonObject send() {
                    return AccountApi.register(accountId, password, email);
                }
            }.start();
        }
    }
}
