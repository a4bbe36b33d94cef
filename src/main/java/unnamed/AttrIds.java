/*
 * Holds five int constants, the same values that StyleableIds groups into arrays, and implements
 * ErrorLogger with two methods that ignore their arguments.
 */
package unnamed;

public class AttrIds implements ErrorLogger
{
	public static final int border = 2130837562;
	public static final int border_color = 2130837563;
	public static final int border_width = 2130837564;
	public static final int circularImageViewStyle = 2130837580;
	public static final int shadow = 2130837715;
	@Override
	public void log(Throwable throwable, String message){}

	@Override
	public void logWithValue(Throwable throwable, String message, float value){}
}
