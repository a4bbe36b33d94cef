package unnamed;

// Stand-in for the ad SDK's ad event (not the real SDK).
public class AdEvent {
}
