package unnamed;

// Stand-in for the ad SDK's ad listener (not the real SDK).
public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
