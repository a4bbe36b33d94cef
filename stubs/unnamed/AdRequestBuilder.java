package unnamed;

// Stand-in for the ad SDK's request builder (not the real SDK); test devices are ignored.
public class AdRequestBuilder {

    public AdRequestBuilder addTestDevice(String deviceId) {
        return this;
    }

    public AdRequest build() {
        return new AdRequest();
    }
}
