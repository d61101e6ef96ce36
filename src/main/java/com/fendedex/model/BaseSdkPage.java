package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fendedex.sdk.r.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * One page of the SDK login window (FendeDexActivity). Every page is built before the first one
 * shows, so the constructor touches no view; showLayout puts the page's layout in the window.
 */
abstract class BaseSdkPage implements View.OnClickListener {
    private final int layoutId;
    private final Activity activity;
    private final ProgressDialog progressDialog;
    private final Handler handler;

    BaseSdkPage(int layoutId, Activity activity, ProgressDialog progressDialog, Handler handler) {
        this.layoutId = layoutId;
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.handler = handler;
    }

    public void showLayout() {
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        activity.setContentView(view, ((FendeDexActivity) activity).getLayoutParams());
    }

    final void bindClick(int id) {
        activity.findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }

    /** Shows another page of the window by its class name. */
    final void showPage(String className) {
        ((FendeDexActivity) activity).switchScreen(className);
    }

    final Activity getActivity() {
        return activity;
    }

    final Handler getHandler() {
        return handler;
    }

    final ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    final String textOf(int editId) {
        return ((EditText) activity.findViewById(editId)).getText().toString().trim();
    }

    /** Toasts the message and says false: for a field that fails its check. */
    final boolean refuse(int messageId) {
        Toast.makeText(activity, messageId, Toast.LENGTH_LONG).show();
        return false;
    }

    /** The account id and password rules of the bind page; the second password must repeat the first. */
    final boolean checkAccount(String accountId, String password, String password2) {
        if (!AdNetworkConfig.isNotBlank(accountId) || !AdNetworkConfig.isNotBlank(password)) {
            return refuse(R.string.login_empty);
        }
        if (!accountId.matches("[0-9A-Za-z\\_\\-]{4,20}")) {
            return refuse(R.string.accountid_size);
        }
        if (!password.matches("[0-9A-Za-z\\_\\-]{6,20}")) {
            return refuse(R.string.pwd_size);
        }
        return password.equals(password2) || refuse(R.string.pwd_not_the_same);
    }

    /** An email is optional; a given one must look like one. */
    final boolean checkEmail(String email) {
        return "".equals(email) || email.matches("[_0-9a-zA-Z\\.]+@\\w+\\.\\w+") || refuse(R.string.email_format_error);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void onInit() {
    }

    /** Keeps the account of a successful login, so the login page fills it in next time. */
    static void saveAccount(final String accountId, final String password, JsonObject reply) {
        if (reply != null && reply.has("code") && reply.get("code").getAsInt() == 1000) {
            AppUtils.saveString("accountid", accountId);
            AppUtils.saveString("password", password);
        }
    }

    /**
     * Ends a login on the page's thread. On success the server's login data reach the login
     * callback, the way of login (1 password, 2 guest, 3 Facebook, 4 Google) is kept for the next
     * auto-login and the window closes; otherwise a toast says why and the page stays.
     */
    static class LoginResultTask implements Runnable {
        private final BaseSdkPage page;
        private final JsonObject reply;
        private final int loginType;

        LoginResultTask(BaseSdkPage page, JsonObject reply, int loginType) {
            this.page = page;
            this.reply = reply;
            this.loginType = loginType;
        }

        @Override
        public void run() {
            if (page.getProgressDialog().isShowing()) {
                page.getProgressDialog().cancel();
            }
            Activity activity = page.getActivity();
            if (reply == null || !reply.has("code")) {
                Toast.makeText(activity, R.string.network_fail, Toast.LENGTH_LONG).show();
            } else if (reply.get("code").getAsInt() == 1000) {
                JsonObject data = reply.getAsJsonObject("data");
                AppUtils.setAppsFlyerUserId(data.get("unid").getAsString());
                if (data.has("location")) {
                    AppUtils.saveUserLocation(AppUtils.fieldString(data.get("location")));
                }
                Bundle info = new Bundle();
                for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
                    if (!entry.getKey().equalsIgnoreCase("pwd")) {
                        info.putString(entry.getKey(), AppUtils.fieldString(entry.getValue()));
                    }
                }
                AppUtils.saveString("AUTO_LOGIN_STATUS", String.valueOf(loginType));
                if (loginType == 3 && page instanceof LoginView) {
                    ((LoginView) page).facebookCalls.loadFriend(AppUtils.getFriendsCallback());
                }
                AppUtils.resetLoggingIn();
                if (AppUtils.getLoginCallback() != null) {
                    AppUtils.getLoginCallback().callback(true, info);
                }
                activity.finish();
            } else {
                toastFailure(activity, reply);
            }
        }
    }

    /** Toasts why the server refused: the text of its codeValue and the code in brackets. */
    static void toastFailure(Activity activity, JsonObject reply) {
        if (!reply.has("codeValue")) {
            Toast.makeText(activity, R.string.unknown_fail, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, AppUtils.findCodeString(reply.get("codeValue").getAsString()) + "("
                    + reply.get("code").getAsInt() + ")", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A register, forgotten-password or change-password request, sent as the bind page sends a bind:
     * the progress dialog shows, send() runs off the page's thread and the reply is handled on the
     * page's handler. Code 1000 toasts CODE_SUCCESS, keeps the account when one is given and shows
     * the next page; any other code toasts why and the page stays.
     */
    abstract static class AccountRequestTask implements Runnable {
        private final BaseSdkPage page;
        private final String accountId;
        private final String password;
        private final String nextPage;

        AccountRequestTask(BaseSdkPage page, String accountId, String password, String nextPage) {
            this.page = page;
            this.accountId = accountId;
            this.password = password;
            this.nextPage = nextPage;
        }

        /** The blocking server call. */
        abstract JsonObject send();

        final void start() {
            if (!page.getProgressDialog().isShowing()) {
                page.getProgressDialog().show();
            }
            AppUtils.getExecutor().execute(this);
        }

        @Override
        public final void run() {
            final JsonObject reply = send();
            page.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (page.getProgressDialog().isShowing()) {
                        page.getProgressDialog().cancel();
                    }
                    if (reply == null || !reply.has("code")) {
                        Toast.makeText(page.getActivity(), R.string.network_fail, Toast.LENGTH_LONG).show();
                    } else if (reply.get("code").getAsInt() == 1000) {
                        Toast.makeText(page.getActivity(), R.string.CODE_SUCCESS, Toast.LENGTH_LONG).show();
                        if (accountId != null) {
                            saveAccount(accountId, password, reply);
                        }
                        page.showPage(nextPage);
                    } else {
                        toastFailure(page.getActivity(), reply);
                    }
                }
            });
        }
    }
}
