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

    /** Like [needLogin], from a screen: true (and the user is asked to sign in) when no one is signed in. */
    fun checkLogin(activity: android.app.Activity): Boolean = needLogin(activity)

    /** The sign-in state and the way to sign in, for screens. */
    class LoginController internal constructor(private val manager: AccountManager) {
        fun isLogin(): Boolean = manager.isLogin

        fun login(activity: android.app.Activity) {
            manager.needLogin(activity)
        }
    }

    companion object {
        private val INSTANCE = AccountManager()

        @JvmStatic
        fun getLoginController() = LoginController(INSTANCE)

        @JvmStatic
        fun getInstance(): AccountManager = INSTANCE
    }
}
