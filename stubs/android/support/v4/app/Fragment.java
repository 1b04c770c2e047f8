/*
 * Stand-in for the Android support library (served only by Google's Maven, not here): just the members that
 * Glide 3.7.0 links against. The app's screens are androidx ones, so Glide never gets one of these.
 */
package android.support.v4.app;

import android.app.Activity;

public class Fragment {
    private Activity activity;

    public FragmentActivity getActivity() {
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    public FragmentManager getChildFragmentManager() {
        return null;
    }

    public Fragment getParentFragment() {
        return null;
    }

    public void onAttach(Activity activity) {
        this.activity = activity;
    }

    public void onDetach() {
        activity = null;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }
}
