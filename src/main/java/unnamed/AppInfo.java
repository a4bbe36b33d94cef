/*
 * Mutable holder for one listed app's package name, title and icon URL.
 */
package unnamed;

public final class AppInfo {

    public String packageName;
    public String title;
    public String iconUrl;

}
