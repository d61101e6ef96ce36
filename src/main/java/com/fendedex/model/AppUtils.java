/*
 * Static entry point that a game's activities call for login, payment, achievements, leaderboards,
 * ads, social sharing and device-to-device channels, with all state held in static fields shared
 * across threads. initial() must run first: it fills appContext, currentActivity, appId, appKey
 * and payTypes, starts the server app-config load, queues the GooglePayResendLoop task and sets up
 * Google Play, and later calls read these fields. A pay goes startPay, then
 * payWithAvailableChannel, then the Google or Amazon handler, then dispatchChargeResult and
 * finally chargeCallback; Google results the server has not yet taken are kept in default shared
 * preferences and resent. The activity lifecycle methods forward to Chartboost, Facebook, Google
 * and the handlers in activityHandlers, and most background work runs on one shared pool of 30
 * threads.
 */
package com.fendedex.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import bolts.AppLinks;

import com.amazon.ags.api.AGResponseCallback;
import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesFeature;
import com.amazon.ags.api.AmazonGamesStatus;
import com.amazon.ags.api.player.AGSignedInListener;
import com.amazon.ags.api.player.RequestPlayerResponse;
import com.appsflyer.AppsFlyerLib;
import com.chartboost.sdk.Chartboost;
import com.fendedex.sdk.r.R;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.sponsorpay.utils.SponsorPayLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Currency;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.impl.AndroidLogger;

/**
 * Every member is static, so one process holds one set of callbacks, channels and cached config.
 * Fields that helper classes in this package read or set, such as chargeCallback, loginCallback
 * and googleCalls, are package-private.
 */
public class AppUtils {
  /**
   * Receives every pay result. It is set by initChargeCallback (wrapped in ChargeResultForwarder)
   * or by setChargeCallback; payWithAvailableChannel calls it without a null check, so one of
   * these must run before a pay starts.
   */
  static ChargeResultListener chargeCallback;
  /**
   * Pay channel names kept sorted, because isPayTypeEnabled looks them up with
   * Arrays.binarySearch; null until initial() or setPayTypes fills it.
   */
  private static String[] payTypes;
  static LoginCallback loginCallback;
  /**
   * At most one of googlePayCalls and amazonPayCalls takes a pay: initChargeCallback builds the
   * Google manager when that type is enabled and Google Play is available, otherwise the Amazon
   * handler when its type is enabled.
   */
  static GooglePayManager googlePayCalls;
  private static AmazonPurchaseHandler amazonPayCalls;
  /**
   * Cached credentials. initial() loads them from string resources when blank and throws
   * RuntimeException when they are still blank; initFromEncryptedConfig sets them from decrypted
   * data before it calls initial().
   */
  private static String appId;
  private static String appKey;
  private static ArgCallback<Boolean> socialConnectCallback;
  private static AdBuyCallback adBuyCallback;
  private static RecDownloadCallback recDownloadCallback;
  private static VoidCallback backDownCallback;
  static final Logger logger = LoggerFactory
      .getLogger(AppUtils.class);

  /**
   * Gravity bit combinations for addAdmobBanner; e.g. gravity_bottom_center ORs BOTTOM with
   * CENTER_HORIZONTAL, so the banner sits at the bottom edge and is centered across.
   */
  public static final int gravity_top_center = Gravity.TOP
      | Gravity.CENTER_HORIZONTAL;
  public static final int gravity_bottom_center = Gravity.BOTTOM
      | Gravity.CENTER_HORIZONTAL;
  public static final int gravity_bottom_right = Gravity.BOTTOM | Gravity.RIGHT;
  public static final int gravity_bottom_left = Gravity.BOTTOM | Gravity.LEFT;
  public static final int gravity_top_right = Gravity.TOP | Gravity.RIGHT;
  public static final int gravity_top_left = Gravity.TOP | Gravity.LEFT;
  public static final int gravity_center = Gravity.CENTER;
  /**
   * Set by initial() to the activity of the latest call; toasts, Amazon setup, Google tasks and
   * Facebook token logins run against it.
   */
  static Activity currentActivity;
  /**
   * Application context. getString returns null and saveString and removeString do nothing while
   * it is unset.
   */
  static Context appContext;

  /** 从服务器加载的App信息 */
  static AppConfigParser serverAppInfo;

