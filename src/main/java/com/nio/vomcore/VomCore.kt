package com.nio.vomcore

import android.content.Context
import cn.com.evsano.account.AccountManager
import com.nio.vomuicore.statis.StatMap
import com.nio.vomuicore.statis.StatisticsHelper

/** The order SDK's core: who is signed in, and its statistics events. */
class VomCore private constructor() {
    fun isLogin(): Boolean = AccountManager.getInstance().isLogin

    fun getUserAccount(): String? = AccountManager.getInstance().accountId

    fun trackEvent(context: Context?, event: String) {
        StatisticsHelper.onEvent(event, StatMap())
    }

    companion object {
        private val INSTANCE = VomCore()

        @JvmStatic
        fun getInstance(): VomCore = INSTANCE
    }
}
