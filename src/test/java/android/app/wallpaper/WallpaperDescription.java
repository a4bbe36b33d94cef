package android.app.wallpaper;

/**
 * Test-only placeholder. Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 type in a
 * method signature, so on SDK 35 the shadow cannot load without it; nothing here calls it.
 */
public final class WallpaperDescription {
}
