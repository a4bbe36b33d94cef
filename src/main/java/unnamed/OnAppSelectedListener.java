/*
 * Callback that receives the package name of the app row the user clicked.
 */
package unnamed;

public interface OnAppSelectedListener {

    void onAppSelected(String packageName);

}
