/*
 * Groups the attribute values into arrays for a circular image view and a theme. Each constant
 * with an underscore gives one attribute's position in its array; for example,
 * CircularImageView_shadow = 3 picks the fourth value.
 */
package unnamed;

public final class StyleableIds
{

	public static final int CircularImageView[] = {
			2130837562, 2130837563, 2130837564, 2130837715
	};
	public static final int CircularImageView_border = 0;
	public static final int CircularImageView_border_color = 1;
	public static final int CircularImageView_border_width = 2;
	public static final int CircularImageView_shadow = 3;
	public static final int Theme[] = {
		2130837580
	};
	public static final int Theme_circularImageViewStyle = 0;

}
