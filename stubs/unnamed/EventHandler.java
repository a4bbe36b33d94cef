package unnamed;

// Stand-in for the ad SDK's event handler (not the real SDK).
public interface EventHandler {

    void handle(Object o);
}
