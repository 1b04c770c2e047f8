package cn.com.evsano.im.presentation

import android.content.Context

/** The IM presentation layer's start: keeps the application context for its classes. */
object ImPresentation {
    private var context: Context? = null

    @JvmStatic
    fun onCreate(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getContext(): Context? = context
}
