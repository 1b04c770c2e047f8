package com.nio.vomuicore.utils.context

import android.content.Context

/** The application context, for code that has no other. */
object App {
    @JvmStatic
    fun getContext(): Context = cn.com.evsano.start.App.instance
}
