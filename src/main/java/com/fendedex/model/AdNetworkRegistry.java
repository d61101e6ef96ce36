/*
 * Keeps a static registry of ad networks keyed by name, fills it from the app's string resources,
 * and picks which network shows an ad. initNetworks must run first: until then the map is empty
 * and every query answers false. Lifecycle and activity-result events go to each registered
 * network in turn, each call in its own try, so one failing network does not stop the rest.
 * Network choice follows the current AdManager's config: a preferred name first, then a weighted
 * random or shuffled order, with ADMOB left out of that general search.
 */
package com.fendedex.model;

import android.app.Activity;
import android.content.Intent;

import com.fendedex.sdk.r.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class AdNetworkRegistry {

	private static final Logger logger = LoggerFactory.getLogger(AdNetworkRegistry.class);
	/**
	 * A TreeMap, so iteration runs in name order. That is the order isAnyAdReady scans when no
	 * weights are set.
	 */
	private static Map<String,AdNetwork> adNetworks = new TreeMap<String,AdNetwork>();
	private static final Random random = new Random();
	
	/**
	 * Only names in this list can be registered. initNetworks sorts it in place because
	 * binarySearch needs sorted input.
	 */
	private static String[] adNetworkNames = new String[] {"TAPJOY", "VUNGLE", "INMOBI", "UNITY", "APPLOVIN", "FLURRY", "ADMOB", "FYBER", "ADCOLONY", "CHARTBOOST"};
	
	protected static int getAdCount() {
		return AdManager.getInstance().getAdCount();
	}
	
	protected static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Loops over a copy of the values, so a network that changes the map inside its callback
		// does not break the iteration.
		for (AdNetwork network : new ArrayList<AdNetwork>(adNetworks.values())) {
			try {
				network.onActivityResult(requestCode, resultCode, data);
			} catch(Exception e) {
				logger.warn("Exception", e);
			}
		}
	}
	
	protected static void initNetworks(Activity activity) {
		
		Arrays.sort(adNetworkNames);
		
		// Each block builds a network only when its resource strings are non-blank. Each catches
		// Throwable, so a missing SDK class (an Error such as NoClassDefFoundError) or a failing
		// constructor just leaves that name unregistered.
		if (Arrays.binarySearch(adNetworkNames, "VUNGLE") >= 0) {
			try {
				try {
					if (AdNetworkConfig.isNotBlank(activity.getResources().getString(R.string.vungle_app_id))) {
						adNetworks.put("VUNGLE", new VungleAdNetwork(activity, activity.getResources().getString(R.string.vungle_app_id)));
					}
				} catch (Error e) {
					logger.error("Error", e);
				}
			} catch(Throwable e) {
				logger.warn("Exception", e);
			}
		}

		if (Arrays.binarySearch(adNetworkNames, "UNITY") >= 0) {
			try {
				String str = activity.getResources().getString(R.string.unity_gameid);
				if (AdNetworkConfig.isNotBlank(str)) {
					adNetworks.put("UNITY", new UnityAdsPlugin(activity, str));
				}
			} catch (Throwable e) {
				logger.warn("Exception", e);
			}
		}
		
		if (Arrays.binarySearch(adNetworkNames, "FLURRY") >= 0) {
			try {
				String projectKey = activity.getResources().getString(R.string.flurry_project_key);
				String adspace = activity.getResources().getString(R.string.flurry_adspace);
				if (AdNetworkConfig.isNotBlank(projectKey)&&AdNetworkConfig.isNotBlank(adspace)) {
					adNetworks.put("FLURRY", new FlurryInterstitialAd(activity, projectKey, adspace));
				}
			} catch (Throwable e) {
				logger.warn("Exception", e);
			}
		}
		if (Arrays.binarySearch(adNetworkNames, "ADMOB") >= 0) {
			try {
				String unitID = activity.getResources().getString(R.string.admob_unit_id);
				if (AdNetworkConfig.isNotBlank(unitID)) {
					adNetworks.put("ADMOB", new AdMobNetwork(activity, unitID));
				}
			} catch (Throwable e) {
				logger.warn("Exception", e);
			}
		}
		if (Arrays.binarySearch(adNetworkNames, "FYBER") >= 0) {
			try {
				String appID = activity.getString(R.string.fyber_app_id);
				String key = activity.getString(R.string.fyber_key);
				if (AdNetworkConfig.isNotBlank(appID)&&AdNetworkConfig.isNotBlank(key)) {
					try {
						adNetworks.put("FYBER", new SponsorPayOffers(activity, appID, key));
					} catch (Exception e) {
						logger.warn("Exception", e);
					}
				}
			} catch (Throwable e) {
				logger.warn("Exception", e);
			}
		}
		if (Arrays.binarySearch(adNetworkNames, "ADCOLONY") >= 0) {
			try {
				String appID = activity.getString(R.string.adcolony_appid);
				String zone = activity.getString(R.string.adcolony_zone);
				if (AdNetworkConfig.isNotBlank(appID)&&AdNetworkConfig.isNotBlank(zone)) {
					adNetworks.put("ADCOLONY", new AdColonyNetwork(activity, appID, zone));
				}
			} catch (Throwable e) {
				logger.warn("Exception", e);
			}
		}
		if (Arrays.binarySearch(adNetworkNames, "CHARTBOOST") >= 0) {
			try {
				String appID = activity.getResources().getString(R.string.chartboost_appid);
				String appKey = activity.getResources().getString(R.string.chartboost_appkey);
				String adSetup = activity.getResources().getString(R.string.chartboost_adsetup);
				// Chartboost also needs the adsetup string to read true, in any letter case. Its
				// appID and appKey are checked but not passed to ChartboostAdManager here.
				if (AdNetworkConfig.isNotBlank(appID)&&AdNetworkConfig.isNotBlank(appKey)&&"true".equalsIgnoreCase(adSetup)) {
					adNetworks.put("CHARTBOOST", new ChartboostAdManager());
				}
			} catch (Throwable e) {
				logger.warn("Exception", e);
			}
		}
	}
	
	protected static boolean startAdByType(String adName) {
		logger.info("start ad by type:{}", adName);
		// Returns false when the name was never registered or its ad is not loaded, and true only
		// after startAd2 has been called.
		AdNetwork network = adNetworks.get(adName);
		if (network == null) {
			return false;
		} else if (network.isAdPlayable()) {
			network.startAd2();
			return true;
		}
		return false;
	}
	
	protected static boolean isAdReady(String adName) {
		AdNetwork network = adNetworks.get(adName);
		if (network == null) {
			return false;
		}
		return network.isAdPlayable();
	}
	
	protected static boolean startChartboostAd() {
		// The registered instance serves only as a presence check; readiness and showing go
		// through ChartboostAdManager's static methods.
		ChartboostAdManager network = (ChartboostAdManager) adNetworks.get("CHARTBOOST");
		if (network == null) {
			return false;
		} else if (ChartboostAdManager.hasMoreApps()) {
			ChartboostAdManager.showMoreApps();
			return true;
		}
		return false;
	}

	protected static boolean isChartboostReady() {
		ChartboostAdManager network = (ChartboostAdManager) adNetworks.get("CHARTBOOST");
		if (network == null) {
			return false;
		}
		return ChartboostAdManager.hasMoreApps();
	}
	
	protected static boolean showChartboostAd() {
		ChartboostAdManager network = (ChartboostAdManager) adNetworks.get("CHARTBOOST");
		if (network == null) {
			return false;
		} else if (ChartboostAdManager.hasInterstitial()) {
			ChartboostAdManager.showInterstitial();
			return true;
		}
		return false;
	}

	protected static boolean canShowChartboostAd() {
		ChartboostAdManager network = (ChartboostAdManager) adNetworks.get("CHARTBOOST");
		if (network == null) {
			return false;
		}
		return ChartboostAdManager.hasInterstitial();
	}

	protected static void onCreate(Activity activity) {
		for (AdNetwork network : new ArrayList<AdNetwork>(adNetworks.values())) {
			try {
				network.onCreate(activity);
			} catch(Exception e) {
				logger.warn("Exception", e);
			}
		}
	}
	protected static void onDestroy(Activity activity) {
		for (AdNetwork network : new ArrayList<AdNetwork>(adNetworks.values())) {
			try {
				network.onDestroy(activity);
			} catch(Exception e) {
				logger.warn("Exception", e);
			}
		}
	}
	protected static void onPause(Activity activity) {
		for (AdNetwork network : new ArrayList<AdNetwork>(adNetworks.values())) {
			try {
				network.onPause(activity);
			} catch(Exception e) {
				logger.warn("Exception", e);
			}
		}
	}
	protected static void onResume(Activity activity) {
		for (AdNetwork network : new ArrayList<AdNetwork>(adNetworks.values())) {
			// Times each network's onResume, a thrown exception included, and logs the cost at
			// debug level.
			long time = System.currentTimeMillis();
			try {
				network.onResume(activity);
			} catch(Exception e) {
				logger.warn("Exception", e);
			}
			time = System.currentTimeMillis() - time;
			logger.debug("costtime {}:{}", network.getClass().getName(), time);
		}
	}
	
	/**
	 * As startWeightedAd chooses: the preferred network, then with weights only weighted names,
	 * ADMOB skipped either way.
	 */
	protected static boolean isAnyAdReady() {
		AdNetworkConfig config = AdManager.getInstance().getConfig();
		// Stays null when there is no config, which sends the method to the scan of all registered
		// networks.
		Map<String,Integer> weights = null;
		if (config!=null) {
			weights = config.getWeights();
			AdNetwork first = config.getName() == null ? null : adNetworks.get(config.getName());
			if (first != null && first.isAdPlayable()) {
				return true;
			}
		}
		// With weights, registered networks missing from the weight map are never considered.
		if (weights != null && weights.size() > 0) {
			for (String key : weights.keySet()) {
				AdNetwork ad = adNetworks.get(key);
				if (ad!=null&&!"ADMOB".equalsIgnoreCase(key)&&ad.isAdPlayable()) {
					return true;
				}
			}
			return false;
		} else {
			for (Entry<String,AdNetwork> entry : new ArrayList<Entry<String,AdNetwork>>(adNetworks.entrySet())) {
				logger.info("list ads:{} {}", entry.getKey(), "ADMOB".equalsIgnoreCase(entry.getKey()));
				// 跳过 admob
				if ("ADMOB".equalsIgnoreCase(entry.getKey())) {
					continue;
				}
				if ((entry.getValue()).isAdPlayable()) {
					return true;
				}
			}
			return false;
		}
	}
	protected static boolean startWeightedAd() {
		LinkedHashMap<String,AdNetwork> adList = new LinkedHashMap<String,AdNetwork>();
		logger.info("adAppList size:{}", adNetworks.size());
		AdNetworkConfig config = AdManager.getInstance().getConfig();
		Map<String,Integer> weights = null;
		String first = null;
		if (config != null) {
			first = config.getName();
		}
		// Copied because the draw below removes each chosen name; working on a copy leaves the
		// config's own map unchanged.
		if (config != null && config.getWeights() != null && config.getWeights().size() > 0) {
			weights = new LinkedHashMap<String,Integer>(config.getWeights());
		}
		
		if (weights != null && weights.size() > 0) {
			// 按权重随机排列广告
			while (weights.size() > 0) {
				try {
					int count = 0;
					// Each pass builds running totals as keys: weights A:3, B:1 give {3=A, 4=B}.
					TreeMap<Integer, String> map = new TreeMap<Integer, String>();
					for (Entry<String, Integer> entry : weights.entrySet()) {
						count += entry.getValue();
						map.put(count, entry.getKey());
					}
					// With total 4, nextInt returns 0 to 3. higherEntry picks the smallest total
					// above that value, so 0, 1 and 2 pick A and 3 picks B, which puts A first
					// with chance 3/4. The chosen name is removed and the draw repeats on the rest
					// until every name is placed.
					int value = random.nextInt(map.lastKey());
					Entry<Integer, String> v = map.higherEntry(value);
					weights.remove(v.getValue());
					AdNetwork network = adNetworks.get(v.getValue());
					// Names that have a weight but no registered network are left out of the
					// order.
					if (network != null) {
						adList.put(v.getValue(), network);
					}
				} catch(Exception e) {
					logger.warn("Exception", e);
				}
			}
		} else {
			List<Entry<String, AdNetwork>> mapAdAppList = new ArrayList<Entry<String, AdNetwork>>(adNetworks.entrySet());
			// Without weights, every registered network gets an equal-chance random order.
			Collections.shuffle(mapAdAppList);
			for (Entry<String, AdNetwork> entry : mapAdAppList) {
				adList.put(entry.getKey(), entry.getValue());
			}
		}
		
		
		// The preferred name is tried before the ordered list and, unlike the list, is not skipped
		// when it is ADMOB.
		if (first != null) {
			AdNetwork network = adNetworks.get(first);
			if (network != null && network.isAdPlayable()) {
				network.startAd2();
				return true;
			}
		}
		
		for (Entry<String,AdNetwork> entry : adList.entrySet()) {
			logger.info("list ads:{} {}", entry.getKey(), "ADMOB".equalsIgnoreCase(entry.getKey()));
			// 跳过 admob
			if ("ADMOB".equalsIgnoreCase(entry.getKey())) {
				continue;
			}
			// A network that throws while being checked or started is logged, and the next one is
			// tried.
			try {
				if (entry.getValue().isAdPlayable()) {
					logger.info("start ads:{}", entry.getKey());
					entry.getValue().startAd2();
					return true;
				}
			} catch (Exception e) {
				logger.warn("Exception", e);
			}
		}
		// Reached when no listed network other than ADMOB had a playable ad.
		return false;
	}
}
