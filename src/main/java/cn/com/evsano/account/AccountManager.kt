package cn.com.evsano.account

import android.content.Context
import android.widget.Toast

/** The signed-in account. Nobody is signed in until an account id is set by a login. */
class AccountManager private constructor() {
    var accountId: String? = null
        private set

    /** The signed-in account's access token, sent as the Authorization header. */
    var token: String? = null
        private set

    val isLogin: Boolean
        get() = !accountId.isNullOrEmpty()

    /** A sign-in: the account and its token from now on. */
    fun logIn(accountId: String, token: String) {
        this.accountId = accountId
        this.token = token
    }

    fun logOut() {
        accountId = null
        token = null
    }

    /** The token (null when nobody is signed in). */
    fun b(): String? = token

    /** The account id (null when nobody is signed in). */
    fun d(): String? = accountId

    /** needLogin under the name the push and IM code call it by. */
    fun b(context: Context): Boolean = needLogin(context)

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

        @JvmStatic
        fun a(): AccountManager = INSTANCE
    }
}
