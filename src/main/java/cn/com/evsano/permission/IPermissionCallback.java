package cn.com.evsano.permission;

import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.List;

/**
 * Result of a permission request: as the permissions granted or denied, or as their grant results. Java, so that
 * Java and Kotlin implementers may override either form.
 */
public interface IPermissionCallback {
    default void onGranted(List<String> permissions, boolean allGranted) {
        onGranted(results(permissions, PackageManager.PERMISSION_GRANTED));
    }

    default void onDenied(List<String> permissions, boolean denyAndNotAskAgain) {
        onDenied(results(permissions, PackageManager.PERMISSION_DENIED));
    }

    default void onGranted(int[] grantResults) {
    }

    default void onDenied(int[] grantResults) {
    }

    static int[] results(List<String> permissions, int result) {
        int[] results = new int[permissions == null ? 0 : permissions.size()];
        Arrays.fill(results, result);
        return results;
    }
}
