/*
 * Runs on the page's handler after the bind request returns. It hides the progress dialog, stores
 * the account id and password with the reply, and then reports the outcome. No reply, or one without "code",
 * counts as a network failure. Code 1000 is success: it turns on auto-login, clears the stored
 * guest id and returns to the login page. Any other code shows the text found for "codeValue" with
 * the number in brackets.
 */
package com.fendedex.model;

import android.widget.Toast;

import com.fendedex.sdk.r.R;
import com.google.gson.JsonObject;

final class BindResultTask implements Runnable {

  private final String accountId;
  private final String pwd;
  private final JsonObject result;
  private BindRequestTask owner;

  BindResultTask(BindRequestTask o, String accountId, String pwd, JsonObject result) {
    this.owner = o;
    this.accountId = accountId;
    this.pwd = pwd;
    this.result = result;
  }

  @Override
  public final void run() {
    if (owner.owner.getProgressDialog().isShowing()) {
      owner.owner.getProgressDialog().cancel();
    }

    // The account is saved before the code is inspected, so this runs for every reply, failed ones
    // included.
    SettingsScreen.saveAccount(accountId, pwd, result);

    if (result == null || !result.has("code")) {
      Toast.makeText(owner.owner.getActivity(), R.string.network_fail, Toast.LENGTH_LONG).show();
    } else {
      if (result.has("code") && result.get("code").getAsInt() == 1000) {
        Toast.makeText(owner.owner.getActivity(), R.string.CODE_SUCCESS, Toast.LENGTH_LONG).show();
        AppUtils.saveString("AUTO_LOGIN_STATUS", "1");
        AppUtils.saveString("guest_login", "");
        owner.owner.showPage(LoginView.class.getName());
      } else {
        // Without "codeValue" there is no text to look up, so a generic unknown-failure toast is
        // shown instead.
        if (!result.has("codeValue")) {
          Toast.makeText(owner.owner.getActivity(), R.string.unknown_fail, Toast.LENGTH_LONG).show();
          return;
        }
        String codeStr = AppUtils.findCodeString(result.get("codeValue").getAsString());
        Toast
            .makeText(owner.owner.getActivity(),
                codeStr + "(" + result.get("code").getAsInt() + ")",
                Toast.LENGTH_LONG).show();
      }
    }
  }
}
