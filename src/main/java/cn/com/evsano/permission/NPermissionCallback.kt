package cn.com.evsano.permission

/** The answer to a permission request: onGranted() all were granted, onDenied() some were denied. */
interface NPermissionCallback {
    fun onGranted()

    fun onDenied()
}
