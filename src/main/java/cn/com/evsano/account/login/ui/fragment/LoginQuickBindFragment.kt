package cn.com.evsano.account.login.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import cn.com.evsano.account.AccountManager
import cn.com.evsano.account.R
import cn.com.evsano.account.base.utils.GsonCore
import cn.com.evsano.account.login.common.model.bean.LoginResultBean
import cn.com.evsano.account.login.common.model.bean.QuickBindTokenBean
import cn.com.evsano.account.login.model.LoginApi
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.base.utils.ToastUtils
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.data.api.rx2.ConsumerObserver
import cn.com.evsano.data.api.rx2.Rx2Helper

/**
 * The one-tap bind step of a phone login: a tap asks the carrier's token for this phone's number (read with
 * [LoginQuickBindTokenType]) and binds it; the bound account is signed in.
 */
class LoginQuickBindFragment : AccountLifecycleFragment() {
    private val api = NIONetwork.getInstance().create(LoginApi::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(inflater.context).apply {
            setText(R.string.account_quick_bind_login)
            setOnClickListener {
                api.quickBindToken(mapOf("network" to arguments?.getString("network"))).compose(Rx2Helper.handleResponse())
                    .compose(Rx2Helper.applySchedulers()).subscribe(object : ConsumerObserver<QuickBindTokenBean>() {
                        override fun onNext(t: QuickBindTokenBean) = onQuickBindTokenResult(GsonCore.toJson(t))
                        override fun onError(code: Int, resultCode: String?, message: String?, model: BaseModel<*>?) = showFailedTips()
                    })
            }
        }

    fun onQuickBindTokenResult(msg: String) {
        val token = (GsonCore.fromJson(msg, LoginQuickBindTokenType(this).type) as QuickBindTokenBean?)?.token ?: return
        api.quickBind(mapOf("token" to token, "network" to arguments?.getString("network"))).compose(Rx2Helper.handleResponse())
            .compose(Rx2Helper.applySchedulers()).subscribe(object : ConsumerObserver<LoginResultBean>() {
                override fun onNext(t: LoginResultBean) {
                    AccountManager.getInstance().setAccount(t.accountId, t.accessToken)
                    activity?.finish()
                }
                override fun onError(code: Int, resultCode: String?, message: String?, model: BaseModel<*>?) = showFailedTips()
            })
    }

    private fun showFailedTips() = ToastUtils.show(context, R.string.account_quick_bind_failed_tips)
}
