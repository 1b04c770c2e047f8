package cn.com.evsano.permission

/** A request's answer: all granted, or the first denied permission with its event (NPermissions.EVENT_*). */
abstract class PermissionsCallBack : IPermissionCallback {
    abstract fun onGranted()

    abstract fun onDenied(permission: String?, event: Int)

    override fun onGranted(permissions: List<String>, allGranted: Boolean) = onGranted()

    override fun onDenied(permissions: List<String>, denyAndNotAskAgain: Boolean) = onDenied(permissions.firstOrNull(),
        if (denyAndNotAskAgain) NPermissions.EVENT_PERMISSION_NEVER else NPermissions.EVENT_PERMISSION_DENIED)
}
