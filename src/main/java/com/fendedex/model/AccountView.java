package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fendedex.sdk.r.R;

/**
 * The account page: it leads to the password pages and the bind page, and logs Facebook out.
 */
class AccountView extends BaseSdkPage {

    public AccountView(Activity activity, ProgressDialog progressDialog, Handler handler) {
        super(R.layout.fendedex_setting, activity, progressDialog, handler);
    }

    @Override
    public final void showLayout() {
        super.showLayout();
        int[] clickIds = {R.id.edit_pwd_btn, R.id.forget_pwd_btn, R.id.binding, R.id.logout_fb, R.id.close};
        for (int id : clickIds) {
            bindClick(id);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.edit_pwd_btn) {
            showPage(EditPasswordView.class.getName());
        } else if (id == R.id.forget_pwd_btn) {
            showPage(ForgetPasswordView.class.getName());
        } else if (id == R.id.binding) {
            showPage(SettingsScreen.class.getName());
        } else if (id == R.id.close) {
            showPage(LoginView.class.getName());
        } else if (id == R.id.logout_fb) {
            AppUtils.disconnectSocialFacebook(new VoidCallback() {
                @Override
                public void callback() {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), R.string.CODE_SUCCESS, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            });
        }
    }
}
