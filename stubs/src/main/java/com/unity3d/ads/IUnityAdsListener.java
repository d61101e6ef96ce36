// Stand-in for Unity Ads: hears of a video's start and finish.
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);
}
