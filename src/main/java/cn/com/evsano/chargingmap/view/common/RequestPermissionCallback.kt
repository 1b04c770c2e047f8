/*
 * Adapts two optional lambdas to IPermissionCallback, passing the permission list and flag through
 * unchanged; a null lambda makes that outcome a no-op.
 */
package cn.com.evsano.chargingmap.view.common

import cn.com.evsano.permission.IPermissionCallback

internal class RequestPermissionCallback(
    private val grantedCallback: ((List<String>?, Boolean) -> Unit)?,
    private val deniedCallback: ((List<String>?, Boolean) -> Unit)?
) : IPermissionCallback {
    override fun onDenied(permissions: MutableList<String>?, denyAndNotAskAgain: Boolean) {
        deniedCallback?.invoke(permissions, denyAndNotAskAgain)
    }

    override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
        grantedCallback?.invoke(permissions, allGranted)
    }
}
