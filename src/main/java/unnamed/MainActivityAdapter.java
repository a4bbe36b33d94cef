/*
 * AdCallback implementation that only keeps a reference to the main activity and declares no
 * methods of its own.
 */
package unnamed;

import com.lorvevex.patternphoto.MainActivity;

public final class MainActivityAdapter implements AdCallback {

	private MainActivity activity;

	public MainActivityAdapter(MainActivity activity) {
		super();
		this.activity = activity;
	}
}
