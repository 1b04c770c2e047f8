package cn.com.evsano.moment

import android.content.Context
import cn.com.evsano.start.App

/** The moments module's settings: its context is the app's. */
object MomentConfig {
    @JvmStatic
    fun a(): Context = App.instance
}
