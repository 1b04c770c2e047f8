package cn.com.evsano.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: with(ctx).permissions(list).request(listener) asks the system for the permissions not yet
 * granted and reports granted and denied ones; openSettings opens the app's system settings page.
 */
public final class NPermissions {
    private static final int REQUEST_CODE = 0x4e50;
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private NPermissions(Context context) {
        this.context = context;
    }

    public static NPermissions with(Context context) {
        return new NPermissions(context);
    }

    public NPermissions permissions(List<String> list) {
        permissions.addAll(list);
        return this;
    }

    public void request(IPermissionsResultListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || !(context instanceof FragmentActivity)) {
            report(listener);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        fragment.listener = listener;
        fragment.missing = missing.toArray(new String[0]);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "NPermissions").commitNow();
    }

    void report(IPermissionsResultListener listener) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            boolean ok = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permission);
        }
        listener.onPermissionsResult(REQUEST_CODE, permissions, granted, denied);
    }

    public static void openSettings(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    /** Asks the system for the missing permissions and reports once it answers. */
    public static final class RequestFragment extends Fragment {
        NPermissions owner;
        IPermissionsResultListener listener;
        String[] missing;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (missing == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            requestPermissions(missing, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            owner.report(listener);
        }
    }
}
