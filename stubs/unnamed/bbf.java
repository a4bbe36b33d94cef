package unnamed;

// Stand-in for the ad SDK's result callback (not the real SDK): a(Object) delivered, a(Throwable) failed.
public interface bbf {

    void a(Object item);

    void a(Throwable throwable);
}