  /**
   * amazonGamesClient is not assigned in this class; connectAmazonGames treats null as not yet
   * initialized. The three Amazon callbacks are created once by amazonLogin.
   */
  static AmazonGamesClient amazonGamesClient;
  static AGResponseCallback<RequestPlayerResponse> amazonRequestCallback;
  private static AmazonGamesCallback amazonGamesCallback;
  static AGSignedInListener amazonSignedInListener;
  static GoogleCalls googleCalls;
  /**
   * Guards every shared-preference read and write here. Java monitors are re-entrant, so methods
   * that hold it (saveGooglePayResult, removeGooglePayResult) can still call getString and
   * saveString, which take it again.
   */
  static Object lock = new Object();
  /**
   * Tri-state: null means never set, and initial() then turns the check on; checkApkSign acts only
   * when the value is true.
   */
  private static Boolean signCheckEnabled = null;
  /**
   * 30 core and 30 maximum threads with an unbounded queue, so the pool never grows past 30; e.g.
   * a 31st task waits in the queue until a thread is free. The 60-second keep-alive does not apply
   * to core threads unless allowCoreThreadTimeOut is set.
   */
  private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(30,
      30, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
  /**
   * Lifecycle and activity-result handlers keyed by type. The TreeMap makes forwarding run in
   * ascending key order, and registering an existing key replaces the old handler.
   */
  private static Map<Integer, HashUtils> activityHandlers = new TreeMap<Integer, HashUtils>();
  /**
   * Set true only by checkGooglePlayServices on SUCCESS and never set back to false.
   */
  private static boolean googlePlayAvailable = false;
  private static final GraphRequest.GraphJSONArrayCallback friendsCallback = new FacebookFriendsLoadCallback();

  /**
   * One Runnable shared by loadServerApp, which runs it on a new thread, and getServerAppInfo,
   * which runs it on the caller's thread.
   */
  static Runnable serverAppLoader = new ServerAppLoader();

  /**
   * Merges local product descriptions into productMap by id, replacing any with the same id; a
   * null collection is ignored. loadProductJson lists these after the server products, so they win
   * on duplicate ids.
   */
  protected static void addProducts(Collection<ProductDescriptor> set) {
    if (set != null) {
      for (ProductDescriptor p : set) {
        productMap.put(p.productId, p);
      }
    }
  }

  /**
   * Returns the cached key when set; otherwise reads the string resource through currentActivity,
   * and only when that throws (for example while currentActivity is still null) falls back to the
   * copy initial() saved in preferences. Only that fallback value is cached.
   */
  protected static String getAppKey() {
    if (appKey != null) {
      return appKey;
    }
    String key;
    try {
      key = currentActivity.getString(R.string.fendedex_appkey);
    } catch (Exception e) {
      logger.warn("Exception", e);
      key = getString("FENDEDEX_APPKEY", null);
      appKey = key;
    }
    return key;
  }

  /**
   * Same lookup order as getAppKey: cached field, then the resource through currentActivity, then
   * the preference copy written by initial(), which is cached only on that last path.
   */
  protected static String getAppId() {
    if (appId != null) {
      return appId;
    }
    String id;
    try {
      id = currentActivity.getString(R.string.fendedex_appid);
    } catch (Exception e) {
      logger.warn("Exception", e);
      id = getString("FENDEDEX_APPID", null);
      appId = id;
    }
    return id;
  }

  /**
   * Maps a code to display text by looking for a string resource named CODE_ plus the key; e.g.
   * key FAIL finds R.string.CODE_FAIL. When getIdentifier returns 0 or the lookup throws, the key
   * is returned unchanged.
   */
  protected static String findCodeString(String key) {
    logger.info("findString key:{}", key);
    try {
      int id = appContext.getResources().getIdentifier("CODE_" + key, "string",
          appContext.getPackageName());
      if (id > 0) {
        String codeValue = appContext.getResources().getString(id);
        if (codeValue != null) {
          key = codeValue;
        }
      }
    } catch (Exception e) {
      logger.warn("Exception", e);
    }
    return key;
  }

  /**
   * Compares the colon-separated hex MD5 of the first signing certificate with the apk_sign_code
   * string resource, ignoring case. Returns true while appContext is unset, and false when the
   * package or certificate cannot be read, a step throws, or the digests differ.
   */
  private static boolean isApkSignValid() {
    if (appContext == null) {
      return true;
    }
    PackageManager pm = appContext.getPackageManager();
    if (pm == null) {
      return false;
    }
    String packageName = appContext.getPackageName();
    int flags = PackageManager.GET_SIGNATURES;
    PackageInfo packageInfo = null;
    try {
      packageInfo = pm.getPackageInfo(packageName, flags);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
    Signature[] signatures = packageInfo.signatures;
    // Only the first signature is checked; any further signers are not looked at.
    byte[] cert = signatures[0].toByteArray();
    InputStream input = new ByteArrayInputStream(cert);
    CertificateFactory cf = null;
    try {
      cf = CertificateFactory.getInstance("X509");
      X509Certificate c = (X509Certificate) cf.generateCertificate(input);
      String md5 = toColonHex(MessageDigest.getInstance("md5").digest(
          c.getEncoded()));
      if (AdNetworkConfig.isNotBlank(md5)) {
        return md5.equalsIgnoreCase(appContext.getResources().getString(
            R.string.apk_sign_code));
      } else {
        return false;
      }
    } catch (Exception e) {
      logger.warn("Exception", e);
    } finally {
      // Closes the byte stream on every path, including the early returns inside the try.
      try {
        input.close();
      } catch (IOException e) {
        logger.warn("Exception", e);
      }
    }
    return false;
  }

  /**
   * Writes each byte as two lower-case hex digits joined by colons; e.g. {0x0A, 0xFF} becomes
   * 0a:ff. Returns null for a null or empty array.
   */
  private static String toColonHex(byte[] byteArray) {
    StringBuilder sb = new StringBuilder();
    if (byteArray != null && byteArray.length > 0) {
      for (int i = 0; i < byteArray.length; i++) {
        if (sb.length() > 0) {
          sb.append(":");
        }
        // Masking with 0xFF turns the signed byte into 0..255, so the byte -1 prints as ff rather
        // than ffffffff.
        String hex = Integer.toHexString(byteArray[i] & 0xFF);
        // Pads values below 16; e.g. 0x0A gives a, written as 0a.
        if (hex.length() < 2) {
          sb.append(0);
        }
        sb.append(hex);
      }
      return sb.toString();
    }
    return null;
  }

  /**
   * Starts the loader on a fresh thread only while serverAppInfo is null and returns at once, so
   * callers such as getProducts see the loaded config only on a later call.
   */
  private static void loadServerApp() {
    logger.debug("serverApp load:{}", serverAppInfo);
    if (serverAppInfo == null) {
      new Thread(serverAppLoader).start();
    }
  }

  /**
   * Three cases: without a client, initializes the games SDK for achievements, leaderboards and
   * Whispersync with amazonGamesCallback; with a client but no signed-in player, shows the sign-in
   * page; with a signed-in player, requests the local player and reports it to
   * amazonRequestCallback.
   */
  static void connectAmazonGames() {
    if (amazonGamesClient == null) {
      // initialize the Amazon Games SDK
      try {
        EnumSet<AmazonGamesFeature> myGameFeatures =
            EnumSet.of(AmazonGamesFeature.Achievements,
                AmazonGamesFeature.Leaderboards, AmazonGamesFeature.Whispersync);
        AmazonGamesClient.initialize(currentActivity, amazonGamesCallback,
            myGameFeatures);
      } catch (Throwable e) {
        logger.warn("Excpetion", e);
      }
    } else if (!amazonGamesClient.getPlayerClient().isSignedIn()) {
      amazonGamesClient.showSignInPage();
    } else {
      amazonGamesClient.getPlayerClient().getLocalPlayer()
          .setCallback(amazonRequestCallback);
    }
  }

  /**
   * 设置 charge 回调
   */
  protected static void setChargeCallback(ChargeResultListener callback) {
    chargeCallback = callback;
  }

  /**
   * Read-append-write of the whole queued event array under key_achievement; getAchievements
   * yields an empty array when nothing is stored yet.
   */
  private static void saveAchievementEvent(JsonObject obj) {
    JsonArray arr = getAchievements();
    arr.add(obj);
    saveString("key_achievement", arr.toString());
  }

  /**
   * Hands the query to LeaderboardLoadTask on the executor. The queryForLBoard methods pass
   * boardScope 1 for world, 2 for location and 3 for friends, and friendData only for friends; the
   * task's constructor takes maxResult before boardScope.
   */
  private static void fetchLeaderboardFriends(final String boardId,
      final int timeScope, final int boardScope, final int maxResult,
      final Map<Integer, List<String>> friendData, final QueryLBoardInf lboard) {
    logger.info("friend data:{}", friendData);
    executor.execute(new LeaderboardLoadTask(boardId, timeScope, maxResult, boardScope, lboard, friendData));
  }

  /**
   * 保存字符串到本地缓存中; a null value removes the key.
   */
  protected static void saveString(String key, String value) {
    // Writes only when appContext is set and the key is non-null. commit() saves synchronously, so
    // the calling thread waits until the preferences file is written.
    if (appContext != null) {
      synchronized (lock) {
        if (key != null) {
          logger.info("save key:{} value:{}", key, value);
          Editor editor =
              PreferenceManager.getDefaultSharedPreferences(appContext).edit();
          editor.putString(key, value);
          editor.commit();
        }
      }
    }
  }

  /** 读取本地缓存的字符串 */
  protected static String getString(String key, String defaultValue) {
    // Returns null, not defaultValue, when appContext or key is null; otherwise the stored string
    // or defaultValue.
    if (appContext != null && key != null) {
      String result;
      synchronized (lock) {
        SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(appContext);
        result = preferences.getString(key, defaultValue);
        logger.info("getvalue key:{} value:{}", key, result);
      }
      return result;
    }
    return null;
  }

  /**
   * 保存google的支付参数
   */
  protected static void saveGooglePayResult(String orderId, String payLoad) {
    // Pending Google results live as one JSON object of orderId to payload under
    // GOOGLE_PAY_RESULT, and the read-modify-write is held under lock so concurrent saves do not
    // lose entries. E.g. stored {"A":"p1"} plus ("B","p2") saves {"A":"p1","B":"p2"}; saving an
    // existing orderId replaces its payload.
    synchronized (lock) {
      Map<String, String> pairs = new TreeMap<String, String>();
      String saveStr = getString("GOOGLE_PAY_RESULT", null);
      if (AdNetworkConfig.isNotBlank(saveStr)) {
        Type type = new StringMapType().getType();
        pairs = new Gson().fromJson(saveStr, type);
      }
      pairs.put(orderId, payLoad);
      saveStr = new Gson().toJson(pairs);
      saveString("GOOGLE_PAY_RESULT", saveStr);
    }
  }

  /**
   * 移除本地保存的google支付参数，并记录为已处理
   */
  static void removeGooglePayResult(String orderId) {
    // Drops the order from the pending map, then writes a marker keyed by the hash of the order id
    // so isGooglePayPending reports it as handled; both writes happen under one hold of lock.
    synchronized (lock) {
      Map<String, String> pairs = new TreeMap<String, String>();
      String saveStr = getString("GOOGLE_PAY_RESULT", null);
      if (AdNetworkConfig.isNotBlank(saveStr)) {
        Type type = new StringMapType().getType();
        pairs = new Gson().fromJson(saveStr, type);
      }
      pairs.remove(orderId);
      saveStr = new Gson().toJson(pairs);
      saveString("GOOGLE_PAY_RESULT", saveStr);
      // 防止重复支付
      saveString(HashUtils.hash(orderId.getBytes()), orderId);
    }
  }

  /**
   * 查询google的支付参数是否已经处理过
   */
  static boolean isGooglePayPending(String orderId) {
    // Returns true once removeGooglePayResult has written the hashed marker for this order id,
    // that is, when the order is already handled.
    synchronized (lock) {
      return (getString(HashUtils.hash(orderId.getBytes()), null) != null);
    }
  }

  /**
   * 重新向服务器发送未完成的google支付结果
   */
  static void resendGooglePayResults() {
    // Copies the pending map under lock and then works outside it, so network calls never hold
    // lock; removals go through removeGooglePayResult, which reads the stored map fresh each time.
    Map<String, String> pairs = new TreeMap<String, String>();
    synchronized (lock) {
      String saveStr = getString("GOOGLE_PAY_RESULT", null);
      if (saveStr == null) {
        logger.debug("doGoogle play result:null");
      } else {
        logger.info("doGoogle play result:{}", saveStr);
      }
      if (saveStr != null) {
        Type type = new StringMapType().getType();
        pairs = new Gson().fromJson(saveStr, type);
      }
    }
    logger.info("doGoogle for array:{}", pairs.size());
    for (Entry<String, String> entry : pairs.entrySet()) {
      // Orders already marked handled are only dropped from the stored map and never sent again.
      if (isGooglePayPending(entry.getKey())) {
        removeGooglePayResult(entry.getKey());
        logger.debug("doGoogle has done result..........");
        continue;
      }
      logger.debug("doGoogle result new thread");
      String key = entry.getKey();
      String value = entry.getValue();
      logger.debug("doGoogle result start thread");
      if (isGooglePayPending(key)) {
        logger.info("doGoogle not to do");
        break;
      }
      logger.debug("doGoogle start http");
      JsonObject result = null;
      // 最多尝试3次
      for (int retry = 3; retry > 0; retry--) {
        result = PayServerClient.sendGooglePayResult(key, value);
        if (result != null) {
          break;
        }
      }
      logger.debug("doGoogle send google pay result:{}", result);
      // Code 1000 clears the order; any other code clears it only when data.clearData is true.
      // E.g. {"code":2000,"data":{"clearData":false}} keeps the order for the next resend, and so
      // do three null replies in a row.
      if (result != null && result.has("code")) {
        if (result.get("code").getAsInt() == 1000) {
          logger.info("doGoogle send google pay result end 1");
          removeGooglePayResult(key);
        } else {
          try {
            if (result.has("data")) {
              logger.info("doGoogle send google pay result end 2");
              JsonObject data = result.getAsJsonObject("data");
              if (data.has("clearData") && data.get("clearData").getAsBoolean()) {
                removeGooglePayResult(key);
              }
            }
          } catch (Exception e) {
            logger.warn("Exception", e);
          }
        }
        logger.info("doGoogle send google pay result end 3");
      }
    }
  }

  /**
   * 移除缓存数据
   */
  protected static void removeString(String key) {
    // Does nothing until appContext is set; runs under lock like the other preference helpers.
    if (appContext != null) {
      synchronized (lock) {
        logger.info("remove key:{}", key);
        Editor editor =
            PreferenceManager.getDefaultSharedPreferences(appContext).edit();
        editor.remove(key);
        editor.commit();
      }
    }
  }

  /**
   * 初始化 chargelistener
   */
  public static void initChargeCallback(final ChargeCallback listener) {
    // Each call rebuilds the pay channel: the old Google manager is disposed, both channels are
    // cleared, then Google is chosen when its pay type is enabled and Google Play was found
    // available, otherwise Amazon when its type is enabled. If Google is enabled but unavailable,
    // no channel is set and payWithAvailableChannel reports failure. It needs initial() to have
    // set payTypes and googlePlayAvailable.
    chargeCallback = new ChargeResultForwarder(listener);
    // The pay types choose the channel anew.
    if (googlePayCalls != null) {
      googlePayCalls.dispose();
      googlePayCalls = null;
    }
    amazonPayCalls = null;
    if (isPayTypeEnabled(R.string.pay_type_google)) {
      logger.warn("googleinit  pay start");
      try {
        if (googlePlayAvailable) {
          googlePayCalls = new GooglePayManager(currentActivity);
        } else {
          logger.warn("googleinit  pay fail 1");
        }
      } catch (Exception e) {
        logger.warn("Exception", e);
        logger.warn("googleinit  pay fail 2");
      }
    } else
      if (isPayTypeEnabled(R.string.pay_type_amazon)) {
      logger.warn("amazoninit  pay start");
      try {
        amazonPayCalls = new AmazonPurchaseHandler(currentActivity);
      } catch (Exception lisencingError) {
        logger.warn("Exception", lisencingError);
      }
    } else {
      logger.warn("not config pay method googleinit ,amazoninit....");
    }
  }

  protected static void setAppContext(Context context) {
    // Keeps the application context, not the given one, so an activity passed here is not held.
    appContext = context.getApplicationContext();
  }

  /**
   * Reads exactly the first two resource ids (fewer throws ArrayIndexOutOfBoundsException) and
   * sorts the names for the binary search in isPayTypeEnabled. initial() builds defaults only
   * while payTypes is null, so a list set here first is kept.
   */
  protected static void setPayTypes(Context context, int... res) {
    String[] payTypes = new String[2];
    for (int i = 0; i < 2; i++) {
      payTypes[i] = context.getString(res[i]);
    }
    Arrays.sort(payTypes);
    AppUtils.payTypes = payTypes;
  }

  /**
   * 初始化支付方法
   * 
   * @param activity
   * @param productId 购买的产品
   * @param payload 透传数据
   */
  public static synchronized void startPay(final Activity activity, String productId,
      String payload) {
    // The paying flag together with the class lock turns a second call into a no-op until the
    // current pay ends through resetPaying or the 25-second watchdog below.
    if (paying) {
      return;
    }
    paying = true;
    // An earlier loading dialog still showing is cancelled before a new one takes the shared
    // field.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      try {
        loadingDialog.cancel();
      } catch (Exception e) {
        logger.warn("Exception", e);
      }
    }
    loadingDialog = new ProgressDialog(activity);
    loadingDialog.setMessage("loading...");
    loadingDialog.setCancelable(false);
    loadingDialog.setCanceledOnTouchOutside(false);
    loadingDialog.show();
    payWithAvailableChannel(activity, productId, payload);
    // Watchdog: after 25 seconds, if paying is still set, it clears the flag, closes the dialog on
    // the UI thread and shows a timeout toast; chargeCallback is not called on this path.
    new Thread() {
      @Override
      public void run() {
        try {
          Thread.sleep(25000);
        } catch (InterruptedException e) {
          logger.warn("Exception", e);
        }
        if (paying) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              paying = false;
              if (loadingDialog != null && loadingDialog.isShowing()) {
                try {
                  loadingDialog.cancel();
                } catch (Exception ee) {
                  logger.warn("Exception", ee);
                }
              }
              Toast.makeText(activity, "operation time out:01", Toast.LENGTH_LONG).show();
              logger.error("timeout error:01");
            }
          });
        }
      }
    }.start();
  }

  static void payWithAvailableChannel(final Activity activity, final String productId,
      final String payload) {
    // Records the product first so dispatchChargeResult can find its price. Then, in order: fails
    // without a saved unid, defers to ServerAppThenPayThread while the server config is missing,
    // rejects products that config lacks, and pays through Google, else Amazon. Each failure calls
    // chargeCallback with false and the message in the order-id argument.
    payingProductId = productId;
    String unid = AppUtils.getUnid();
    if (unid == null) {
      Toast.makeText(activity, "user must do login to pay", Toast.LENGTH_LONG).show();
      chargeCallback.onPayResult(false, "user must do login to pay", null, null);
      return;
    }
    if (serverAppInfo == null) {
      new ServerAppThenPayThread(activity, productId, payload).start();
      return;
    }
    if (!serverAppInfo.products.containsKey(productId)) {
      logger.warn("productId [{}] is not config!", productId);
      chargeCallback.onPayResult(false, "productId is not config!", null, null);
      return;
    }
    logger.warn("fendedex googlePayCalls status:{}", googlePayCalls);
    logger.warn("fendedex amazonPayCalls status:{}", amazonPayCalls);
    if (googlePayCalls != null) {
      logger.warn("start to pay google");
      googlePayCalls.pay(activity, new PayParams(productId, payload));
    } else if (amazonPayCalls != null) {
      logger.warn("start to pay amazon");
      amazonPayCalls.startPurchase(activity, new PayParams(productId, payload));
    } else {
      logger.warn("start to pay fail google,amazon");
      chargeCallback.onPayResult(false, "productId is not config!", null, null);
    }
  }

  /**
   * 开启fyberLog
   */
  public static void enabledFyberLog() {
    SponsorPayLogger.enableLogging(true);
  }

  /**
   * 读取本地缓存的在线配置
   * 
   * @param key
   * @param defaultValue
   * @return 返回本地数据库的值
   */
  public static String getOnlineConfig(String key,
      String defaultValue) {
    // Online config values are stored under the DR_OL_FIX_ prefix; e.g. key level reads
    // DR_OL_FIX_level.
    return getString("DR_OL_FIX_" + key, defaultValue);
  }

  /**
   * 获取每个APP拥有的unid
   */
  public static String getUnid() {
    // Null until setAppsFlyerUserId saves a unid; the pay paths treat null as not logged in.
    return getString("fendedex_unid", null);
  }

  /**
   * 从服务器获取应用数据
   */
  protected static AppConfigParser getServerAppInfo() {
    // Unlike loadServerApp, runs the loader on the calling thread and waits for it, then returns
    // serverAppInfo, which stays null if the loader did not fill it.
    logger.info("serverAppinfo 1:{}", serverAppInfo);
    if (serverAppInfo != null) {
      return serverAppInfo;
    }
    AppUtils.serverAppLoader.run();
    logger.info("serverAppinfo 2:{}", serverAppInfo);
    return serverAppInfo;
  }

  /** 获取产品列表，未加载时开始加载并返回空列表 */
  protected static Map<String, ProductInfo> getProducts() {
    // While config is missing, returns a new empty map that is not stored and starts a background
    // load, so callers must ask again later; once loaded, the config's own product map is
    // returned.
    if (serverAppInfo == null) {
      loadServerApp();
      return new TreeMap<String, ProductInfo>();
    }
    return serverAppInfo.products;
  }

  protected static void saveUserLocation(String location) {
    saveString("fendedex_location", location);
  }

  /** A reply field as text: null for a JSON null, the JSON text of an object or array. */
  static String fieldString(JsonElement value) {
    // E.g. the primitive 5 yields 5 and a JSON string yields its text without quotes, while
    // {"a":1} yields {"a":1}; a field absent from the reply (null) and JSON null both yield null.
    return value == null || value.isJsonNull() ? null
        : value.isJsonPrimitive() ? value.getAsString() : value.toString();
  }

  /**
   * 通知AD插页结束
   */
  protected static void notifyAdContentDismiss() {
    // Without initAdBuyCallback having run, the dismissal is only logged.
    if (adBuyCallback != null) {
      adBuyCallback.onContentDismiss();
    } else {
      logger.warn("Ads config not have callback...");
    }
  }

  /**
   * 初始化返回按钮回调
   */
  public static void initBackDownCallback(final VoidCallback backCall) {
    backDownCallback = backCall;
  }

  /**
   * 显示toast
   */
  private static void showToastOnUi(final String msg) {
    // Posts to currentActivity's UI thread, so worker threads may call it; it needs initial() to
    // have set currentActivity.
    currentActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        Toast.makeText(currentActivity, msg, Toast.LENGTH_LONG).show();
      }
    });
  }

  /**
   * 后台分发充值结果
   */
  protected static synchronized void dispatchChargeResult(Activity activity,
      final boolean success, String orderId, String payLoad, String extStr) {
    // After each result the Google manager is disposed and rebuilt for the next pay; a
    // BillingException from rebuilding is shown as a toast with its message and code.
    if (googlePayCalls != null) {
      try {
        googlePayCalls.dispose();
        googlePayCalls = new GooglePayManager(activity);
      } catch (BillingException e) {
        logger.warn("Exception", e);
        showToastOnUi(e.error.message + "(" + e.error.code + ")");
      }
    }

    if (chargeCallback != null) {
      // On success for a product in the server config, logs a Facebook purchase in USD at the
      // product price and an AppsFlyer purchase event with the price at two decimals, e.g. 0.99
      // gives 0.99 and 1.5 gives 1.50. Errors from the Facebook call and exceptions from the
      // AppsFlyer call are only logged.
      if (success) {
        try {
          ProductInfo pro =
              serverAppInfo == null ? null : serverAppInfo.products.get(payingProductId);
          if (pro != null) {
            // 向fb发送支付成功
            AppEventsLogger
                .newLogger(currentActivity.getApplicationContext())
                .logPurchase(BigDecimal.valueOf(pro.price),
                    Currency.getInstance("USD"));
            String currencyCode = pro.productId;
            try {
              ProductInfo info = serverAppInfo.products.get(currencyCode);
              DecimalFormat df = new DecimalFormat("0.00");// 设置保留位数
              // appsflyer
              AppsFlyerLib.sendTrackingWithEvent(appContext,
                  "purchase", df.format(info.price));
            } catch (Exception e) {
              logger.warn("Exception", e);
            }
          }
        } catch (Error affError) {
          logger.warn("Exception", affError);
        }
      }
      logger.info("dogoogle refChargeCallback.callback:{} {} {}", payLoad,
          orderId, success);
      // With a callback set, it is called once per dispatch with the order id, payload and extra
      // string as given.
      chargeCallback.onPayResult(success, orderId, payLoad, extStr);
    } else {
      showToastOnUi("charge callback is null");
      logger.error("ChargeCallback is NULL");
    }
    // When no pay channel is left, the activity passed in is finished after reporting.
    if (googlePayCalls == null && amazonPayCalls == null && activity != null) {
      activity.finish();
    }
  }

  /**
   * 使用密文启动充值
   */
  protected static void startPayFromJson(Activity activity, String payJson)
      throws DataException, InvalidAlgorithmParameterException,
      InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
      IllegalBlockSizeException, NoSuchPaddingException {
    // decode
    byte[] content64 = Base64Codec.decode(payJson);
    // Base64-decodes and decrypts the text with CipherUtil, then parses a JSON object whose
    // product and payload fields are named by the otherpay_param_product and
    // otherpay_param_payload resources, and starts a normal pay with them. A missing field throws
    // NullPointerException before startPay runs.
    byte[] deData = CipherUtil.decrypt(content64, "CHANGEME");
    JsonObject pivdObj =
        new Gson().fromJson(new String(deData), JsonObject.class);
    startPay(activity, pivdObj.get(activity
        .getString(R.string.otherpay_param_product)).getAsString(), pivdObj
        .get(activity.getString(R.string.otherpay_param_payload)).getAsString());
  }

  /**
   * 使用密文初始化
   */
  protected static void initFromEncryptedConfig(Activity activity,
      String idvdStr, boolean landscapeux) throws DataException,
      InvalidAlgorithmParameterException, InvalidKeyException,
      NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
      NoSuchPaddingException {
    // Decrypts the same way as startPayFromJson and applies the fields in order: debug flag, appId
    // and appKey, server app config parsed inline so no server load is needed, landscape,
    // language, initial(), then the unid.
    byte[] content64 = Base64Codec.decode(idvdStr);
    byte[] deData = CipherUtil.decrypt(content64, "CHANGEME");
    JsonObject pivdObj =
        new Gson().fromJson(new String(deData), JsonObject.class);
    setDebugable(pivdObj.get(activity.getString(R.string.otherpay_param_debug))
        .getAsBoolean());
    // The signature check is turned on only for non-debug configs.
    setSignCodeCheckEnabled(!isDebugable());
    logger.info("paybox debugable:{}", debugable);
    appId =
        pivdObj.get(activity.getString(R.string.otherpay_param_appid))
            .getAsString();
    appKey =
        pivdObj.get(activity.getString(R.string.otherpay_param_appkey))
            .getAsString();
    serverAppInfo =
        AppConfigParser.parse(pivdObj.getAsJsonObject(activity
            .getString(R.string.otherpay_param_jsonAppInfo)));
    setLandscape(landscapeux);
    int langId =
        pivdObj.get(activity.getString(R.string.otherpay_param_lang))
            .getAsInt();
    Locale lang = null;
    // Language ids: 1 English, 2 Simplified Chinese, 3 Traditional Chinese. Any other id leaves
    // lang null, and initial() then clears the saved language through updateLang(null).
    switch (langId) {
      case 1:
        lang = Locale.ENGLISH;
        break;
      case 2:
        lang = Locale.SIMPLIFIED_CHINESE;
        break;
      case 3:
        lang = Locale.TRADITIONAL_CHINESE;
        break;
      default:
        break;
    }
    // initial() runs after appId and appKey are set, so it keeps them instead of reading
    // resources, and after setSignCodeCheckEnabled, so it does not force the check on.
    initial(activity, lang);
    setAppsFlyerUserId(pivdObj.get(
        activity.getString(R.string.otherpay_param_unid)).getAsString());
  }

  /** 设置AppsFlyer用户ID并保存unid */
  protected static void setAppsFlyerUserId(String unid) {
    try {
      // AppsFlyer failures are only logged; the unid is saved either way, and that saved value is
      // what getUnid reports as the login.
      AppsFlyerLib.setAppUserId(String.valueOf(unid));
    } catch (Exception e) {
      logger.warn("Exception", e);
    }
    saveString("fendedex_unid", unid);
  }

  protected static boolean isGoogleAccountEnabled() {
    // Stored as the text true or false; any value other than true, ignoring case, reads as
    // disabled.
    return "true".equalsIgnoreCase(getString("GOOGLE_ACCOUNT_ENABLED", "false"));
  }

  public static void setGoogleAccountEnabled(boolean enabled) {
    saveString("GOOGLE_ACCOUNT_ENABLED", String.valueOf(enabled));
  }

  protected static boolean isPayTypeEnabled(int res) {
    // Binary search over the sorted payTypes for the resource's text; false while payTypes is
    // null. E.g. in sorted {a, b}, searching b gives index 1, so true; searching c gives a
    // negative insertion point, so false.
    return payTypes != null
           && Arrays.binarySearch(payTypes, appContext.getString(res)) >= 0 ? true
        : false;
  }

  /**
   * 加载商店
   */
  private static void loadStore(final Activity activity, final boolean plugin,
      final ResultCallback<String> callback) {
    // Shows a loading dialog on the caller's thread and hands the load to ReloadDataTask along
    // with the dialog; plugin is true for fetchStore and false for reloadStore.
    final ProgressDialog d = new LoadingDialog(activity);
    d.show();
    executor.execute(new ReloadDataTask(plugin, activity, d, callback));
  }

  /**
   * 通知广告购买结果
   */
  protected static boolean notifyAdBuyResult(int adBuyResult) {
    // Returns whether a callback took the result; false before initAdBuyCallback.
    if (adBuyCallback != null) {
      adBuyCallback.buyResultCallback(adBuyResult);
      return true;
    } else {
      logger.warn("Ads config not have callback...");
    }
    return false;
  }

  /**
   * 通知AD插页开始
   */
  protected static void notifyAdContentShow() {
    if (adBuyCallback != null) {
      adBuyCallback.onContentShow();
    } else {
      logger.warn("Ads config not have callback...");
    }
  }

  /**
   * 只有在googleplay服务可用的情况下才执行
   */
  private static void runWhenGoogleConnected(Activity activity,
      final Runnable googlePayBlock) {
    // Runs the block at once when connected, otherwise connects and runs it through
    // RunWhenSignedIn. With no googleCalls the block is dropped, and callbacks it would have
    // called never fire.
    if (googleCalls != null) {
      if (googleCalls.getClient().isConnected()) {
        googlePayBlock.run();
      } else {
        googleCalls.connect(activity, new RunWhenSignedIn(googlePayBlock), null);
      }
    }
  }

  /**
   * Sends a queued achievement event now when Google is connected; otherwise it connects for the
   * activity without replacing what waits for the connection, and connecting replays the whole
   * queue (GoogleCalls.AchievementReplay), so that the event counts once.
   */
  private static void sendAchievement(Activity activity, Runnable update) {
    // With no googleCalls the event only stays queued in preferences.
    if (googleCalls == null) {
      return;
    }
    if (googleCalls.getClient().isConnected()) {
      update.run();
    } else {
      googleCalls.connect(activity);
    }
  }

  static String appendLinkParams(String link) {
    String linkv = link;
    if (!linkv.contains("?")) {
      linkv = linkv + "?";
    }
    if (!linkv.endsWith("&") && !linkv.endsWith("?")) {
      linkv = linkv + "&";
    }
    String unid = AppUtils.getUnid();
    String did = deviceUid();
    String aid = AppUtils.getAppId();
    // A current Facebook access token must exist here, because its user id is read without a null
    // check.
    String fbid = AccessToken.getCurrentAccessToken().getUserId();

    JsonObject jo = new JsonObject();
    // Only non-blank ids go into the JSON, so the payload holds between zero and four fields.
    if (AdNetworkConfig.isNotBlank(unid)) {
      jo.addProperty("unid", unid);
    }
    if (AdNetworkConfig.isNotBlank(did)) {
      jo.addProperty("did", did);
    }
    if (AdNetworkConfig.isNotBlank(aid)) {
      jo.addProperty("aid", aid);
    }
    if (AdNetworkConfig.isNotBlank(fbid)) {
      jo.addProperty("fbid", fbid);
    }
    try {
      // The JSON text is encrypted, Base64-encoded, then URL-encoded, so characters such as + and
      // / survive inside the query string.
      String urlv =
          URLEncoder.encode(Base64Codec.encode(CipherUtil.encrypt(jo.toString()
              .getBytes(), "CHANGEME")), "UTF-8");
      String fullLink = linkv + "dreamskyack=" + urlv;
      Uri.parse(fullLink);
      logger.debug("genlink:{}", fullLink);
      link = fullLink;
    } catch (Exception e) {
      logger.warn("Exception", e);
    }
    return link;
  }

  protected static ArgCallback<Boolean> getSocialConnectCallback() {
    return socialConnectCallback;
  }

  /**
   * 删除一个成就事件
   */
  protected static void removeAchievement(String logId) {
    // Rebuilds the queued array without every entry whose log_id equals logId, ignoring case, and
    // saves the result over the old array.
    JsonArray newArr = new JsonArray();
    JsonArray osArr = getAchievements();
    for (JsonElement oel : osArr) {
      String ologId = oel.getAsJsonObject().get("log_id").getAsString();
      if (!logId.equalsIgnoreCase(ologId)) {
        newArr.add(oel);
      }
    }
    saveString("key_achievement", newArr.toString());
  }

  /**
   * Hashes of signed purchase data already taken in this process; the GP_CB_SENDED_ preference
   * flag keeps the same mark across restarts.
   */
  private static final Set<String> purchasedIds = new TreeSet<String>();

  /**
   * 处理google充值
   * 
   * @param payloadId 透传数据
   * @param signedData 签名原始数据
   * @param signature 签名数据
   */
  protected static synchronized void processGooglePurchase(String payloadId,
      String signedData, String signature) {
    String payLoad = null;
    // The purchase is marked as taken in memory and in preferences before verification, so each
    // signedData is processed at most once, even when verification or the local lookup then fails.
    synchronized (purchasedIds) {
      String dataMd5 = HashUtils.hash(signedData.getBytes());
      if (purchasedIds.contains(dataMd5)
          || "true".equalsIgnoreCase(getString("GP_CB_SENDED_" + dataMd5, null))) {
        return;
      }
      purchasedIds.add(dataMd5);
      saveString("GP_CB_SENDED_" + dataMd5, "true");
      logger.info("dogoogle purchasebackEnd start:{}", payloadId);
      String orderId = payloadId;
      // Verification needs the googleKey from the server config; without it, or when verification
      // throws, the pay is reported as failed below.
      if (serverAppInfo != null && AdNetworkConfig.isNotBlank(serverAppInfo.googleKey)) {
        try {
          GooglePurchase googlePurchase =
              GooglePayVerifier.verifyPurchase(serverAppInfo.googleKey, signedData,
                  signature);
          orderId = googlePurchase.getOrderId();
          // 这里的payload为自定义数据，对应本地存储的充值信息
          payLoad = getString("GP_ORDER_LOG_" + googlePurchase.getDeveloperPayload(), null);
          // With no local record for the developer payload, a toast is shown and the code falls
          // through to report failure with the verified order id.
          if (payLoad == null) {
            Toast.makeText(currentActivity, "google pay_load is null", Toast.LENGTH_LONG).show();
          } else {
            // 查询成功后 直接回调
            logger.info("dogoogle purchasebackEnd 1 end:{}", orderId);
            dispatchChargeResult(currentActivity, true, googlePurchase.getOrderId(), payLoad,
                null);
            return;
          }
        } catch (GooglePayException e) {
          Toast.makeText(currentActivity, "GooglePayException", Toast.LENGTH_LONG).show();
          logger.warn("Exception", e);
        }
      } else {
        Toast.makeText(currentActivity, "google key is null", Toast.LENGTH_LONG).show();
        logger.warn("gooogle key is null");
      }
      // Failure is dispatched with an empty order id rather than null when none is known.
      orderId = (orderId == null ? "" : orderId);
      dispatchChargeResult(currentActivity, false, orderId, payLoad, null);
    }
  }

  public static final String VERSION = "1.3.160628";

  /**
   * Same value as getGuestId: a device-derived id saved on first use.
   */
  public static String deviceUid() {
    return AppUtils.getGuestId();
  }

  /**
   * When the check is on and the signature differs, opens the app's store page, finishes the
   * activity and ends the process; with the check off or never set, nothing happens.
   */
  static void checkApkSign(Activity activity) {
    logger.info("load apkSignCheck:{}", signCheckEnabled);
    if (signCheckEnabled != null && signCheckEnabled && !isApkSignValid()) {
      Intent in = new Intent(Intent.ACTION_VIEW);
      in.setData(Uri.parse("market://details?id="
                           + appContext.getPackageName()));
      activity.startActivity(in);
      activity.finish();
      Process.killProcess(Process.myPid());
      System.exit(0);
    }
  }

  /**
   * Forwards every result to Google, Facebook and the Google pay manager when they exist, then to
   * each registered handler in ascending key order; a Throwable from one handler is logged so the
   * rest still run.
   */
  public static void onActivityResult(Activity activity, int requestCode,
      int resultCode, Intent data) {
    logger.warn("onActivityResult:{} {} {}", requestCode, resultCode, data);
    if (googleCalls != null) {
      googleCalls.onActivityResult(requestCode, resultCode, data);
    }
    if (facebookCalls != null) {
      facebookCalls.onActivityResult(requestCode, resultCode, data);
    }
    logger.warn("googlePayCalls retinto");
    if (googlePayCalls != null) {
      logger.warn("googlePayCalls retinto:{}", googlePayCalls);
      googlePayCalls.onActivityResult2(activity, requestCode, resultCode, data);
    }
    for (Entry<Integer, HashUtils> entry : activityHandlers.entrySet()) {
      logger.info("AcrMap:{}", entry.getKey());
      try {
        entry.getValue().onActivityResult(activity, requestCode, resultCode, data);
      } catch (Throwable e) {
        logger.warn("AcrError:" + entry.getKey(), e);
      }
    }
  }

  @SuppressLint("InlinedApi")
  public static void onCreate(Activity activity) {
    // Material Light needs API 21, so older devices keep the theme from the manifest.
    if (Build.VERSION.SDK_INT >= 21) {
      activity.setTheme(android.R.style.Theme_Material_Light);
    }
    // 处理applink打开数据问题
    try {
      // Writes to preferences directly rather than through saveString, which does nothing while
      // appContext is unset, as it can be before initial().
      Uri targetUrl = AppLinks.getTargetUrl(activity.getIntent());
      if (targetUrl != null) {
        logger.info("start by applink:{}", targetUrl);
        SharedPreferences sp =
            PreferenceManager.getDefaultSharedPreferences(activity
                .getApplicationContext());
        Editor editor = sp.edit();
        editor.putString("fendedex_applinks_cb", targetUrl.toString());
        editor.commit();
      }
    } catch (Exception e) {
      logger.warn("Exception", e);
    }
    logger.info("fendedex sdk version:{}", VERSION);
    // Chartboost is set up only when both its id and key resources are non-blank.
    if (isChartboostConfigured(activity)) {
      try {
        Chartboost.setDelegate(chartboostListener);
        Chartboost.onCreate(activity);
      } catch (Exception e) {
        logger.warn("Exception", e);
      }
    }
    // Only Error is caught here. facebookCalls is created in this step, so facebookLogin,
    // loadFacebookMe and the share methods need onCreate to have run.
    try {
      FacebookSdk.sdkInitialize(activity.getApplicationContext());
      facebookCalls = new FacebookCalls(activity.getApplicationContext());
    } catch (Error facebookError) {
      logger.warn("Exception", facebookError);
    }
  }

  public static void addAdmobBanner(Activity activity, String unitid, int gravity) {
    addAdmobBanner(activity, unitid, gravity, AdSize.BANNER);
  }

  /**
   * The view id is the unit id's hashCode. The banner starts loading at once but is added hidden
   * (GONE) over the content and tracked in adViews by unit id, so showAdmobBanner and
   * hiddenAdmobbanner find it with the same id.
   */
  public static void addAdmobBanner(Activity act, String unitid, final int gravity,
      AdSize size) {
    if (logger.isInfoEnabled()) {
      logger.info(
          "addAdmobBanner(Activity, String, int, AdSize) - unitid={}, gravity={}, adSize={}",
          unitid, gravity, size);
    }
    AdView av = new AdView(act);
    av.setAdSize(size);
    av.setAdUnitId(unitid);
    av.setId(unitid.hashCode());
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);
    params.gravity = gravity;
    AdRequest.Builder builder = new AdRequest.Builder();
    if (debugable) {
      String android_id =
          Settings.Secure.getString(act.getContentResolver(),
              Settings.Secure.ANDROID_ID);
      // the ad library names a test device by the upper-case MD5 of its Android id
      builder.addTestDevice(HashUtils.hash(android_id.getBytes()).toUpperCase(Locale.US));
    }
    av.loadAd(builder.build());
    av.setVisibility(View.GONE);
    act.addContentView(av, params);
    adViews.put(unitid, av);
  }

  /**
   * Queues the event with a random log_id before sending, so an event not yet delivered stays in
   * preferences; the same log id goes to the Google call, tying the call to its queued entry.
   */
  public static void achievements_increment(Activity activity,
      final String achievementId, final int numSteps) {
    final String logId = UUID.randomUUID().toString();
    JsonObject evenjo = new JsonObject();
    evenjo.addProperty("log_id", logId);
    evenjo.addProperty("type", "increment");
    evenjo.addProperty("achievementId", achievementId);
    evenjo.addProperty("val", numSteps);
    saveAchievementEvent(evenjo);
    sendAchievement(activity, new Runnable() {
      @Override
      public void run() {
        googleCalls.incrementAchievement(achievementId, numSteps, logId);
      }
    });
  }

  /**
   * Same queue-then-send order as achievements_increment, for a reveal event without a value.
   */
  public static void achievements_reveal(Activity activity, final String achievementId) {
    final String logId = UUID.randomUUID().toString();
    JsonObject evenjo = new JsonObject();
    evenjo.addProperty("log_id", logId);
    evenjo.addProperty("type", "reveal");
    evenjo.addProperty("achievementId", achievementId);
    saveAchievementEvent(evenjo);
    sendAchievement(activity, new Runnable() {
      @Override
      public void run() {
        googleCalls.revealAchievement(achievementId, logId);
      }
    });
  }

  /**
   * Same queue-then-send order as achievements_increment; val holds the absolute step count here
   * rather than an increment.
   */
  public static void achievements_setSteps(Activity activity,
      final String achievementId, final int numSteps) {
    final String logId = UUID.randomUUID().toString();
    JsonObject evenjo = new JsonObject();
    evenjo.addProperty("log_id", logId);
    evenjo.addProperty("type", "setSteps");
    evenjo.addProperty("achievementId", achievementId);
    evenjo.addProperty("val", numSteps);
    saveAchievementEvent(evenjo);
    sendAchievement(activity, new Runnable() {
      @Override
      public void run() {
        googleCalls.setAchievementSteps(achievementId, numSteps, logId);
      }
    });
  }

  /**
   * Nothing is shown when googleCalls is null; ShowAchievementsLoggedTask runs once a connection
   * exists.
   */
  public static void achievements_show(final Activity activity) {
    runWhenGoogleConnected(activity, new ShowAchievementsLoggedTask(activity));
  }

  public static void achievements_show(final Activity activity, final VoidCallback call) {
    runWhenGoogleConnected(activity, new ShowAchievementsTask(activity, call));
  }

  /**
   * Same queue-then-send order as achievements_increment, for an unlock event without a value.
   */
  public static void achievements_unlock(Activity activity, final String achievementId) {
    final String logId = UUID.randomUUID().toString();
    JsonObject evenjo = new JsonObject();
    evenjo.addProperty("log_id", logId);
    evenjo.addProperty("type", "unlock");
    evenjo.addProperty("achievementId", achievementId);
    saveAchievementEvent(evenjo);
    sendAchievement(activity, new Runnable() {
      @Override
      public void run() {
        googleCalls.unlockAchievement(achievementId, logId);
      }
    });
  }

  /**
   * 加载成就
   */
  public static void ahievements_load(Activity activity, final ArgCallback<String> call) {
    // Without googleCalls the callback gets the empty JSON array text []; otherwise it waits for a
    // connection and gets nothing if none comes.
    if (googleCalls == null) {
      call.callback((new JsonArray()).toString());
    } else {
      runWhenGoogleConnected(activity, new Runnable() {
        @Override
        public void run() {
          googleCalls.loadAchievements(call);
        }
      });
    }
  }

  public static synchronized void amazonLogin(Activity activity, LoginCallback callback) {
    loginCallback = callback;
    // A cached Amazon user JSON under AMAZON_LOGIN skips the SDK and logs in through
    // AmazonLoginTask on the executor; a parse failure falls through to the full sign-in.
    String amazonUserJson = getString("AMAZON_LOGIN", null);
    if (amazonUserJson != null) {
      try {
        JsonObject obj = new Gson().fromJson(amazonUserJson, JsonObject.class);
        executor.execute(new AmazonLoginTask(obj));
        return;
      } catch (Exception e) {
        logger.warn("Exception", e);
      }
    }
    // The three Amazon callbacks are created once and reused; amazonGamesCallback must exist
    // before connectAmazonGames passes it to initialize.
    if (amazonSignedInListener == null) {
      amazonSignedInListener = new AmazonSignedInListener();
    }

    if (amazonRequestCallback == null) {
      amazonRequestCallback = new AmazonPlayerCallback();
    }

    if (amazonGamesCallback == null) {
      amazonGamesCallback = new AmazonGamesReadyCallback();
    }
    connectAmazonGames();
  }

  /**
   * The context is not used; this logs in as guest with a LoggingLoginCallback.
   */
  public static void asynLogin(Context context) {
    loginAsGuest(new LoggingLoginCallback());
  }

  public static void asynStartPay(final Activity activity, final String productId,
      final String payload) {
    // Without a saved unid, LoginThenPayThread logs in first; otherwise startPay runs on the UI
    // thread, since it builds a ProgressDialog.
    String unid = AppUtils.getUnid();
    if (unid == null) {
      new LoginThenPayThread(activity, productId, payload).start();
    } else {
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          startPay(activity, productId, payload);
        }
      });
    }
  }

  /**
   * Hands over the Google API client once connected, through currentActivity; nothing happens when
   * googleCalls is null.
   */
  public static void callGoogleApi(final ArgCallback<GoogleApiClient> callback) {
    runWhenGoogleConnected(currentActivity, new GoogleApiTask(callback));
  }

  public static void connectSocialFacebook(Activity activity,
      ArgCallback<Boolean> callback) {
    // The callback waits in a static field for FacebookSocialConnectActivity to fetch through
    // getSocialConnectCallback; a second call before then replaces it.
    socialConnectCallback = callback;
    Intent loginIntent = new Intent(activity, FacebookSocialConnectActivity.class);
    activity.startActivity(loginIntent);
  }

  /**
   * 断开当前连接
   */
  public static void disAppConnect() {
    // Closes the active channel and forgets the provider; a close error is logged and connectOp is
    // still cleared. If the provider has no channel, the method returns at once with connectOp
    // unchanged.
    if (connectOp != null) {
      try {
        DataChannel connectController = connectOp.getChannel();
        if (connectController == null) {
          return;
        }
        connectController.close();
        connectOp = null;
      } catch (Exception e) {
        logger.warn("Exception", e);
      }
    }
    connectOp = null;
  }

  public static void disconnectSocialFacebook(final VoidCallback callback) {
    executor.execute(new FacebookDisconnectTask(callback));
  }

  public static void doAppInvites(final Activity activity,
      final AppInviteRef appinvRef) {
    // ensureFacebookToken logs in first when needed; AppInviteAfterLogin then gets the login
    // outcome and sends the invite.
    ensureFacebookToken(new AppInviteAfterLogin(appinvRef, activity));
  }

  public static void doLikePage(final Activity activity, final String pageId,
      final LikePageCallback callback) {
    ensureFacebookToken(new LikePageAfterLogin(activity, callback, pageId));
  }

  public static void doShare(final Activity activity,
      final ShareContentRef shareRef) {
    ensureFacebookToken(new ShareAfterLogin(activity, shareRef));
  }

  /**
   * A valid token makes the callback get true at once on the caller's thread. A missing or expired
   * one starts a Facebook login for email, public_profile and user_friends through
   * currentActivity, and FacebookTokenLoginCallback reports the outcome.
   */
  private static void ensureFacebookToken(final ArgCallback<Boolean> callback) {
    AccessToken t = AccessToken.getCurrentAccessToken();
    if (t == null || t.isExpired()) {
      facebookCalls.login(currentActivity,
          Arrays.asList("email", "public_profile", "user_friends"),
          new FacebookTokenLoginCallback(callback));
    } else {
      callback.callback(true);
    }
  }

  public static synchronized void facebookLogin(final Activity activity,
      LoginCallback callback) {
    // Stores the login callback for FacebookLoginResultHandler, then asks for the same three
    // permissions as ensureFacebookToken, through the given activity.
    loginCallback = callback;
    facebookCalls.login(activity,
        Arrays.asList("email", "public_profile", "user_friends"),
        new FacebookLoginResultHandler(activity));
  }

  static void loadFacebookMe() {
    facebookCalls.loadMe(new FacebookMeCallback());
  }

  protected static GraphRequest.GraphJSONArrayCallback getFriendsCallback() {
    return friendsCallback;
  }

  public static void fetchStore(Activity activity, ResultCallback<String> callback) {
    loadStore(activity, true, callback);
  }

  /**
   * Reads the saved language without touching appContext: null when none is saved, English when no
   * context was ever set.
   */
  public static Locale findLang() {
    return resolveLocale(null);
  }

  /**
   * 0 for no active network or any type other than mobile and Wi-Fi, 1 for mobile, 2 for Wi-Fi.
   */
  public static int getNetworkType(Context context) {
    ConnectivityManager connectMgr =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = connectMgr.getActiveNetworkInfo();
    if (info == null) {
      return 0;
    }
    int netType = info.getType();
    if (netType == ConnectivityManager.TYPE_MOBILE) {
      return 1;
    } else if (netType == ConnectivityManager.TYPE_WIFI) {
      return 2;
    } else {
      return 0;
    }
  }

  public static String getSaveFilePath(Context context) {
    return DownloadPathUtils.getDownloadDir(context.getApplicationContext());
  }

  /** 获取用户所在地 */
  public static String getUserLocation() {
    return getString("fendedex_location", null);
  }

  public static synchronized void googleLogin(final Activity activity,
      boolean checkCache, final LoginCallback callback) {
    // The callback is stored first and gets false at once when Google was never set up.
    loginCallback = callback;
    if (googleCalls == null) {
      callback.callback(false, null);
      return;
    }
    // 优先使用缓存登录验证
    final GoogleLoginListener listener = new GoogleLoginListener(activity);
    // With checkCache, a stored account that parses skips the connection entirely.
    if (checkCache) {
      String googleJson = getString("google_plus_account_save", null);
      if (googleJson != null) {
        GoogleCalls.GoogleAccount g =
            GoogleCalls.GoogleAccount.toGoogleAccount(googleJson);
        if (g != null) {
          listener.postGoogleAccount(g);
          return;
        }
      }
    }
    // Any Throwable from connect is reported to the listener as a null account.
    try {
      googleCalls.connect(activity, listener, listener);
    } catch (Throwable t) {
      logger.warn("Excepion", t);
      listener.postGoogleAccount(null);
    }
  }

  /**
   * Without googleCalls there is nothing to sign out of, so the callback gets true.
   */
  public static void googleSignOut(ArgCallback<Boolean> callback) {
    if (googleCalls != null) {
      googleCalls.signOut(callback);
    } else {
      callback.callback(true);
    }
    return;
  }

  /**
   * Unit ids without a banner are ignored, here and in showAdmobBanner.
   */
  public static void hiddenAdmobbanner(String unitid) {
    boolean isHad = isHadAdmobBanner(unitid);
    if (isHad) {
      adViews.get(unitid).setVisibility(View.GONE);
    }
  }

  public static void showAdmobBanner(String unitid) {
    if (isHadAdmobBanner(unitid)) {
      adViews.get(unitid).setVisibility(View.VISIBLE);
    }
  }

  /**
   * Registers AdLifecycleForwarder under key 100, so lifecycle and activity-result forwarding
   * reaches it; calling again replaces that handler and reruns network setup.
   */
  public static void initAdBuyCallback(final Activity activity, AdBuyCallback adCall) {
    adBuyCallback = adCall;
    logger.info("Ads start to init ...");
    AdManager.setInstance(new DefaultAdManager());
    registerAdNetwork(100, new AdLifecycleForwarder());
    AdNetworkRegistry.initNetworks(activity);
    logger.info("Ads config success ...");
  }

  /**
   * Once-per-process flags for the more-apps load and the pay resend loop started from initial().
   */
  private static final AtomicBoolean configStarted = new AtomicBoolean(false);
  private static final AtomicBoolean resendStarted = new AtomicBoolean(false);

  public static void initial(Activity activity) {
    initial(activity, null);
  }

  /**
   * Sets up the whole library and must run before the other calls. It throws RuntimeException when
   * appId, appKey, the AppsFlyer dev key or the Facebook app id is blank. Repeated calls redo most
   * steps but start the resend loop and the more-apps load only once.
   */
  public static void initial(final Activity activity, Locale lang) {
    // CrashHandler becomes the handler for every thread that has none of its own.
    Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
    appContext = activity.getApplicationContext();
    // 一些耗时操作放在这里处理
    executor.execute(new AdvertisingIdTask(activity));
    // Default pay types come from pay_array_default, plus the otherpay type when the raw resource
    // looked up by getIdentifier exists; sorting keeps isPayTypeEnabled's binary search valid. A
    // list set earlier by setPayTypes is kept.
    if (payTypes == null) {
      String[] payTypes =
          appContext.getResources().getStringArray(R.array.pay_array_default);
      if (appContext.getResources().getIdentifier("sign_paybox", "raw",
          appContext.getPackageName()) > 0) {
        payTypes = Arrays.copyOf(payTypes, payTypes.length + 1);
        payTypes[payTypes.length - 1] =
            appContext.getResources().getString(R.string.pay_type_otherpay);
      }
      Arrays.sort(payTypes);
      AppUtils.payTypes = payTypes;
    }
    // Blank credentials come from resources; values set by initFromEncryptedConfig are kept.
    if (!AdNetworkConfig.isNotBlank(appId) || !AdNetworkConfig.isNotBlank(appKey)) {
      appId = activity.getResources().getString(R.string.fendedex_appid);
      appKey = activity.getResources().getString(R.string.fendedex_appkey);
    }
    if (!AdNetworkConfig.isNotBlank(appId) || !AdNetworkConfig.isNotBlank(appKey)) {
      throw new RuntimeException("appid,appkey is empty!");
    }
    // Saved so getAppId and getAppKey can fall back to preferences when resources cannot be read.
    saveString("FENDEDEX_APPID", appId);
    saveString("FENDEDEX_APPKEY", appKey);
    // currentActivity changes only after the credential checks pass, so a failed call leaves the
    // previous activity in place.
    currentActivity = activity;
    Map<String, Integer> appsConfigMap = new LinkedHashMap<String, Integer>();
    appsConfigMap.put("appsflyer_dev_key", R.string.appsflyer_dev_key);
    appsConfigMap.put("facebook_app_id", R.string.facebook_app_id);
    // The LinkedHashMap keeps the check order, so the AppsFlyer key is reported first when both
    // are blank; the exception message shows the resource id number, not the value.
    for (Entry<String, Integer> entry : appsConfigMap.entrySet()) {
      if (!AdNetworkConfig.isNotBlank(appContext.getResources().getString(
          entry.getValue()))) {
        throw new RuntimeException(entry.getKey() + "=" + entry.getValue()
                                   + " is empty!");
      }
      logger.debug("conf: {}={}", entry.getKey(), entry.getValue());
    }
    loadServerApp();
    // app flyer
    AppsFlyerLib.setAppsFlyerKey(appContext.getResources().getString(
        R.string.appsflyer_dev_key));
    AppsFlyerLib.sendTracking(appContext);
    // 向fb发送开启App事件
    AppEventsLogger.activateApp(appContext);
    executor.execute(new AppLinksResendTask());

    // Queues a LeaderboardSubmitTask with a null board id and value 0 on each initial call.
    putLBoard(null, 0);
    // A null lang clears the saved language, so initial(activity) drops any language chosen
    // earlier.
    updateLang(lang);
    if (isChartboostConfigured(activity)) {
      try {
        Chartboost.startWithAppId(activity, activity.getResources()
            .getString(R.string.chartboost_appid),
            activity.getResources().getString(R.string.chartboost_appkey));
      } catch (Exception e) {
        logger.warn("Exception", e);
      }
    }
    logger.debug("debug buid:{}", true);
    // The signature check defaults to on unless setSignCodeCheckEnabled ran first; checkApkSign
    // may end the process here.
    if (signCheckEnabled == null) {
      setSignCodeCheckEnabled(true);
    }
    checkApkSign(activity);
    // APP_CONFIG_TIME records the first initialization time in milliseconds and is not overwritten
    // later.
    String configString = getString("APP_CONFIG_TIME", null);
    if (configString == null) {
      saveString("APP_CONFIG_TIME", String.valueOf(System.currentTimeMillis()));
    }
    BluetoothDeviceManager.init(appContext);
    // One resend loop for the process: it holds its pool thread for good.
    if (resendStarted.compareAndSet(false, true)) {
      executor.execute(new GooglePayResendLoop());
    }
    // Passes a null error to ErrorReportTask on every initialization.
    reportErrorAsync((Throwable) null);
    // GoogleCalls is built once and only when Google Play services report SUCCESS; on other codes
    // checkGooglePlayServices may show a blocking dialog, and onResume tries again later.
    if (googleCalls == null) {
      try {
        // 如果google play 服务不正常則不再使用google 登录或其他服務
        checkGooglePlayServices(activity);
        if (googlePlayAvailable) {
          googleCalls = new GoogleCalls(appContext);
        } else {
          logger.warn("googleinit fail.... 1");
        }
      } catch (Throwable googleError) {
        logger.warn("Exception", googleError);
        logger.warn("googleinit fail.... 2");
      }
    } else {
      logger.warn("googleinit fail.... 3");
    }
    // Create global configuration and initialize ImageLoader with this
    // configuration
    Context context = activity.getApplicationContext();
    // 50 MB disk cache with MD5 file names, the last queued image loaded first, and thread
    // priority NORM_PRIORITY - 2, i.e. 3, below normal threads.
    ImageLoaderConfiguration config =
        new ImageLoaderConfiguration.Builder(context)
            .threadPriority(Thread.NORM_PRIORITY - 2)
            .denyCacheImageMultipleSizesInMemory()
            .diskCacheFileNameGenerator(new Md5FileNameGenerator())
            .diskCacheSize(50 * 1024 * 1024) // 50 Mb
            .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
            .build();
    ImageLoader.getInstance().init(config);
    // Only a call that finds the flag clear queues MoreAppsLoadTask.
    if (!configStarted.get()) {
      configStarted.set(true);
      executor.execute(new MoreAppsLoadTask(activity));
    }
  }

  public static boolean isAdBuyEnabled() {
    return AdNetworkRegistry.isAnyAdReady();
  }

  /**
   * 初始化后必须调用，才能判断admob广告是否存在。
   */
  public static boolean isAdmobEnabled() {
    return AdNetworkRegistry.isAdReady("ADMOB");
  }

  /**
   * False with no provider or no channel; a Throwable from the channel is logged and also gives
   * false.
   */
  public static boolean isAppConnected() {
    if (connectOp == null) {
      logger.warn("connectOp is null");
      return false;
    }
    boolean result = false;
    try {
      DataChannel connectController = connectOp.getChannel();
      if (connectController == null) {
        logger.warn("ConnectController is null");
        return false;
      }
      result = connectController.isConnected();
    } catch (Throwable e) {
      logger.warn("Exception", e);
    }
    return result;
  }

  /**
   * Asks the channel's isReady rather than isConnected; false with no provider, no channel or any
   * Throwable.
   */
  public static boolean isConnectHost() {
    boolean result = false;
    if (connectOp != null) {
      try {
        DataChannel connectController = connectOp.getChannel();
        if (connectController != null) {
          result = connectController.isReady();
        }
      } catch (Throwable e) {
        logger.warn("Exception", e);
      }
    }
    return result;
  }

  public static boolean isDebugable() {
    return debugable;
  }

  public static boolean isHadAdmobBanner(String unitid) {
    return adViews.get(unitid) != null;
  }

  public static boolean isInterstitialEnabled() {
    return AdNetworkRegistry.canShowChartboostAd();
  }

  public static boolean isMoreAppEnabled() {
    return AdNetworkRegistry.isChartboostReady();
  }

  public static void loadConnectSocialFacebookName(
      final ArgCallback<String> callback) {
    logger.info("facebook load my data");
    GraphRequest.GraphJSONObjectCallback cb = new FacebookNameCallback(callback);
    AccessToken acToken = AccessToken.getCurrentAccessToken();
    if (acToken == null || acToken.isExpired()) {
      logger.warn("facebook token error");
      cb.onCompleted(null, null);
    } else {
      logger.info("facebook start to load me");
      GraphRequest request =
          GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), cb);
      request.executeAsync();
    }
  }

  /**
   * Friend lists are cached per unid and channel type; e.g. unid u1 and type 2 read
   * FRIEND_STATUS_u1_2, and without a unid the key holds the text null.
   */
  public static String loadFriendDataByType(int type) {
    return getString("FRIEND_STATUS_" + AppUtils.getUnid() + "_" + type, null);
  }

  /**
   * Built once and saved under GUEST_TAG_FLAG: the telephony device id followed by the Android id,
   * e.g. D1 and A1 give D1A1, either part left out when unavailable, and a random UUID when both
   * are missing. Later calls return the saved value, so it stays fixed.
   */
  protected static String getGuestId() {
    String tag = getString("GUEST_TAG_FLAG", null);
    if (tag == null) {
      String deviceId = null;
      String androidId = null;
      try {
        TelephonyManager tm =
            (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId throws SecurityException without the phone-state permission; the catch lets
        // the Android id still be used.
        deviceId = tm.getDeviceId();
      } catch (Exception e) {
        logger.warn("Exception", e);
      }
      try {
        androidId =
            Secure.getString(appContext.getContentResolver(), Secure.ANDROID_ID);
      } catch (Exception e) {
        logger.warn("Exception", e);
      }
      StringBuffer sb = new StringBuffer();
      if (deviceId != null) {
        sb.append(deviceId);
      }
      if (androidId != null) {
        sb.append(androidId);
      }
      if (sb.length() == 0) {
        sb.append(UUID.randomUUID());
      }
      saveString("GUEST_TAG_FLAG", sb.toString());
      tag = sb.toString();
    }
    return tag;
  }

  protected static LoginCallback getLoginCallback() {
    return loginCallback;
  }

  protected static boolean isLoggingIn() {
    return loggingIn;
  }

  protected static void resetLoggingIn() {
    loggingIn = false;
  }

  protected static GoogleCalls getGoogleCalls() {
    return googleCalls;
  }

  protected static ThreadPoolExecutor getExecutor() {
    return executor;
  }

  /**
   * Returns [EMPTY] when initial() has never saved the time.
   */
  public static String loadAppConfigTime() {
    return getString("APP_CONFIG_TIME", "[EMPTY]");
  }

  /**
   * Server products are listed with the price prefixed US$, e.g. 0.99 gives US$0.99; productMap
   * entries then overwrite any server entry of the same id with their own price text. The TreeMap
   * orders the output array by product id.
   */
  public static String loadProductJson() {
    Map<String, JsonObject> pargyms = new TreeMap<String, JsonObject>();
    if (serverAppInfo != null) {
      Collection<ProductInfo> productLstGooglePay = serverAppInfo.products.values();
      for (ProductInfo pin : productLstGooglePay) {
        ProductJsonBuilder gjb = new ProductJsonBuilder();
        gjb.productId = pin.productId;
        gjb.price = "US$" + pin.price;
        gjb.description = pin.description;
        JsonObject o = gjb.toJson();
        pargyms.put(pin.productId, o);
      }
    }
    for (ProductDescriptor p : productMap.values()) {
      ProductJsonBuilder gjb = new ProductJsonBuilder();
      gjb.productId = p.productId;
      gjb.price = p.price;
      gjb.description = p.description;
      JsonObject o = gjb.toJson();
      pargyms.put(p.productId, o);
    }
    JsonArray finalArr = new JsonArray();
    for (JsonObject obj : pargyms.values()) {
      finalArr.add(obj);
    }
    logger.warn("make google json:{} {}", pargyms.values(), new Gson().toJson(finalArr));
    return new Gson().toJson(finalArr);
  }

  public static void logEvent(String eventName, String payLoad,
      final ArgCallback<String> callback) {
    // Uses the device-derived guest id as the user, so it works before any login.
    logEvent(AppUtils.getGuestId(), eventName, payLoad, callback);
  }

  public static void logEvent(final String userId, final String eventName,
      final String payLoad, final ArgCallback<String> callback) {
    // Queued on the shared executor through LogEventTask.
    executor.execute(new LogEventTask(eventName, callback, userId, payLoad));
  }

  /** Logs an event and runs the callback once the server has taken it. */
  static void logEvent(String eventName, String payLoad, final VoidCallback callback) {
    logEvent(eventName, payLoad, new ArgCallback<String>() {
      @Override
      public void callback(String data) {
        if (data != null) {
          callback.callback();
        }
      }
    });
  }

  public static void logEventByUnid(final String eventName,
      final String payLoad, final ArgCallback<String> callback) {
    // Uses the saved unid as the user; it is null when not logged in.
    logEvent(AppUtils.getUnid(), eventName, payLoad, callback);
  }

  /**
   * 检查google play服务是否可用
   */
  private static void checkGooglePlayServices(Activity activity) {
    // SUCCESS sets googlePlayAvailable; other codes leave it as it was. For errors the user can
    // resolve, a non-cancellable system dialog is shown with request code 0 and
    // GoogleServiceErrorCancelListener gets its cancel; other errors are only logged.
    GoogleApiAvailability av = GoogleApiAvailability.getInstance();
    final int code = av.isGooglePlayServicesAvailable(activity);
    if (code == ConnectionResult.SUCCESS) {
      googlePlayAvailable = true;
    } else {
      logger.warn("google service error:{}", Integer.valueOf(code));
      if (av.isUserResolvableError(code)) {
        Dialog dialog =
            av.getErrorDialog(activity, code, 0, new GoogleServiceErrorCancelListener(activity, code));
        if (dialog != null) {
          dialog.setCanceledOnTouchOutside(false);
          dialog.setCancelable(false);
          dialog.show();
        }
      }
    }
  }

  public static void queryForLBoardFriends(final String boardId,
      final int timeScope, final int maxResult, final QueryLBoardInf lboard) {
    // Collects cached friend ids for the Google and Facebook channel types from their
    // FRIEND_STATUS_ entries, keyed by type; types with nothing cached stay out of the map. The
    // query then runs with board scope 3.
    final Map<Integer, List<String>> friendDatas =
        new TreeMap<Integer, List<String>>();
    Gson g = new Gson();
    // 先加载缓存好友
    int allChatType[] =
        {
            ChannelType.GOOGLE.getValue(), ChannelType.FACEBOOK.getValue(),
        };
    for (int type : allChatType) {
      String friendJson =
          getString("FRIEND_STATUS_" + AppUtils.getUnid() + "_" + type, null);
      if (friendJson != null) {
        JsonArray array = g.fromJson(friendJson, JsonArray.class);
        List<String> friendIds = new ArrayList<String>();
        for (JsonElement e : array) {
          JsonObject o = e.getAsJsonObject();
          // Each cached entry must be an object with an id field.
          String id = o.getAsJsonPrimitive("id").getAsString();
          friendIds.add(id);
        }
        friendDatas.put(type, friendIds);
      }
    }
    fetchLeaderboardFriends(boardId, timeScope, 3, maxResult, friendDatas,
        lboard);
  }

  public static void queryForLBoardFriends(String boardId, int timeScope,
      QueryLBoardInf lboard) {
    // The short forms here and below pass maxResult 0.
    queryForLBoardFriends(boardId, timeScope, 0, lboard);
  }

  public static void queryForLBoardLocation(String boardId, int timeScope,
      int maxResult, QueryLBoardInf lboard) {
    // Location scope 2, with no friend data.
    fetchLeaderboardFriends(boardId, timeScope, 2, maxResult,
        null, lboard);
  }

  public static void queryForLBoardLocation(String boardId, int timeScope,
      QueryLBoardInf lboard) {
    queryForLBoardLocation(boardId, timeScope, 0, lboard);
  }

  public static void queryForLBoardWorld(String boardId, int timeScope,
      int maxResult, QueryLBoardInf lboard) {
    // World scope 1, with no friend data.
    fetchLeaderboardFriends(boardId, timeScope, 1, maxResult, null,
        lboard);
  }

  public static void queryForLBoardWorld(String boardId, int timeScope,
      QueryLBoardInf lboard) {
    queryForLBoardWorld(boardId, timeScope, 0, lboard);
  }

  /**
   * 查询最后一次记录的事件
   */
  public static void queryLastEvent(String eventName,
      final ArgCallback<String> callback) {
    // Uses the device-derived guest id as the user.
    queryLastEvent(AppUtils.getGuestId(), eventName, callback);
  }

  public static void queryLastEvent(final String userId, final String type,
      final ArgCallback<String> callback) {
    executor.execute(new QueryEventTask(type, callback, userId));
  }

  public static void queryLastEventByUnid(String eventName,
      final ArgCallback<String> callback) {
    // Uses the saved unid as the user; null when not logged in.
    queryLastEvent(AppUtils.getUnid(), eventName, callback);
  }

  public static void queryLikeStatus(final Activity activity, final String pageId,
      final ArgCallback<FbLikedStatus> callback) {
    // A new FacebookCalls is made for each query and passed to LikeObjectCallback along with the
    // callback.
    FacebookCalls sation = new FacebookCalls(activity);
    sation.queryObjectId(pageId, new LikeObjectCallback(callback, sation));
  }

  /**
   * 查询服务器时间
   */
  public static void queryTime(final ArgCallback<Long> callback) {
    executor.execute(new QueryTimeTask(callback));
  }

  /**
   * Parses the queued events under key_achievement; an empty array when nothing is stored, so
   * callers can append to it directly.
   */
  protected static JsonArray getAchievements() {
    String oldLoginName =
        getString("key_achievement", null);
    JsonArray jsonArr = new JsonArray();
    if (oldLoginName != null) {
      jsonArr = new Gson().fromJson(oldLoginName, JsonArray.class);
    }
    return jsonArr;
  }

  /**
   * Null handlers are ignored; a handler for an existing type replaces the old one.
   */
  protected static void registerAdNetwork(int type, HashUtils network) {
    if (network != null) {
      activityHandlers.put(type, network);
    }
  }

  protected static boolean hasActivityHandler(int type) {
    return activityHandlers.containsKey(type);
  }

  public static void reloadStore(Activity activity, ResultCallback<String> callback) {
    loadStore(activity, false, callback);
  }

  public static void onDestroy(Activity activity) {
    // Chartboost lifecycle calls wait until onStart has started it; registered handlers are not
    // called here, since onStop already gives them onDestroy.
    if (chartboostStarted && isChartboostConfigured(activity)) {
      try {
        Chartboost.onDestroy(activity);
      } catch (Exception e) {
        logger.warn("Exception", e);
      }
    }
  }

  public static boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
    // Only the back key with a callback set is consumed (true); everything else returns false so
    // the activity handles it.
    if (backDownCallback != null && keyCode == KeyEvent.KEYCODE_BACK) {
      backDownCallback.callback();
      return true;
    }
    return false;
  }

  public static void onPause(Activity activity) {
    // Each handler's onPause runs in its own try, so an Exception from one is logged and the rest
    // still run.
    if (chartboostStarted && isChartboostConfigured(activity)) {
      try {
        Chartboost.onPause(activity);
      } catch (Exception e) {
        logger.warn("Exception", e);
      }
    }
    try {
      AppEventsLogger.deactivateApp(activity);
    } catch (Error facebookError) {
      logger.warn("Exception", facebookError);
    }
    for (HashUtils network : activityHandlers.values()) {
      try {
        network.onPause(activity);
      } catch (Exception e) {
        logger.warn("AdApp is not config...");
      }
    }
  }

  public static void onResume(Activity activity) {
    // Runs the signature check first, which can end the process.
    checkApkSign(activity);
    // 在支付的時候不再次调用
    if (!paying) {
      try {
        // While Google Play is unavailable and Google pay is enabled, each resume checks again
        // and, once it succeeds, builds GoogleCalls and the pay manager with this activity.
        if (!googlePlayAvailable) {
          if (isPayTypeEnabled(R.string.pay_type_google)) {
            checkGooglePlayServices(activity);
            if (googlePlayAvailable) {
              googleCalls = new GoogleCalls(activity);
              googlePayCalls = new GooglePayManager(activity);
            }
          }
        }
      } catch (Throwable googleError) {
        logger.warn("Throwable", googleError);
      }
    }
    // 向fb发送启动事件
    try {
      AppEventsLogger.activateApp(activity);
    } catch (Exception facebookError) {
      logger.warn("Exception", facebookError);
    }
    if (chartboostStarted && isChartboostConfigured(activity)) {
      try {
        Chartboost.onResume(activity);
      } catch (Exception e) {
        logger.warn("Exception", e);
      }
    }
    // With an Amazon channel, each resume queries the purchase state.
    if (amazonPayCalls != null) {
      try {
        AmazonPurchaseHandler.queryPurchaseState();
      } catch (Exception ices) {
        logger.warn("Exception", ices);
      }
    }
    // Each handler's resume is timed in the log; a Throwable is logged so the others still run.
    for (HashUtils network : activityHandlers.values()) {
      long time = System.currentTimeMillis();
      logger.info("init ref start:{} ", network);
      try {
        network.onResume(activity);
      } catch (Throwable e) {
        logger.warn("AdApp is not config...", e);
      }
      logger.info("init ref end:{} time:{}", network,
          (System.currentTimeMillis() - time));
    }
  }

  public static void onStart(Activity activity) {
    // chartboostStarted is set only when Chartboost.onStart succeeds, and the other Chartboost
    // lifecycle calls check it. Registered handlers get their onCreate here.
    if (isChartboostConfigured(activity)) {
      try {
        Chartboost.onStart(activity);
        chartboostStarted = true;
      } catch (Throwable chartboostError) {
        logger.warn("Exception", chartboostError);
      }
    }
    for (HashUtils network : activityHandlers.values()) {
      try {
        network.onCreate(activity);
      } catch (Throwable e) {
        logger.warn("AdApp is not config...");
      }
    }
  }

  public static void onStop(Activity activity) {
    // Disconnects Google on every stop, so later Google calls reconnect through
    // runWhenGoogleConnected. Registered handlers get their onDestroy here.
    if (googleCalls != null) {
      googleCalls.disconnect();
    }
    if (chartboostStarted && isChartboostConfigured(activity)) {
      try {
        Chartboost.onStop(activity);
      } catch (Exception e) {
        logger.warn("Exception", e);
      }
    }
    for (HashUtils network : activityHandlers.values()) {
      try {
        network.onDestroy(activity);
      } catch (Exception e) {
        logger.warn("AdApp is not config...");
      }
    }
  }

  public static void putLBoard(final String boardId, final int value) {
    executor.execute(new LeaderboardSubmitTask(boardId, value));
  }

  protected static RecDownloadCallback getRecDownloadCallback() {
    return recDownloadCallback;
  }

  public static void reportErrorAsync(final Throwable errorExcp) {
    // Accepts null, as initial() passes.
    executor.execute(new ErrorReportTask(errorExcp));
  }

  public static boolean startAdBuy() {
    return AdNetworkRegistry.startWeightedAd();
  }

  public static boolean startAdmob() {
    return AdNetworkRegistry.startAdByType("ADMOB");
  }

  public static void startBluethoothConnect(Activity activity,
      ClientConnCallback callback) {
    try {
      // Selects the Bluetooth provider as connectOp before connecting, so writes and status checks
      // go to it; a failing connect reports false but leaves the provider selected.
      connectOp = bluetoothConnectOp;
      connectOp.connect(activity, callback);
    } catch (Exception e) {
      logger.warn("Exception", e);
      callback.connectCallback(false);
    }
  }

  /**
   * 游客登录
   */
  static void loginAsGuest(final LoginCallback listener) {
    // Reuses the saved guest login id, or on first use the device-derived getGuestId, and saves it
    // so every later guest login sends the same id.
    String userId = getString("guest_login", "");
    if ("".equals(userId))
      userId = getGuestId();
    saveString("guest_login", userId);
    executor.execute(new LoginAsGuestTask(userId, listener));
  }

  public static void startMyMoreApp(Activity activity) {
    // Shows the dialog only when a more-apps list was saved; otherwise does nothing.
    String moreapps_json = getString("MORE_APPS_SAVE", null);
    if (AdNetworkConfig.isNotBlank(moreapps_json)) {
      ShowGsDialog dialog = new ShowGsDialog(activity);
      dialog.setCancelable(true);
      dialog.show();
    }
  }

  public static void startNearbyConnect(Activity activity, ClientConnCallback callback) {
    logger.info("startNearbyConnect..........");
    try {
      // Same as the Bluetooth start, with the nearby provider.
      connectOp = nearbyConnectOp;
      connectOp.connect(activity, callback);
    } catch (Exception e) {
      logger.warn("Exception", e);
      callback.connectCallback(false);
    }
  }

  public static void startGoogleRtConnect(final Activity activity,
      final ClientConnCallback callback) {
    logger.info("startGoogleRtConnect");
    // connecting is shared with the cancel handler: cancelling the dialog, by cancel() here or by
    // the back key, posts GoogleRtConnectTimeout with the flag.
    final AtomicBoolean connecting = new AtomicBoolean(true);
    final ProgressDialog d = new ProgressDialog(activity);
    d.setMessage(activity.getString(R.string.loading_status));
    d.setCanceledOnTouchOutside(false);
    d.setCancelMessage(Message.obtain(new Handler(), new GoogleRtConnectTimeout(connecting, callback)));
    d.show();
    // With no googleCalls the flag is cleared before cancel(), and the callback is not called
    // here.
    if (googleCalls == null) {
      logger.info("googleCalls is null");
      connecting.set(false);
      d.cancel();
      return;
    }
    // Already connected: the room provider becomes connectOp and gets the Google client.
    if (googleCalls.getClient().isConnected()) {
      logger.warn("login success and start");
      d.cancel();
      connectOp = googleRtConnectOp;
      connectOp.connect(activity, callback, googleCalls.getClient());
    } else {
      logger.info("start googleCall");
      // Otherwise GoogleRtSignInCallback gets the flag and dialog to carry on once signed in.
      googleCalls.connect(activity, new GoogleRtSignInCallback(connecting, d, activity, callback), null);
    }
  }

  public static boolean startInterstitial() {
    return AdNetworkRegistry.showChartboostAd();
  }

  public static synchronized void startLogin(Activity activity,
      LoginCallback loginCallback) {
    // Marks a login in progress and stores the callback before opening the login activity; exit()
    // ends the login as failed if that window closes without one. In debug builds the saved
    // language is applied first so the debug toast shows in it.
    loggingIn = true;
    AppUtils.loginCallback = loginCallback;
    if (debugable) {
      initLang(activity);
      Toast.makeText(activity, R.string.debug_login, Toast.LENGTH_LONG).show();
    }
    activity.startActivity(new Intent(activity, FendeDexActivity.class));
  }

  public static boolean startMoreApp() {
    return AdNetworkRegistry.startChartboostAd();
  }

  public static void startResDownload(Activity activity, RecDownloadCallback callback) {
    // Must run on a thread with a Looper, since new Handler() needs one. The callback is also
    // stored for getRecDownloadCallback; the user cannot dismiss the dialog, and
    // ProgressDialogTimeout closes it after 10 seconds at the latest.
    final ProgressDialog d = new LoadingDialog(activity);
    recDownloadCallback = callback;
    d.setMessage(appContext.getResources().getText(R.string.loading_status));
    d.setCancelable(false);
    d.setCanceledOnTouchOutside(false);
    d.show();
    logger.info("serverAppinfo start to load");
    final Handler handler = new Handler();
    executor.execute(new ServerAppInfoTask(handler, d, callback, activity));
    // 超时后关闭加载框
    new Handler().postDelayed(new ProgressDialogTimeout(d), 10000L);
  }

  public static void showGoogleScoreView(final String boardId, final VoidCallback callback) {
    // Uses currentActivity for the connection; nothing happens when googleCalls is null.
    runWhenGoogleConnected(currentActivity, new ShowLeaderboardTask(boardId, callback));
  }

  public static void submitGoogleScore(final Activity activity,
      final String boardId, final long score) {
    // Waits for a Google connection; the score is dropped when googleCalls is null.
    runWhenGoogleConnected(activity, new SubmitScoreTask(boardId, score));
  }

  public static void submitGoogleScore(final Activity activity,
      final String boardId, final long score, final String scoreTag) {
    runWhenGoogleConnected(activity, new SubmitTaggedScoreTask(boardId, score, scoreTag));
  }

  public static void submitGoogleScoreImmediate(Activity activity,
      final String boardId, final long score,
      final ArgCallback<Leaderboards.SubmitScoreResult> callback) {
    // The immediate variants hand the submit result to the callback once connected.
    runWhenGoogleConnected(activity, new SubmitScoreImmediateTask(boardId, score, callback));
  }

  public static void submitGoogleScoreImmediate(Activity activity,
      final String boardId, final long score, final String scoreTag,
      final ArgCallback<Leaderboards.SubmitScoreResult> callback) {
    runWhenGoogleConnected(activity, new SubmitTaggedScoreImmediateTask(boardId, score, scoreTag, callback));
  }

  /**
   * Stores Locale.toString(), e.g. zh_CN for SIMPLIFIED_CHINESE; null removes the key, so
   * resolveLocale then returns null.
   */
  public static void updateLang(Locale locale) {
    if (locale == null) {
      saveString("APP_LANG", null);
    } else {
      logger.debug("langsetting save:{}", locale.toString());
      saveString("APP_LANG", locale.toString());
    }
  }

  /**
   * 打包指定的本地文件及默认配置文件
   */
  private static String collectPreferenceData(String... names) {
    // Adds the default preferences file name to the requested names and sorts them. Every entry of
    // the app data directory (the parent of getFilesDir) goes to ZipUtils.collectFiles with those
    // names; the collected files are zipped and Base64-encoded, and if zipping fails, the bytes
    // written so far are encoded.
    String[] fileNames;
    // A null varargs array means only the preferences file is wanted.
    if (names == null) {
      fileNames = new String[1];
    } else {
      fileNames = Arrays.copyOf(names, names.length + 1);
    }
    fileNames[fileNames.length - 1] = appContext.getPackageName() + "_preferences.xml";
    Arrays.sort(fileNames);
    logger.info("file dir:{}", appContext.getFilesDir());
    TreeMap<String, File> fileMap = new TreeMap<String, File>();
    File[] files = appContext.getFilesDir().getParentFile().listFiles();
    for (File file : files) {
      if (file.isDirectory()) {
        logger.info("files:{}", Arrays.toString(file.list()));
      } else {
        logger.info("file data:{}", file);
      }
      ZipUtils.collectFiles("", file, fileMap, fileNames);
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      ZipUtils.zip(fileMap, out);
    } catch (IOException e) {
      logger.warn("Exception", e);
    } finally {
      try {
        out.close();
      } catch (IOException e) {
        logger.warn("Exception", e);
      }
    }
    byte[] data = out.toByteArray();
    logger.info("fileSize:{}", data.length);
    return Base64Codec.encode(data);
  }

  public static void uploadStore(Activity activity, String[] grams,
      ArgCallback<Boolean> callback) {
    uploadStore(activity, grams, callback, false);
  }

  public static void uploadStore(final Activity activity, final String[] grams,
      final ArgCallback<Boolean> callback, final boolean silent) {
    // A silent upload still creates the dialog but never shows it. The data is collected on the
    // calling thread before UploadStoreTask is queued with the dialog.
    final ProgressDialog d = new LoadingDialog(activity);
    if (!silent) {
      d.setMessage(activity.getString(R.string.http_status_none));
      d.setCanceledOnTouchOutside(false);
      d.setCancelable(false);
      d.show();
    }
    final String dataJson = collectPreferenceData(grams);
    executor.execute(new UploadStoreTask(dataJson, silent, activity, callback, d));
  }

  public static synchronized void useCdkey(final String cdkey, final CdkeyCallback callback) {
    // A blank code fails at once with the CODE_FAIL text and no data; other codes go to CdkeyTask
    // on the executor.
    if (!AdNetworkConfig.isNotBlank(cdkey)) {
      callback.cdkeyCallback(false, null,
          appContext.getResources().getString(R.string.CODE_FAIL));
      return;
    }
    executor.execute(new CdkeyTask(cdkey, callback));
  }

  /**
   * Drops the data when no provider or channel is selected; write errors are logged, not reported.
   * Being synchronized, writes from several threads reach the channel one at a time.
   */
  public static synchronized void writeDataToConnect(byte[] d) {
    if (connectOp == null) {
      logger.info("not connect");
      return;
    }
    try {
      DataChannel connectController = connectOp.getChannel();
      if (connectController != null) {
        connectController.write(d);
      }
    } catch (Throwable e) {
      logger.error("Exception", e);
    }
  }

  /**
   * The provider in use, set by the start*Connect methods and cleared by disAppConnect; the three
   * providers below are created once per process and reused on every connect.
   */
  static ChannelProvider connectOp = null;
  private static ChannelProvider bluetoothConnectOp = new BluetoothConnectOperation();
  static ChannelProvider googleRtConnectOp = new GoogleRoomClient();
  private static ChannelProvider nearbyConnectOp = new NearbyConnectOperation();

  /** 是否横屏显示，设置后不再读取配置文件 */
  public static void setLandscape(boolean flag) {
    landscape = Boolean.valueOf(flag);
  }

  /** 是否横屏显示 */
  protected static boolean isLandscape() {
    // An explicit setLandscape value wins; otherwise the landscape string resource must read true,
    // ignoring case, and without appContext the answer is false.
    if (landscape != null) {
      logger.debug("isLandscape:{}", landscape);
      return landscape.booleanValue();
    }
    if (appContext == null) {
      return false;
    }
    return "true".equalsIgnoreCase(appContext.getResources().getString(
        R.string.fendedex_landscape));
  }

  private static Boolean landscape = null;

  /**
   * Debug lowers the log level to VERBOSE; otherwise INFO, which hides the logger.debug calls used
   * throughout.
   */
  public static void setDebugable(boolean debugable) {
    AppUtils.debugable = debugable;
    if (debugable) {
      AndroidLogger.setLogLevel(Log.VERBOSE);
    } else {
      AndroidLogger.setLogLevel(Log.INFO);
    }
  }

  public static void setSignCodeCheckEnabled(boolean enabled) {
    AppUtils.signCheckEnabled = enabled;
    logger.info("set apkSignCheck:{}", signCheckEnabled);
  }

  /**
   * Defaults to false; when true it also registers the AdMob test device and shows the debug login
   * toast.
   */
  static boolean debugable;

  /**
   * Local products from addProducts, keyed by id; loadProductJson lists them after the server
   * products.
   */
  private static Map<String, ProductDescriptor> productMap = new TreeMap<String, ProductDescriptor>();

  /**
   * Banners added by addAdmobBanner, keyed by unit id.
   */
  private static Map<String, AdView> adViews = new TreeMap<String, AdView>();

  /**
   * Applies the saved language to this context's resources; with none saved the configuration is
   * left as is. Through resolveLocale it also makes this context's application context the shared
   * appContext.
   */
  public static void initLang(Context context) {
    Locale userLang = resolveLocale(context);
    Resources resources = context.getResources();
    if (userLang != null) {
      Configuration config = resources.getConfiguration();
      DisplayMetrics dm = resources.getDisplayMetrics();
      config.locale = userLang;
      logger.debug("langsetting:{}", config.locale);
      resources.updateConfiguration(config, dm);
    }
  }

  /** 获取用户指定语言 */
  private static Locale resolveLocale(Context context) {
    // Saved text is compared with Locale.toString(), so zh_CN and zh_TW match the Chinese locales
    // ignoring case, and any other saved text, e.g. en_US, becomes English. Returns null when
    // nothing is saved and English when there is no context at all.
    if (context != null) {
      appContext = context.getApplicationContext();
    } else
      if (appContext == null) {
      return Locale.ENGLISH;
    }
    String langSetting =
        AppUtils.getString("APP_LANG", null);
    Locale userLang = null;
    if (langSetting != null) {
      logger.debug("langsetting str:{}", langSetting);
      if (Locale.SIMPLIFIED_CHINESE.toString().equalsIgnoreCase(langSetting)) {
        userLang = Locale.SIMPLIFIED_CHINESE;
      } else
        if (Locale.TRADITIONAL_CHINESE.toString().equalsIgnoreCase(langSetting)) {
        userLang = Locale.TRADITIONAL_CHINESE;
      } else {
        userLang = Locale.ENGLISH;
      }
    }
    return userLang;
  }

  private static RewardedVideoDelegate chartboostListener = new RewardedVideoDelegate();

  /**
   * Both the Chartboost id and key resources must be non-blank; every Chartboost call here checks
   * this first.
   */
  private static boolean isChartboostConfigured(Context context) {
    String chartBoostId =
        context.getResources().getString(R.string.chartboost_appid);
    String chartBoostKey =
        context.getResources().getString(R.string.chartboost_appkey);
    return AdNetworkConfig.isNotBlank(chartBoostId)
           && AdNetworkConfig.isNotBlank(chartBoostKey);
  }

  /**
   * Public aliases for the locales that resolveLocale recognizes, to pass to initial(activity,
   * lang).
   */
  public static final Locale SIMPLIFIED_CHINESE = Locale.SIMPLIFIED_CHINESE;
  public static final Locale TRADITIONAL_CHINESE = Locale.TRADITIONAL_CHINESE;
  public static final Locale ENGLISH = Locale.ENGLISH;

  private static boolean chartboostStarted = false;

  /**
   * loadingDialog is the dialog startPay opens and its watchdog closes; paying blocks a new pay
   * and skips the Google Play retry in onResume.
   */
  static ProgressDialog loadingDialog = null;
  static boolean paying = false;
  /** The product of the pay in progress. */
  private static String payingProductId;

  /** Ends the pay in progress, so that startPay takes the next one. */
  static void resetPaying() {
    // Does not close loadingDialog.
    paying = false;
  }

  /** The login window was closed without a login: the pending login ends failed. */
  static void exit(Activity activity) {
    // The callback gets an empty Bundle, not null.
    resetLoggingIn();
    if (loginCallback != null) {
      loginCallback.callback(false, new Bundle());
    }
  }
  /**
   * True from startLogin until resetLoggingIn, which exit() calls.
   */
  private static boolean loggingIn = false;
  /**
   * Created in onCreate; the Facebook login and share methods use it.
   */
  static FacebookCalls facebookCalls = null;

}
