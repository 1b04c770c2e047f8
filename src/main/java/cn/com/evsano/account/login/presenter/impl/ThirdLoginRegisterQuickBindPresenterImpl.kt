package cn.com.evsano.account.login.presenter.impl

import android.os.Bundle
import cn.com.evsano.account.AccountManager
import cn.com.evsano.account.base.utils.GsonCore
import cn.com.evsano.account.login.common.model.bean.LoginPrivacyPolicyBean
import cn.com.evsano.account.login.common.model.bean.LoginQuickBindBean
import cn.com.evsano.account.login.common.model.bean.LoginResultBean
import cn.com.evsano.account.login.common.model.bean.QuickBindTokenBean
import cn.com.evsano.account.login.common.model.bean.UserProfileBean
import cn.com.evsano.account.login.model.LoginApi
import cn.com.evsano.account.login.presenter.ThirdLoginRegisterQuickBindPresenter
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.data.api.rx2.ConsumerObserver
import cn.com.evsano.data.api.rx2.Rx2Helper

/**
 * Binds the carrier's number of this phone to a third-party account: the number (answered with code 1022), then the
 * carrier's token (code 1000), then the bind, whose account is set in [AccountManager].
 */
class ThirdLoginRegisterQuickBindPresenterImpl(private val view: ThirdLoginRegisterQuickBindPresenter.View) {
    private val api = NIONetwork.getInstance().create(LoginApi::class.java)
    private var network: String? = null

    /** Arguments: "third_party_id", "user_profile" (UserProfileBean), "quick_bind" (JSON of LoginQuickBindBean), "login_type". */
    fun loadArguments(arguments: Bundle?) {
        val profile = arguments?.getSerializable(ARG_USER_PROFILE) as? UserProfileBean
        network = profile?.network
        val quickBind = GsonCore.fromJson(arguments?.getString(ARG_QUICK_BIND), LoginQuickBindBean::class.java)
        api.privacyPolicy().compose(Rx2Helper.handleResponse()).compose(Rx2Helper.applySchedulers())
            .subscribe(object : ConsumerObserver<LoginPrivacyPolicyBean>() {
                override fun onNext(t: LoginPrivacyPolicyBean) = view.onPrivacyPolicyLoaded(t)
            })
        view.onBindDataLoaded(arguments?.getString(ARG_THIRD_PARTY_ID), profile, quickBind, arguments?.getInt(ARG_LOGIN_TYPE, 50) ?: 50)
    }

    fun agreePrivacyPolicy(version: Int) {
        api.agreePrivacyPolicy(mapOf("version" to version)).compose(Rx2Helper.applySchedulers())
            .subscribe(object : ConsumerObserver<BaseModel<Any>>() {})
    }

    fun requestQuickBindInfo() {
        api.quickBindNumber(mapOf("network" to network)).compose(Rx2Helper.handleResponse()).compose(Rx2Helper.applySchedulers())
            .subscribe(object : ConsumerObserver<LoginQuickBindBean>() {
                override fun onNext(t: LoginQuickBindBean) = view.onQuickBindInfoResult(CODE_NUMBER, GsonCore.toJson(t))

                override fun onError(code: Int, resultCode: String?, message: String?, model: BaseModel<*>?) =
                    view.onQuickBindInfoResult(code, message)
            })
    }

    fun requestQuickBindToken() {
        api.quickBindToken(mapOf("network" to network)).compose(Rx2Helper.handleResponse()).compose(Rx2Helper.applySchedulers())
            .subscribe(object : ConsumerObserver<QuickBindTokenBean>() {
                override fun onNext(t: QuickBindTokenBean) = view.onQuickBindTokenResult(CODE_TOKEN, GsonCore.toJson(t))

                override fun onError(code: Int, resultCode: String?, message: String?, model: BaseModel<*>?) =
                    view.onQuickBindTokenResult(code, message)
            })
    }

    /** A bind that gives no account means the number has none yet: it must register first. */
    fun quickBind(token: String?, thirdPartyId: String?, userProfile: UserProfileBean?, policyVersion: Int) {
        val body = mapOf("token" to token, "third_party_id" to thirdPartyId, "network" to userProfile?.network,
            "privacy_version" to policyVersion)
        api.quickBind(body).compose(Rx2Helper.handleResponse()).compose(Rx2Helper.applySchedulers())
            .subscribe(object : ConsumerObserver<LoginResultBean>() {
                override fun onNext(t: LoginResultBean) {
                    if (t.accountId.isNullOrEmpty()) {
                        view.onNeedRegister(token, false)
                    } else {
                        AccountManager.getInstance().setAccount(t.accountId, t.accessToken)
                        view.onLoginSuccess()
                    }
                }

                override fun onError(code: Int, resultCode: String?, message: String?, model: BaseModel<*>?) =
                    view.onLoginFailed(resultCode, message)
            })
    }

    companion object {
        const val ARG_THIRD_PARTY_ID = "third_party_id"
        const val ARG_USER_PROFILE = "user_profile"
        const val ARG_QUICK_BIND = "quick_bind"
        const val ARG_LOGIN_TYPE = "login_type"
        private const val CODE_NUMBER = 1022
        private const val CODE_TOKEN = 1000
    }
}
