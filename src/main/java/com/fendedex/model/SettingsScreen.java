/*
 * Turns a guest session into a named account. The click handler checks the typed account id,
 * password, repeated password and optional email, and then hands them, with the stored guest id,
 * to a BindRequestTask on the shared executor. A failed check shows a toast and stops. The
 * progress dialog is shown only after every check passes. The background task later posts a
 * BindResultTask to the page's handler, which hides the dialog and reports the server's answer.
 */
package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fendedex.sdk.r.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SettingsScreen extends BaseSdkPage {

  private static final Logger logger = LoggerFactory.getLogger(SettingsScreen.class);

  public SettingsScreen(Activity activity, ProgressDialog proDialog, Handler uiHandler) {
    super(R.layout.fendedex_bind, activity, proDialog, uiHandler);
  }

  @Override
  public final void showLayout() {
    super.showLayout();
    // Both buttons must be bound here, or onClick never sees them; the cancel button just returns
    // to the login page.
    int[] idsOfClick = new int[] {
        R.id.binding_button,
        R.id.cannel_login
    };
    for (int i = 0; i < idsOfClick.length; i++) {
      bindClick(idsOfClick[i]);
    }
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);

    if (v.getId() == R.id.cannel_login) {
      showPage(LoginView.class.getName());
    } else if (v.getId() == R.id.binding_button) {
      String uid = ((EditText) getActivity().findViewById(R.id.reg_username_edit)).getEditableText().toString();
      // The blank check runs before the pattern check, so empty input gets the login_empty message
      // rather than the size message.
      if (!AdNetworkConfig.isNotBlank(uid)) {
        Toast.makeText(getActivity(), R.string.login_empty, Toast.LENGTH_LONG).show();
        logger.warn("account id:{}", uid);
        // Any dialog still showing is cancelled on each failed check, so a rejected form never
        // leaves a spinner up.
        if (getProgressDialog().isShowing()) {
          getProgressDialog().cancel();
        }
        return;
      }
      String pwd = ((EditText) getActivity().findViewById(R.id.reg_password_edit)).getEditableText().toString();
      if (!AdNetworkConfig.isNotBlank(pwd)) {
        Toast.makeText(getActivity(), R.string.login_empty, Toast.LENGTH_LONG).show();
        logger.warn("account pwd length:{}", pwd.length());
        if (getProgressDialog().isShowing()) {
          getProgressDialog().cancel();
        }
        return;
      }
      // The whole id must be 4 to 20 characters from letters, digits, underscore and hyphen: "ab"
      // fails on length, "ab.cd" fails on the dot, and "ab_12" passes.
      if (!uid.matches("[0-9A-Za-z\\_\\-]{4,20}")) {
        logger.warn("account id:{}", uid);
        Toast.makeText(getActivity(), R.string.accountid_size, Toast.LENGTH_LONG).show();

        if (getProgressDialog().isShowing()) {
          getProgressDialog().cancel();
        }
        return;
      }
      // The password uses the same characters but needs 6 to 20 of them, so the five-character
      // "abc12" is rejected.
      if (!pwd.matches("[0-9A-Za-z\\_\\-]{6,20}")) {
        logger.warn("account pwd length:{}", pwd.length());
        Toast.makeText(getActivity(), R.string.pwd_size, Toast.LENGTH_LONG).show();
        if (getProgressDialog().isShowing()) {
          getProgressDialog().cancel();
        }
        return;
      }
      String pwd2 = ((EditText) getActivity().findViewById(R.id.reg_password_edit_2)).getEditableText().toString();
      if (!pwd.equals(pwd2)) {
        Toast.makeText(getActivity(), R.string.pwd_not_the_same, Toast.LENGTH_LONG).show();
        if (getProgressDialog().isShowing()) {
          getProgressDialog().cancel();
        }
        return;
      }
      EditText mailEdit = ((EditText) getActivity().findViewById(R.id.reg_email_edit));
      String mail = mailEdit.getText().toString().trim();
      if (!"".equals(mail)) {
        if (!mail.matches("[_0-9a-zA-Z\\.]+@\\w+\\.\\w+")) {
          Toast.makeText(getActivity(), R.string.email_format_error, Toast.LENGTH_LONG).show();
          return;
        }
      }

      // The guest id comes from the stored "guest_login" value and defaults to empty when none was
      // saved.
      String gUid = AppUtils.getString("guest_login", "");
      if (!getProgressDialog().isShowing()) {
        getProgressDialog().show();
      }
      AppUtils.getExecutor().execute(new BindRequestTask(this, gUid, uid, pwd, mail));
    }
  }
}
