package unnamed;

import android.util.Log;

// Stand-in for the ad SDK's logger (not the real SDK).
public class Logger {

    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
