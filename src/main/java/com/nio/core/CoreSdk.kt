package com.nio.core

import android.content.Context

/** The core SDK's entry: the application context for code that has no other. */
class CoreSdk private constructor() {
    fun getContext(): Context = cn.com.evsano.start.App.instance

    companion object {
        private val INSTANCE = CoreSdk()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
