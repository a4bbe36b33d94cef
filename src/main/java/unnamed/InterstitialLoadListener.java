package unnamed;

/**
 * Loads the interstitial again once it has closed; a failed load is retried once.
 */
public final class InterstitialLoadListener extends AdListener {

    private AdManager manager;

    public InterstitialLoadListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdClosed() {
        manager.loadAd();
    }

    @Override
    public final void onAdFailedToLoad() {
        manager.onRequestFailed("interstitial");
    }
}
