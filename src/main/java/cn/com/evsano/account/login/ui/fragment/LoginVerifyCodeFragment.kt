package cn.com.evsano.account.login.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import cn.com.evsano.account.AccountManager
import cn.com.evsano.account.R
import cn.com.evsano.account.login.common.model.bean.LoginResultBean
import cn.com.evsano.account.login.model.LoginApi
import cn.com.evsano.account.login.ui.activity.LoginMainActivity
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.common.base.utils.ToastUtil
import cn.com.evsano.country.code.CountryCodeManager
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.data.api.rx2.ConsumerObserver
import cn.com.evsano.data.api.rx2.Rx2Helper

/** The verify-code page: the code sent to the number signs in; the account is set in [AccountManager]. */
class LoginVerifyCodeFragment : AccountLifecycleFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.login_verify_code_fragment_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val phone = requireArguments().getString(ARG_PHONE)
        view.findViewById<TextView>(R.id.login_verify_code_phone).text = getString(R.string.account_verify_code_sent, phone)
        val codeEdit = view.findViewById<EditText>(R.id.login_verify_code_edit)
        view.findViewById<View>(R.id.login_verify_code_button).setOnClickListener { login(phone, codeEdit.text.toString().trim()) }
    }

    private fun login(phone: String?, code: String) {
        if (code.isEmpty()) {
            ToastUtil.show(requireContext(), R.string.account_verify_code_hint)
            return
        }
        val body = mapOf("mobile" to phone, "country_code" to CountryCodeManager.getInstance(context).getCountryCode(),
            "verify_code" to code, "privacy_version" to requireArguments().getInt(ARG_VERSION))
        NIONetwork.getInstance().create(LoginApi::class.java).loginWithMobile(body)
            .compose(Rx2Helper.handleResponse()).compose(Rx2Helper.applySchedulers())
            .subscribe(object : ConsumerObserver<LoginResultBean>() {
                override fun onNext(t: LoginResultBean) {
                    AccountManager.getInstance().setAccount(t.accountId, t.accessToken)
                    (activity as? LoginMainActivity)?.onLoginFinished(AccountManager.getInstance().isLogin)
                }

                override fun onError(code: Int, resultCode: String?, message: String?, model: BaseModel<*>?) {
                    context?.let { ToastUtil.show(it, message) }
                }
            })
    }

    companion object {
        private const val ARG_PHONE = "phone"
        private const val ARG_VERSION = "privacy_version"

        fun newInstance(phone: String?, privacyVersion: Int) = LoginVerifyCodeFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PHONE, phone)
                putInt(ARG_VERSION, privacyVersion)
            }
        }
    }
}
