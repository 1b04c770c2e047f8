package cn.com.evsano.app

import android.content.Context
import cn.com.evsano.start.App

/** The screen on top (followed by com.nio.infrastructure.utils.AppManager), or the app. */
object AppManager {
    @JvmStatic
    fun currentContext(): Context = com.nio.infrastructure.utils.AppManager.instance.currentActivity ?: App.instance
}
