/*
 * Loads the Nio Center list after a permission request; only a full grant takes the
 * single-argument load, while a partial grant or a denial loads with both extra arguments null.
 */
package com.nio.vomorderuisdk.feature.niocenter

import cn.com.evsano.permission.IPermissionCallback

class NioCenterPermissionCallback(private val activity: NioCenterListActivity) : IPermissionCallback {
    override fun onGranted(permissions: MutableList<String>?, isAllGranted: Boolean) {
        if (isAllGranted) {
            NioCenterListActivity.loadData(activity)
        } else {
            NioCenterListActivity.loadData(activity, null, null)
        }
    }

    override fun onDenied(permissions: MutableList<String>?, isNeverAsks: Boolean) {
        NioCenterListActivity.loadData(activity, null, null)
    }
}
