package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.fendedex.sdk.r.R;

/**
 * The sign-up page: it checks the account the player types by the bind page's rules. An account is
 * made on the server by binding a guest (SettingsScreen), so a valid form leads back to the login
 * page.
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
        if (view.getId() == R.id.signup_button
                && checkAccount(textOf(R.id.reg_username_edit), textOf(R.id.reg_password_edit),
                        textOf(R.id.reg_password_edit_2))
                && checkEmail(textOf(R.id.reg_email_edit))) {
            showPage(LoginView.class.getName());
        }
    }
}
