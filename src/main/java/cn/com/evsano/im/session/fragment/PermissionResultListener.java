/*
 * Implements OnRequestPermissionsResult for MessageFragment with only onGranted defined here, and
 * keeps the fragment given at construction in a field.
 */
package cn.com.evsano.im.session.fragment;

import cn.com.evsano.im.utils.PermissionCheckUtil.OnRequestPermissionsResult;

import java.util.List;

class PermissionResultListener implements OnRequestPermissionsResult {
    final MessageFragment fragment;

    PermissionResultListener(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }

    // Nothing to do once the permissions are granted.
    public void onGranted(int requestCode, List<String> permissions, int[] grantResults) {
    }
}
