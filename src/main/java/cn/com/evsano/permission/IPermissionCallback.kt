package cn.com.evsano.permission

/** Result of a permission request. */
interface IPermissionCallback {
    fun onGranted(permissions: MutableList<String>?, allGranted: Boolean)

    fun onDenied(permissions: MutableList<String>?, denyAndNotAskAgain: Boolean)
}
