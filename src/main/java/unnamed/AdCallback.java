package unnamed;

/**
 * Marks the object that the ad manager holds while an interstitial is shown.
 */
public interface AdCallback {
}
