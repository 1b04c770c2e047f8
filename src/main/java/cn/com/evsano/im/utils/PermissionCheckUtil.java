package cn.com.evsano.im.utils;

import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import cn.com.evsano.permission.NPermissions;
import cn.com.evsano.permission.OnPermissionsGranted;

import java.util.Arrays;
import java.util.List;

/** Asks for permissions; the listener hears when all of them were granted. */
public final class PermissionCheckUtil {
    /** All the permissions asked for were granted. */
    public interface OnRequestPermissionsResult {
        void onGranted(int requestCode, List<String> permissions, int[] grantResults);
    }

    private PermissionCheckUtil() {
    }

    public static void requestPermissions(FragmentActivity activity, String[] permissions, int requestCode,
                                          OnRequestPermissionsResult result) {
        NPermissions.with(activity).permissions(permissions).request((OnPermissionsGranted) (granted, all) -> {
            if (all) {
                int[] results = new int[permissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                result.onGranted(requestCode, Arrays.asList(permissions), results);
            }
        });
    }
}
