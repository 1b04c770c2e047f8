package com.nio.vomcore

import android.content.Context
import cn.com.evsano.account.AccountManager
import com.nio.vomuicore.statis.StatMap
import com.nio.vomuicore.statis.StatisticsHelper

/** The vehicle-order core: sign-in state (the app's AccountManager), the server environment and its statistics events. */
class VomCore private constructor() {
    enum class Env { DEBUG, UAT, RC, PRODUCTION }

    var env: Env = Env.PRODUCTION

    val isLogin: Boolean
        get() = AccountManager.getInstance().isLogin

    val userAccount: String?
        get() = AccountManager.getInstance().accountId

    /** Hands an SDK event to the statistics log. */
    fun trackEvent(context: Context?, event: String) {
        StatisticsHelper.onEvent(event, StatMap())
    }

    companion object {
        private val instance = VomCore()

        @JvmStatic
        fun getInstance() = instance
    }
}
