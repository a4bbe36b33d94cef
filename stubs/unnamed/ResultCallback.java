package unnamed;

// Stand-in for the ad SDK's result callback (not the real SDK).
public interface ResultCallback {

    void onSuccess(Object item);

    void onFailure(Throwable throwable);
}
