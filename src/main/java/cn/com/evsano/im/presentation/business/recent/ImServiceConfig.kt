package cn.com.evsano.im.presentation.business.recent

import android.content.Context
import android.content.pm.PackageManager

/** The IM service the app uses: the server type and the IM app id of that server. */
object ImServiceConfig {
    /** The manifest meta-data that holds the IM app id of each server type: im_app_id_<type>. */
    private const val APP_ID_KEY = "im_app_id_"

    /** The server environment (ServerConfig.environment: 0 production, 1 test, 2 dev, 3 staging). */
    @JvmField
    var SERVER_TYPE: Int = 0

    @JvmStatic
    var sdkAppId = 0
        private set

    /** Reads the IM app id of SERVER_TYPE from the manifest; 0 (the SDK refuses to start) without one. */
    @JvmStatic
    fun initImAppKey(context: Context) {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        sdkAppId = info.metaData?.getInt(APP_ID_KEY + SERVER_TYPE, 0) ?: 0
    }
}
