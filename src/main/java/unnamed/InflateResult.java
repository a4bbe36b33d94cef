/*
 * Carries the root view and the views collected during one inflation.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class InflateResult {

    public ArrayList<View> views = new ArrayList<>();
    public View rootView;

}
