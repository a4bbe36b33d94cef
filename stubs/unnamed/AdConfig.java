package unnamed;

// Stand-in for the ad SDK's ad configuration (not the real SDK): a is the request value, b the ad id.
public class AdConfig {

    public String a;
    public String b;
}
