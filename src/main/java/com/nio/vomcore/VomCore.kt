package com.nio.vomcore

import cn.com.evsano.account.AccountManager

/** The vehicle-order core: sign-in state (the app's AccountManager) and the server environment. */
class VomCore private constructor() {
    enum class Env { DEBUG, UAT, RC, PRODUCTION }

    var env: Env = Env.PRODUCTION

    val isLogin: Boolean
        get() = AccountManager.getInstance().isLogin

    val userAccount: String?
        get() = AccountManager.getInstance().accountId

    companion object {
        private val instance = VomCore()

        @JvmStatic
        fun getInstance() = instance
    }
}
