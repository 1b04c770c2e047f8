package cn.com.evsano.moment

import android.content.Context
import cn.com.evsano.start.App

/** The moments module's settings: the application context its work runs in. */
object MomentConfig {
    @JvmStatic
    fun getContext(): Context = App.instance
}
