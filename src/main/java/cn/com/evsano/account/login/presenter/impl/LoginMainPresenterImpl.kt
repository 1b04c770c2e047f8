package cn.com.evsano.account.login.presenter.impl

import android.app.Activity
import android.content.Intent
import cn.com.evsano.account.AccountManager
import cn.com.evsano.account.login.action.LoginError
import cn.com.evsano.account.login.common.model.bean.LoginResultBean
import cn.com.evsano.account.login.model.LoginApi
import cn.com.evsano.account.login.presenter.LoginMainPresenter
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.common.base.utils.ToastUtil
import cn.com.evsano.country.code.CountryCodeManager
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.data.api.rx2.ConsumerObserver
import cn.com.evsano.data.api.rx2.Rx2Helper
import cn.com.evsano.stub.auth.ThirdPartyAuth

/** Talks to the sign-in service for the login screen; a sign-in that gives an account sets it in [AccountManager]. */
class LoginMainPresenterImpl(private val activity: Activity?, private val view: LoginMainPresenter.View) : LoginMainPresenter {
    private val api = NIONetwork.getInstance().create(LoginApi::class.java)

    init {
        api.privacyPolicy().compose(Rx2Helper.handleResponse()).compose(Rx2Helper.applySchedulers())
            .subscribe(object : ConsumerObserver<cn.com.evsano.account.login.common.model.bean.LoginPrivacyPolicyBean>() {
                override fun onNext(t: cn.com.evsano.account.login.common.model.bean.LoginPrivacyPolicyBean) {
                    view.onPrivacyPolicyLoaded(t)
                    view.onProtocolLoaded(t.protocolName, t.protocolUrl)
                }
            })
    }

    override fun agreePrivacyPolicy(version: Int) {
        api.agreePrivacyPolicy(mapOf("version" to version)).compose(Rx2Helper.applySchedulers())
            .subscribe(object : ConsumerObserver<BaseModel<Any>>() {})
    }

    override fun requestVerifyCode(phoneNumber: String?) {
        val body = mapOf("mobile" to phoneNumber, "country_code" to countryCode())
        api.sendVerifyCode(body).compose(Rx2Helper.applySchedulers())
            .subscribe(object : ConsumerObserver<BaseModel<Any>>() {
                override fun onNext(t: BaseModel<Any>) {
                    if (!t.isSuccess) toast(t.message)
                    view.onCodeVerified(t.isSuccess)
                }

                override fun onError(code: Int, resultCode: String?, message: String?, model: BaseModel<*>?) {
                    toast(message)
                    view.onLoginError(LoginError(resultCode, message))
                }
            })
    }

    override fun loginWithWechat() = loginWithThirdParty("wechat")

    override fun loginWithWeibo() = loginWithThirdParty("weibo")

    /** The provider's app authorizes first; its code is then exchanged for an account, or for the id still to bind. */
    private fun loginWithThirdParty(network: String) {
        val context = activity ?: view.getHostActivity() ?: return
        ThirdPartyAuth.authorize(context, network, object : ThirdPartyAuth.Callback {
            override fun onAuthorized(network: String, code: String) {
                api.loginWithThirdParty(mapOf("network" to network, "auth_code" to code))
                    .compose(Rx2Helper.handleResponse()).compose(Rx2Helper.applySchedulers())
                    .subscribe(object : ConsumerObserver<LoginResultBean>() {
                        override fun onNext(t: LoginResultBean) {
                            if (t.accountId.isNullOrEmpty()) {
                                view.onThirdAccountNeedProfile(t.thirdPartyId, network)
                            } else {
                                signedIn(t)
                            }
                        }

                        override fun onError(code: Int, resultCode: String?, message: String?, model: BaseModel<*>?) {
                            toast(message)
                            view.onLoginError(LoginError(resultCode, message))
                        }
                    })
            }

            override fun onFailed(network: String, reason: String?) {
                toast(reason)
                view.onLoginError(LoginError(null, reason))
            }
        })
    }

    private fun signedIn(result: LoginResultBean) {
        AccountManager.getInstance().setAccount(result.accountId, result.accessToken)
        if (result.needUpdateUserInfo) view.onNeedUpdateUserInfo() else view.onLoginSuccess()
    }

    /** The providers' SDKs answer in their own apps here; nothing comes back through results. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    private fun countryCode() = CountryCodeManager.getInstance(activity).getCountryCode()

    private fun toast(message: String?) {
        val context = activity ?: return
        ToastUtil.show(context, message)
    }
}
