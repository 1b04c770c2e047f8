/*
 * Stand-in for the Android support library (served only by Google's Maven, not here): just the members that
 * Glide 3.7.0 links against. The app's screens are androidx ones, so Glide never gets one of these.
 */
package android.support.v4.app;

public abstract class FragmentManager {
    public abstract FragmentTransaction beginTransaction();

    public abstract Fragment findFragmentByTag(String tag);
}
