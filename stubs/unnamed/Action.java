package unnamed;

// Stand-in for the ad SDK's deferred action (not the real SDK).
public interface Action {

    void handle();
}
