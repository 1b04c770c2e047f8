package cn.com.evsano.pinguarder.security.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.com.evsano.account.login.common.net.CaptchaConsumer
import cn.com.evsano.common.base.utils.ToastUtil
import cn.com.evsano.pinguarder.R
import cn.com.evsano.pinguarder.security.viewmodel.SecurityCodeViewModel
import cn.com.evsano.pinguarder.util.NoDoubleOnClickListener
import io.reactivex.disposables.CompositeDisposable

/** The identity check before a new PIN: ID number and the SMS code that this page has sent. */
open class ModifyPinFragment : Fragment() {
    val modifyViewModel: SecurityCodeViewModel get() = ViewModelProvider(requireActivity()).get(SecurityCodeViewModel::class.java)
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pin_verify, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = ModifyPinOnViewCreatedListener(this).invoke(view)

    /** Sends the SMS code; a server that asks for a captcha first gets it, and then the code is sent again. */
    fun sendVerifyCode(captchaType: String?, captchaTicket: String?) {
        disposables.add(modifyViewModel.sendVerificationCode(captchaType, captchaTicket).subscribe({
            ToastUtil.show(requireContext(), "验证码已发送")
        }, CaptchaConsumer(requireActivity(), SendVerifyCodeCaptchaCallback(this, "", ""))))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}

/** Wires the page's buttons: send the SMS code, and next. */
class ModifyPinOnViewCreatedListener(val fragment: ModifyPinFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        view.findViewById<View>(R.id.sendVcodeBtn).setOnClickListener(NoDoubleOnClickListener { fragment.sendVerifyCode(null, null) })
        view.findViewById<View>(R.id.nextBtn).setOnClickListener(NoDoubleOnClickListener(ModifyPinNextAction(this)))
    }
}

/** Sends the SMS code again with the captcha's answer, on the main thread. */
class SendVerifyCodeCaptchaRunnable(
    private val callback: SendVerifyCodeCaptchaCallback,
    private val captchaType: String,
    private val captchaTicket: String
) : Runnable {
    override fun run() = callback.fragment.sendVerifyCode(captchaType, captchaTicket)
}
