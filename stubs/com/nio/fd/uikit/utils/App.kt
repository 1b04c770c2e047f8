// Stand-in for the in-house UI kit's application holder (com.nio.fd.uikit): the program's Application.
package com.nio.fd.uikit.utils

import android.app.Application

object App {
    @JvmStatic
    fun a(): Application = cn.com.evsano.start.App.instance
}
