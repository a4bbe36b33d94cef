package unnamed;

import android.content.Context;

// Stand-in for the ad SDK's interstitial ad (not the real SDK): nothing goes on a network, a load
// succeeds at once and a show closes at once, each told to the listener.
public class AdController {

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public AdController(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
