package unnamed;

/**
 * Loads the interstitial again once it has closed; a failed load is retried once.
 */
public final class InterstitialLoadListener extends dn {

    private AdManager manager;

    public InterstitialLoadListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void a() {
        manager.loadAd();
    }

    @Override
    public final void b() {
        manager.b("interstitial");
    }
}
