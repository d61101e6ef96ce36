/*
 * Wraps AppUtils behind one lazily created instance and keeps the Activity given to init in a
 * static field that later calls pass on, so init must run before login, pay or ads. Login results
 * become JSON strings for IFendeDexCallback. Payment results are not returned here; they arrive
 * through the charge callback that init registers. The ad calls set a static isFreeAd flag that
 * FendeDexAdp reads, and they register the ad callback once.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import com.fendedex.model.AdBuyCallback;
import com.fendedex.model.AppUtils;
import com.fendedex.model.LoginCallback;

import org.json.JSONObject;

public class FendeDexSDK {
	private static FendeDexSDK instance = null;
	private static Activity activity;
	/**
	 * Set to true by showFreeAd and to false by viewAd. FendeDexAdp.adCallback drops events while
	 * it is true.
	 */
	private static boolean isFreeAd = false;
	
	/**
	 * Set before AppUtils.initAdBuyCallback runs, so only the first AdBuyCallback passed in is
	 * registered.
	 */
	private static boolean isAdInit = false;
	private FendeDexSDK() {}

	public synchronized static FendeDexSDK getInstance() {
		if (instance==null) {
			instance = new FendeDexSDK();
		}
		return instance;
	}
	
    public static boolean isFreeAd()
    {
        return isFreeAd;
    }


	public void init(Activity activity) {
		FendeDexSDK.activity = activity;
		
//		设置横竖屏
		AppUtils.setLandscape(false);
//		  如果是竖屏，则下面一行需打开
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		AppUtils.setSignCodeCheckEnabled(true);
		
        //初始化
        AppUtils.initial(activity);
        
        //设置承接支付回调函数
        AppUtils.initChargeCallback(FendeDexAdp.chargeCallback);
         
        AppUtils.onCreate(activity);
        
        //设置debug
        AppUtils.setDebugable(false);
	}
	
	public void googleLogin(final IFendeDexCallback callback) {
		AppUtils.googleLogin(activity, true, new LoginCallback() {
            public void callback(boolean isSuccess, Bundle loginInfo) {
	            try{
	            	
	            	JSONObject jo = new JSONObject();
	            	// On success the Bundle's unid, account_id and token strings are copied. On
	            	// failure only status "0" and memo are sent. Any exception, such as a null
	            	// Bundle, is printed and loginCallback is not called.
	            	if(isSuccess) {
	            		jo.put("status", "1");
	            		jo.put("unid",loginInfo.getString("unid"));
	            		jo.put("account_id", loginInfo.getString("account_id"));
	            		jo.put("token",loginInfo.getString("token"));
	            		jo.put("memo", "登录成功");
	            		
	            	} else {
	            		jo.put("status", "0");
	            		jo.put("memo", "登录失败");
	            	}
	            	callback.loginCallback(jo.toString());
	            	
	            }
	            catch (Exception e)
		         {
		            e.printStackTrace();
		         }
	          
	         
            }
        });
	}
	public void login(final IFendeDexCallback callback) {
		AppUtils.startLogin(activity,new LoginCallback() {
            public void callback(boolean isSuccess, Bundle loginInfo) {
	            try{
	            	
	            	JSONObject jo = new JSONObject();
	            	if(isSuccess) {
	            		jo.put("status", "1");
	            		jo.put("unid",loginInfo.getString("unid"));
	            		jo.put("account_id", loginInfo.getString("account_id"));
	            		jo.put("token",loginInfo.getString("token"));
	            		jo.put("memo", "登录成功");
	            		
	            	} else {
	            		jo.put("status", "0");
	            		jo.put("memo", "登录失败");
	            	}
	            	callback.loginCallback(jo.toString());
	            	
	            }
	            catch (Exception e)
		         {
		            e.printStackTrace();
		         }
	          
	         
            }
        });
	}
	public void pay(String data,final IFendeDexCallback callback) {
//		启动充值界面
		String productID = "";
		String extInfo = "";
		try
        {
            // Expects JSON such as {"productID":"p1","extInfo":"x"}, which leads to
            // startPay(activity, "p1", "x"). On a parse error the fields read so far are kept and
            // the rest stay empty, so a missing extInfo still sends "p1" with "".
            JSONObject jo = new JSONObject(data);
            productID = jo.getString("productID");
            extInfo = jo.getString("extInfo");
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        AppUtils.startPay(activity, productID,extInfo);
	}
	public boolean showFreeAd(AdBuyCallback cb)
    {
		// Set before the ad starts so that events from this ad see the flag.
		isFreeAd = true;
        adInit(cb);
		return AppUtils.startAdmob();
	}
	public boolean viewAd(AdBuyCallback cb) {
        isFreeAd = false;
		adInit(cb);
		boolean flagStatus=AppUtils.startAdBuy();
       return flagStatus;
	}
	public void adInit(AdBuyCallback cb) {
		if (!isAdInit)
        {
            Log.i("devuser","acme android adInit");

            isAdInit = true;
			AppUtils.initAdBuyCallback(activity,cb);
		}
    }
	
}
