// Stand-in for the in-house gallery's toast helper.
package nio.com.gallery.internal.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    public static void show(Context context, String message) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
