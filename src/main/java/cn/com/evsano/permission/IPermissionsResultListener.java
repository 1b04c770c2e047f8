package cn.com.evsano.permission;

import java.util.List;

/** Result of NPermissions.request: which of the asked permissions are granted and which denied. */
public interface IPermissionsResultListener {
    void onPermissionsResult(int requestCode, List<String> requestPermission, List<String> grantedPermissions, List<String> deniedPermissions);
}
