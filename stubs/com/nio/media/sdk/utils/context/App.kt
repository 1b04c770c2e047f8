// Stand-in for the media SDK's context holder: the application context.
package com.nio.media.sdk.utils.context

import android.content.Context

object App {
    @JvmStatic
    fun getContext(): Context = cn.com.evsano.start.App.instance
}
