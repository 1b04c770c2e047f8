/*
 * Stand-in for the Android support library (served only by Google's Maven, not here): the two members that ARouter
 * (arouter-api 1.5.2) starts a route's activity with. They hand on to the framework's own calls.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
