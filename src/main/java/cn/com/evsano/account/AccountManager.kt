package cn.com.evsano.account

import android.content.Context
import android.content.Intent
import android.widget.Toast
import cn.com.evsano.account.login.ui.activity.LoginMainActivity

/** The signed-in account. Nobody is signed in until a login sets an account id. */
class AccountManager private constructor() {
    var accountId: String? = null
        private set

    /** The signed-in account's access token, sent as the Authorization header. */
    var token: String? = null
        private set

    /** The signed-in user (null when nobody is signed in). */
    var userInfo: cn.com.evsano.account.common.data.NioUserInfo? = null
        private set

    val isLogin: Boolean
        get() = !accountId.isNullOrEmpty()

    /** Called by a successful login with what the sign-in service answered. */
    fun setAccount(accountId: String?, token: String?) {
        this.accountId = accountId
        this.token = token
        userInfo = if (accountId.isNullOrEmpty()) null else cn.com.evsano.account.common.data.NioUserInfo(accountId)
        // A login is told to the screens that listen for it (e.g. the friends page).
        if (isLogin) androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(cn.com.evsano.start.App.instance)
            .sendBroadcast(Intent("cn.com.evsano.broadcast.login"))
    }

    /** Signs the account out, and with it the IM user. */
    fun logout() {
        setAccount(null, null)
        if (com.tencent.imsdk.v2.V2TIMManager.getInstance().loginUser != null) cn.com.evsano.im.IMManager.logout()
    }

    /**
     * True when no one is signed in: the user is told to sign in and the login screen opens; the caller must stop
     * there.
     */
    fun needLogin(context: Context): Boolean {
        if (isLogin) return false
        Toast.makeText(context.applicationContext, "请先登录", Toast.LENGTH_SHORT).show()
        LoginMainActivity.start(context)
        return true
    }

    /** Opens the login screen. */
    fun startLogin(context: Context) = LoginMainActivity.start(context)

    /** Like [needLogin], from a screen: true (and the user is asked to sign in) when no one is signed in. */
    fun checkLogin(activity: android.app.Activity): Boolean = needLogin(activity)

    /** The sign-in state and the way to sign in, for screens. */
    class LoginController internal constructor(private val manager: AccountManager) {
        fun isLogin(): Boolean = manager.isLogin

        fun isLoggedIn(): Boolean = manager.isLogin

        /** The signed-in account's token ("" when no one is signed in). */
        val accessToken: String
            get() = manager.token ?: ""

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
