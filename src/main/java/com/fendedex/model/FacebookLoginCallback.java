/*
 * Receives the outcome of the Facebook login started by LoginView. A cancel is only logged, and an
 * error shows a failure toast. On success it shows the progress dialog through the handler, then
 * requests the user's profile and passes the auto-login choice on to FacebookProfileCallback.
 */
package com.fendedex.model;

import android.widget.Toast;

import com.fendedex.sdk.r.R;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

final class FacebookLoginCallback implements FacebookCalls.LoginCallback {
    private LoginView login;
	/**
	 * Read from fb_login_do_auto at click time; it decides whether FacebookLoginTask later
	 * rewrites the saved auto-login flags.
	 */
	private final boolean autoLogin;
    FacebookLoginCallback(LoginView loginView, boolean autoLogin) {
        this.login = loginView;
        this.autoLogin = autoLogin;
    }

    @Override
    public final void onCancel() {
        LoginView.log.info("facebook onCancel");
    }


    @Override
    public final void onError(FacebookException exception) {
        LoginView.log.warn("facebook Exception", exception);
        Toast.makeText(this.login.getActivity(), R.string.CODE_FB_LOGIN_FAIL, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(LoginResult loginResult) {
        LoginView.log.info("facebook result:{}", loginResult);
        this.login.getHandler().post(new ShowProgressRunnable(this.login));
        // The friend list loads once the login is done (LoginResultTask), under the player.
        this.login.facebookCalls.loadMe(new FacebookProfileCallback(login, this.autoLogin));
    }
}
