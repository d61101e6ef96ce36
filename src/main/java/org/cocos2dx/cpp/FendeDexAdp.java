/*
 * Static bridge between the game engine and FendeDexSDK. Each request is posted with
 * SysUtil.runOnMainThread before it reaches the SDK, and each result is posted back with
 * SysUtil.runOnGLThread before the matching nativeOn call. Login and purchase results arrive as
 * JSON strings through the shared callback field; chargeCallback, registered by FendeDexSDK.init,
 * also feeds it. Ad events go through adCallback, whose reports are dropped while
 * FendeDexSDK.isFreeAd() is true, meaning showFreeAd rather than viewAd ran last.
 */
package org.cocos2dx.cpp;

import android.widget.Toast;

import com.fendedex.model.AdBuyCallback;
import com.fendedex.model.AppUtils;
import com.fendedex.model.ArgCallback;
import com.fendedex.model.ChargeCallback;

import org.json.JSONObject;

public class FendeDexAdp extends MySdkAdp
{
	/**
	 * Created lazily on the first getInstance call and used only to derive the class name passed
	 * to native calls.
	 */
	private static FendeDexAdp singletone_ = null;
	public static FendeDexAdp getInstance(){
		if(singletone_ == null)
			singletone_ = new FendeDexAdp();
		return singletone_;
	}

	
	/**
	 * Reaches the SDK only through FendeDexSDK.adInit, so this object is registered once. Codes
	 * sent are 1 on show, 2 on dismiss and 0 on any buy result; the status argument is not
	 * forwarded.
	 */
	public static AdBuyCallback adCallback = new AdBuyCallback() {
		@Override
		public void onContentShow() {
			 SysUtil.runOnGLThread(new Runnable() {
	                @Override
	                public void run() {
	                	// The flag is read when the posted task runs on the GL thread, not when
	                	// the SDK fired the event.
	                	if(!FendeDexSDK.isFreeAd()) {
	                		nativeOnViewAdResult(getMyClassName(),  1, "");
	                	}
	            	}
			 });
		}
		@Override
		public void onContentDismiss() {
			 SysUtil.runOnGLThread(new Runnable() {
	                @Override
	                public void run() {
	                	if(!FendeDexSDK.isFreeAd()) {
		                	nativeOnViewAdResult(getMyClassName(),  2, "");
	                	}
	            	}
			 });
		}
		@Override
		public void buyResultCallback(int status) {
			 SysUtil.runOnGLThread(new Runnable() {
	                @Override
	                public void run() {
	                	if(!FendeDexSDK.isFreeAd()) {
	                        nativeOnViewAdResult(getMyClassName(),  0, "");
	                	}
	        		}
			 });
		}
    };

	public static void login(){
		 MyLog.i("FendeDexAdp try to login: GLthread");
		 // Uses googleLogin, not FendeDexSDK.login; the JSON result comes back through
		 // callback.loginCallback.
		 SysUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
           	 	FendeDexSDK.getInstance().googleLogin(callback);
            }
        });
    }
	
	public static void logout() {
		 MyLog.i("FendeDexAdp try to logout: GLthread");
		 SysUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
            	// The sign-out result is only logged and nothing is reported to native code.
            	AppUtils.googleSignOut(new ArgCallback<Boolean>() {
            		@Override
            		public void callback(Boolean signedOut) {
            			MyLog.i("FendeDexAdp logout: " + signedOut);
            		}
            	});
            }
        });
    }
	
	/**
	 * The productid string is handed to FendeDexSDK.pay, which parses it as JSON with productID
	 * and extInfo fields.
	 */
	public static void pay(final String productid) {
		  SysUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
            	   // The purchase result reaches callback.payCallback later through
            	   // chargeCallback.
            	   FendeDexSDK.getInstance().pay(productid, callback);
            }
        });
    }
	

    public static void showFreeAd() {
        SysUtil.runOnMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                // A false return only logs; unlike viewAd, no failure code is sent.
                if (!FendeDexSDK.getInstance().showFreeAd(adCallback))
                {
                    MyLog.i("acme android showFreeAd fail");
                }
            }
        });
    }
    public static void viewAd() {
        SysUtil.runOnMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (!FendeDexSDK.getInstance().viewAd(adCallback))
                {
                    // On failure a toast shows on the main thread and code 3 is posted to the GL
                    // thread; this path skips adCallback, so isFreeAd is not checked.
                    Toast.makeText(SysUtil.getContext(), "Failed to open video ads", Toast.LENGTH_SHORT).show();
                    SysUtil.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            nativeOnViewAdResult(getMyClassName(), 3, "");
                        }
                    });
                }
            }
        });
    }

    /**
     * Both methods pass the ready JSON string through unchanged with 0 as the code argument;
     * success or failure is carried by the JSON's status field.
     */
    public static IFendeDexCallback callback = new IFendeDexCallback() {
		@Override
		public void loginCallback(final String res) {
			 MyLog.i("登录回调");
			 SysUtil.runOnGLThread(new Runnable() {
	                @Override
	                public void run() {
	                	  nativeOnLoginResult(getMyClassName(),0,res);
	               }
			 });
		}
		@Override
		public void payCallback(final String res) {
			 SysUtil.runOnGLThread(new Runnable() {
	                @Override
	                public void run() {
	                	  nativeOnPayResult(getMyClassName(),0,res);
	               }
			 });
		}
    };
    
    /**
     * Gives the class name in slash form, for example org/cocos2dx/cpp/FendeDexAdp, the way native
     * code expects it.
     */
    public static String getMyClassName(){
    	return getInstance().getClass().getName().replace('.','/');
    }
    
    public static void adInit() {
		SysUtil.runOnMainThread(new Runnable(){
           @Override
           public void run(){
        	   // Only the first adInit, showFreeAd or viewAd call registers adCallback, because
        	   // FendeDexSDK keeps an isAdInit flag.
        	   FendeDexSDK.getInstance().adInit(adCallback);
           }
		});
    }
    /**
     * Builds JSON with status "1" on success or "0" on failure, plus memo. productID carries the
     * orderId argument and extInfo the productId argument, so (true, "o7", "p1") gives productID
     * "o7" and extInfo "p1". If building throws, the trace is printed and payCallback is not
     * called.
     */
    public static ChargeCallback chargeCallback = new ChargeCallback(){
        @Override
        public void callback(boolean isSuccess,String orderId, String productId) {
            try
            {
                JSONObject jo = new JSONObject();
                if(isSuccess)
                {
                    jo.put("status","1");
                    jo.put("productID",orderId);
                    jo.put("extInfo",productId);
                    jo.put("memo", "支付成功");
                }
                else
                {
                    jo.put("status","0");
                    jo.put("memo", "支付失败");
                    jo.put("productID",orderId);
                    jo.put("extInfo",productId);
                }
                callback.payCallback(jo.toString());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }


        }
    };
}
