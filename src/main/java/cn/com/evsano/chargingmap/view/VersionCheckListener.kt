/*
 * Receives the version check result and calls the activity's showVersionUpdate only when a model
 * is returned; a null result is ignored.
 */
package cn.com.evsano.chargingmap.view

import cn.com.evsano.chargingmap.checkversion.MapVersionManager
import cn.com.evsano.chargingmap.checkversion.VersionDescModel

/**
 * 地图Activity版本检查监听
 */
class VersionCheckListener(private val activity: MapActivity) : MapVersionManager.VersionCheckCallback {

    override fun onVersionChecked(model: VersionDescModel?) {
        if (model == null) {
            return
        }
        activity.showVersionUpdate()
    }

}
