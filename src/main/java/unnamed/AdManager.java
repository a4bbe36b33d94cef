package unnamed;

import android.util.Log;

/**
 * Holds the one interstitial ad of the process and loads it again when asked.
 */
public final class AdManager {

    private static final AdManager instance = new AdManager();

    public AdController interstitialAd;
    public boolean retryAttempted;
    public AdCallback adCallback;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    public boolean isAdLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public void loadAd() {
        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequestBuilder().build());
        }
    }

    /**
     * Called when a request for the ad id failed; loads once more.
     */
    public void onRequestFailed(String adId) {
        Log.d("AdDebug", "ad request failed: " + adId);
        if (!retryAttempted) {
            retryAttempted = true;
            loadAd();
        }
    }

    public static void onAdEvent(AdEvent event) {
        Log.d("AdDebug", "ad event: " + event);
    }
}
