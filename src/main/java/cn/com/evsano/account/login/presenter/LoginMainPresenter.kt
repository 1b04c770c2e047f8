package cn.com.evsano.account.login.presenter

import android.app.Activity
import android.content.Intent
import cn.com.evsano.account.login.action.LoginError
import cn.com.evsano.account.login.common.model.bean.LoginPrivacyPolicyBean

/** The phone and third-party login of the login screen. */
interface LoginMainPresenter {
    fun agreePrivacyPolicy(version: Int)
    fun requestVerifyCode(phoneNumber: String?)
    fun loginWithWechat()
    fun loginWithWeibo()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    interface View {
        fun onNeedUpdateUserInfo()
        fun onLoginError(error: LoginError)
        fun onPrivacyPolicyLoaded(privacyPolicyBean: LoginPrivacyPolicyBean?)
        fun onThirdAccountNeedProfile(thirdPartyId: String?, network: String?)
        fun onCodeVerified(success: Boolean)
        fun onLoginSuccess()
        fun onProtocolLoaded(protocolName: String?, protocolUrl: String?)
        fun performLoginClick()
        fun getHostActivity(): Activity?
    }
}
