/*
 * Runnable that shows the main activity's ad, but only when its ad controller reports the ad as
 * loaded; otherwise it does nothing.
 */
package unnamed;

import com.lorvevex.patternphoto.MainActivity;

public final class AdHideRunnable implements Runnable {

    private MainActivity activity;

    public AdHideRunnable(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.adController.isLoaded()) {
            activity.adController.show();
        }
    }
}
