package unnamed;

// Stand-in for the ad SDK's ad request (not the real SDK); it carries nothing and asks nothing.
public class AdRequest {

    public void setParameter(String name, String value) {
    }
}
