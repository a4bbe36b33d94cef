package unnamed;

// Stand-in for the ad SDK's ad configuration (not the real SDK).
public class AdConfig {

    public String requestValue;
    public String adId;
}
