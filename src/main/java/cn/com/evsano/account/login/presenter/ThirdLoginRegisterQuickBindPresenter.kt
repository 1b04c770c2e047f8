package cn.com.evsano.account.login.presenter

import android.app.Activity
import cn.com.evsano.account.login.common.model.bean.LoginPrivacyPolicyBean
import cn.com.evsano.account.login.common.model.bean.LoginQuickBindBean
import cn.com.evsano.account.login.common.model.bean.UserProfileBean

/** Binding a phone number (the carrier's one-tap number) to a third-party account that has none yet. */
interface ThirdLoginRegisterQuickBindPresenter {
    interface View {
        fun onLoginSuccess()
        fun onQuickBindInfoResult(code: Int, msg: String?)
        fun onPrivacyPolicyLoaded(privacyPolicyBean: LoginPrivacyPolicyBean?)
        fun onStepComplete(msg: String?)
        fun onBindDataLoaded(thirdPartyId: String?, userProfile: UserProfileBean?, quickBindBean: LoginQuickBindBean?, loginType: Int)
        fun onLoginFailed(errorCode: String?, message: String?)
        fun onNeedRegister(token: String?, isExist: Boolean)
        fun onRequestFailed()
        fun onQuickBindTokenResult(code: Int, msg: String?)
        fun getHostActivity(): Activity?
        fun performLoginClick()
    }
}
