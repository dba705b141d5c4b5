// Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its methods, and SDK 35
// (android-all 15) lacks it, so WallpaperManager fails to load. This empty class lets it load.
package android.app.wallpaper;

/**
 * Final with no members: only its name has to resolve when the shadow loads.
 */
public final class WallpaperDescription {
}
