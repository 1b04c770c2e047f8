package cn.com.evsano.im.presentation.business

import android.content.Context
import cn.com.evsano.im.presentation.business.recent.ImServiceConfig
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener

/** Starts the IM SDK with the app's IM app id. */
object InitBusiness {
    private var init = false

    @JvmStatic
    fun start(context: Context, config: V2TIMSDKConfig, listener: V2TIMSDKListener) {
        init = V2TIMManager.getInstance().initSDK(context, ImServiceConfig.sdkAppId, config, listener)
    }

    @JvmStatic
    fun isInit(): Boolean = init
}
