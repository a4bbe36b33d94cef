package unnamed;

// Stand-in for the ad SDK's destroyable item (not the real SDK).
public interface Destroyable {

    void destroy();
}
