/*
 * Implements the AdManager callbacks by forwarding them to AppUtils: ad show and dismiss notices,
 * debug mode, the ad count from server app info, and reward reports. getConfig reads the online
 * value KEY_ADAPP_CONF on each call. It parses that value into a preferred name and a weight map,
 * which the registry uses to order networks.
 */
package com.fendedex.model;

import java.util.LinkedHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class DefaultAdManager extends AdManager
{
    private static final Logger logger;
    
    @Override
    public final void onAdEnded() {
        AppUtils.notifyAdContentDismiss();
    }
    
    @Override
    public final boolean isAdEnabled(final int num) {
        // Returns whatever notifyAdBuyResult returns for the given count; onCoinsReceived below
        // makes the same call and drops the result.
        return AppUtils.notifyAdBuyResult(num);
    }
    
    @Override
    public final void onCoinsReceived(final int coins) {
        AppUtils.notifyAdBuyResult(coins);
    }

    @Override
    public final int getAdCount() {
        final AppConfigParser serverInfo = AppUtils.getServerAppInfo();
        // Zero when no server info is available.
        return (serverInfo == null) ? 0 : serverInfo.adCount;
    }
    
    @Override
    public final void onAdStarted() {
        AppUtils.notifyAdContentShow();
    }
    
    // 配置格式: 首选#名称:权重|名称:权重
    @Override
    public final AdNetworkConfig getConfig() {
        AdNetworkConfig config = null;
        LinkedHashMap<String, Integer> default_weight = null;
        final String onlineConfig = AppUtils.getOnlineConfig("KEY_ADAPP_CONF", null);
        if (AdNetworkConfig.isNotBlank(onlineConfig)) {
            // Upper-cased so names match registry keys such as ADMOB. For example,
            // "admob#vungle:3|unity:1" gives preferred ADMOB and weights {VUNGLE=3, UNITY=1}, in
            // that order. "vungle" alone gives preferred VUNGLE and no weights. A value made only
            // of '#' characters splits to an empty array and a null name.
            final String[] array = onlineConfig.toUpperCase().split("#");
            String default_head;
            String weightList;
            if (array.length > 1) {
                default_head = array[0];
                weightList = array[1];
            }
            else {
                default_head = array.length > 0 ? array[0] : null;
                weightList = null;
            }
            if (weightList != null) {
                default_weight = new LinkedHashMap<String, Integer>();
                for (final String s : weightList.split("\\|")) {
                    if (AdNetworkConfig.isNotBlank(s)) {
                        final String[] array3 = s.split(":");
                        // Pairs without a name or with a non-digit weight are skipped. A weight of
                        // 0 is dropped below, and a digit string too large for int throws in
                        // parseInt and is logged.
                        if (array3.length > 1 && AdNetworkConfig.isNotBlank(array3[0]) && AdNetworkConfig.isNotBlank(array3[1]) && array3[1].matches("\\d+")) {
                            try {
                                final int weight = Integer.parseInt(array3[1]);
                                if (weight > 0) {
                                    default_weight.put(array3[0], weight);
                                }
                            }
                            catch (Exception e) {
                                DefaultAdManager.logger.warn("Exception", e);
                            }
                        }
                    }
                }
            }
            config = new AdNetworkConfig(default_head, default_weight);
        }
        return config;
    }
    
    static {
        logger = LoggerFactory.getLogger(DefaultAdManager.class);
    }
    
    @Override
    public final boolean isDebugMode() {
        return AppUtils.isDebugable();
    }
}
