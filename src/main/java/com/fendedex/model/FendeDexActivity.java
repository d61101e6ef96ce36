/*
 * Hosts the SDK's account screens in one activity whose window is sized to a fixed-ratio box
 * inside the display, and routes the back key between those screens. onCreate first checks that
 * the activity already runs in the orientation AppUtils reports. If it does not, it only requests
 * that orientation. Otherwise it sizes the window, builds one loading dialog and one Handler
 * shared by every page, registers the pages in a map keyed by class name, and shows the page named
 * by currentScreen. switchScreen and onKeyDown change the shown page and record its name, so
 * currentScreen must always name a registered page. Start, resume, pause, stop and destroy are
 * forwarded to AppUtils, while activity results and stop events also reach every page.
 */
package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.fendedex.sdk.r.R;
import com.facebook.FacebookSdk;

import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FendeDexActivity extends Activity {
    private static final Logger log = LoggerFactory.getLogger(FendeDexActivity.class);

    /**
     * One non-cancelable loading dialog, created in onCreate and passed to every page so all pages
     * share it; finish() dismisses it and onStop() cancels it if it is showing.
     */
    private ProgressDialog loadingDialog;

    /**
     * Static, so it outlives any one instance; onCreate replaces it with a new Handler each time
     * the screens are built, and the pages receive that newest one.
     */
    private static Handler handler = new Handler();
    /**
     * Pages keyed by their class name; the map stays empty until onCreate passes the orientation
     * check, so lookups before then return null.
     */
    private Map<String, BaseSdkPage> screens = new TreeMap<String, BaseSdkPage>();

    /**
     * Name of the page now on screen; it starts at the login view, is the page onCreate shows
     * first, and is what onKeyDown uses to pick the back target.
     */
    private String currentScreen = LoginView.class.getName();

    public FendeDexActivity() {

    }

    private WindowManager.LayoutParams layoutParams;

    /**
     * Exposes the window attributes that onCreate resized; this is null if onCreate took the
     * orientation-request branch.
     */
    protected final WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    /**
     * Shows the page registered under name and records it as current; name must be a key put in
     * onCreate, because an unregistered name makes get return null and the showLayout call fail.
     */
    protected final <T extends BaseSdkPage> void switchScreen(String name) {
        screens.get(name).showLayout();
        currentScreen = name;
    }

    @Override
    public void finish() {
        // The dialog is dismissed after the activity is told to finish, so a dialog still open at
        // that moment is closed along with it.
        super.finish();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (log.isInfoEnabled()) {
            log.info("finish()");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        log.debug("facebook return from result");
        // Every page gets every result, whatever requestCode is; no filtering happens here.
        super.onActivityResult(requestCode, resultCode, data);
        for (BaseSdkPage page : screens.values()) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (log.isInfoEnabled()) {
            log.info("onConfigurationChanged(Configuration)");
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.checkApkSign(this);

        if (log.isInfoEnabled()) {
            log.info("FendeDexActivity onCreate(Bundle)");
        }
        // requestWindowFeature must come before any content is added, so it precedes the page
        // setup below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        FacebookSdk.sdkInitialize(getApplicationContext());

        // The desired orientation comes from AppUtils, not from the current configuration.
        int orientation = (AppUtils.isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        log.info("FendeDexActivity orientation:{} test for {}", orientation, getRequestedOrientation());
        Configuration cur = getResources().getConfiguration();
        // conf stays -1 when the configuration is neither landscape nor portrait, so only the
        // requested-orientation test can then pass.
        int conf = -1;
        if (cur.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            conf = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (cur.orientation == Configuration.ORIENTATION_PORTRAIT) {
            conf = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        log.info("FendeDexActivity config.orientation:{} {}", orientation, conf);

        // Screens are built only when the activity already runs in the desired orientation, judged
        // by either the requested orientation or the current configuration; otherwise the else
        // branch requests it and nothing else is set up.
        if (orientation == this.getRequestedOrientation() || orientation == conf) {

            layoutParams = getWindow().getAttributes();

            log.debug("layoutParams.width:{} height:{}", layoutParams.width, layoutParams.height);

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            log.info("displaymetrics width:{} heigth:{}", dm.widthPixels, dm.heightPixels);

            // window keeps a 3:2 (landscape) or 2:3 (portrait) ratio within 90% of the screen
            int widthUnits;
            int heightUnits;
            if (AppUtils.isLandscape()) {
                widthUnits = 3;
                heightUnits = 2;
            } else {
                widthUnits = 2;
                heightUnits = 3;
            }

            // Integer math per ratio unit: for a 1920x1080 landscape display, width =
            // 1920*90/3/100 = 576 and height = 1080*90/2/100 = 486.
            int width = dm.widthPixels * 90 / widthUnits / 100;
            int height = dm.heightPixels * 90 / heightUnits / 100;

            // The smaller unit wins so both sides fit. With 576 and 486 the height unit is used,
            // giving 3*486 = 1458 by 2*486 = 972 pixels, within 1728 by 972. A portrait 1080x1920
            // display gives 486 and 576, so the window is 2*486 = 972 by 3*486 = 1458.
            if (width < height) {
                layoutParams.width = widthUnits * width;
                layoutParams.height = heightUnits * width;
            } else {
                layoutParams.width = widthUnits * height;
                layoutParams.height = heightUnits * height;
            }
            log.info("FendeDexActivity start ok");
            AppUtils.initLang(this);
            AppUtils.onCreate(this);

            // The fresh Handler is bound to this thread's looper and replaces the static one
            // before it is handed to the pages.
            handler = new Handler();

            // A dialog left from an earlier build in this instance is dismissed before a new one
            // replaces it.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage(getResources().getString(R.string.loading_status));
            loadingDialog.setCancelable(false);

            // Each page receives this activity, the shared dialog and the handler; the keys are
            // class names, which onKeyDown and switchScreen compare against.
            screens.put(LoginView.class.getName(), new LoginView(this, loadingDialog, handler));
            screens.put(LoginScreen.class.getName(), new LoginScreen(this, loadingDialog, handler));
            screens.put(AccountView.class.getName(), new AccountView(this, loadingDialog, handler));
            screens.put(ForgetPasswordView.class.getName(), new ForgetPasswordView(this, loadingDialog, handler));
            screens.put(EditPasswordView.class.getName(), new EditPasswordView(this, loadingDialog, handler));
            screens.put(SettingsScreen.class.getName(), new SettingsScreen(this, loadingDialog, handler));

            // Shows the page named by currentScreen, which is the login view on a first build.
            screens.get(currentScreen).showLayout();

            // Drops focus and hides the soft keyboard, so the first page does not open with the
            // keyboard up.
            View curView = getCurrentFocus();
            if (null != curView) {
                curView.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(curView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else {
            // Only the orientation is requested; screens, layoutParams and the dialog stay unset
            // in this instance.
            setRequestedOrientation(orientation);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.onDestroy(this);
        if (log.isInfoEnabled()) {
            log.info("onDestroy()");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean kd = false;
        // Back moves up one level. The login screen, account view and settings return to the login
        // view, and the forgot-password and edit-password views return to the account view. On the
        // login view, or any other name, the activity exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (LoginScreen.class.getName().equalsIgnoreCase(currentScreen)) {
                switchScreen(LoginView.class.getName());
            } else if (AccountView.class.getName().equalsIgnoreCase(currentScreen)) {
                switchScreen(LoginView.class.getName());
            } else if (ForgetPasswordView.class.getName().equalsIgnoreCase(currentScreen)) {
                switchScreen(AccountView.class.getName());
            } else if (EditPasswordView.class.getName().equalsIgnoreCase(currentScreen)) {
                switchScreen(AccountView.class.getName());
            } else if (SettingsScreen.class.getName().equalsIgnoreCase(currentScreen)) {
                switchScreen(LoginView.class.getName());
            } else {
                // The exit call is posted, so it runs after this key event returns and after
                // finish() below has been called.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        AppUtils.exit(FendeDexActivity.this);
                    }

                });
                finish();
            }
            // Back is always reported as handled, so the default back behavior never runs.
            kd = true;
        } else {
            kd = super.onKeyDown(keyCode, event);
        }
        return kd;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtils.onPause(this);
        if (log.isInfoEnabled()) {
            log.info("onPause()");
        }
    }

    @Override
    protected void onResume() {
        // Orientation is re-requested on each resume, before super.onResume, so it follows
        // AppUtils.isLandscape rather than any earlier request.
        if (AppUtils.isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
        AppUtils.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppUtils.onStart(this);

        if (log.isInfoEnabled()) {
            log.info("onStart()");
        }
    }

    @Override
    protected void onStop() {
        // Cancel rather than dismiss, so the dialog's cancel listener runs if one is set.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        // onInit is called on every registered page at each stop, not only on the page being
        // shown.
        for (BaseSdkPage page : screens.values()) {
            page.onInit();
        }
        AppUtils.onStop(this);
        super.onStop();
        if (log.isInfoEnabled()) {
            log.info("onStop()");
        }
    }
}
