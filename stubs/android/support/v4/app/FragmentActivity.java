/*
 * Stand-in for the Android support library (served only by Google's Maven, not here): just the members that
 * Glide 3.7.0 links against. The app's screens are androidx ones, so Glide never gets one of these.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return null;
    }
}
