package cn.com.evsano.permission

/** The end of a permission request: all granted, or the short names (e.g. "CAMERA") of those denied. */
interface IPermissionResultEnd {
    fun onSuccess()

    fun onFail(deniedPermissions: List<String>)
}
