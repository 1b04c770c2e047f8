package cn.com.evsano.account

import android.content.Context
import android.widget.Toast

/** The signed-in account. Nobody is signed in until an account id is set by a login. */
class AccountManager private constructor() {
    var accountId: String? = null
        private set

    val isLogin: Boolean
        get() = !accountId.isNullOrEmpty()

    /** True (and the user is told to sign in) when no one is signed in: the caller must stop there. */
    fun needLogin(context: Context): Boolean {
        if (isLogin) return false
        Toast.makeText(context.applicationContext, "请先登录", Toast.LENGTH_SHORT).show()
        return true
    }

    companion object {
        private val INSTANCE = AccountManager()

        @JvmStatic
        fun getInstance(): AccountManager = INSTANCE
    }
}
