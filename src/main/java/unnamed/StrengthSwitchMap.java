package unnamed;

public final class StrengthSwitchMap {

    /**
     * Maps a strength status minus one to the case the screens switch on.
     */
    public static final int[] cases = {1, 2, 3, 4};

}
