package cn.com.evsano.pinguarder.security.ui.fragment

import android.os.Bundle
import android.view.View
import cn.com.evsano.common.base.utils.ToastUtil
import cn.com.evsano.data.api.exceptions.ServiceException
import cn.com.evsano.pinguarder.PinException
import cn.com.evsano.pinguarder.R
import cn.com.evsano.pinguarder.security.ui.views.InputPwdView
import cn.com.evsano.pinguarder.security.viewmodel.SecurityCodeViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * The new PIN once more. Equal to the first: with a proven identity (SMS code) the PIN is reset, else it is set.
 */
class ConfirmSecCodeFragment : CheckSecCodeFragment() {
    override val title = "请再次输入安全码"
    val securityViewModel: SecurityCodeViewModel get() = viewModel
    private val disposables = CompositeDisposable()

    override fun inputListener(): InputPwdView.IInputEventListener = ConfirmSecCodeInputListener(this)

    fun isInModifyMode() = securityViewModel.vCode != null

    fun doSendPwdRest(pwd: String) {
        val pwdView = requireView().findViewById<InputPwdView>(R.id.checkSecCodeView)
        if (pwd != requireArguments().getString(FIRST_PWD)) {
            ToastUtil.show(requireContext(), "两次输入的安全码不一致")
            pwdView.clearPwd()
            return
        }
        requireView().findViewById<View>(R.id.confirmProgressBar).visibility = View.VISIBLE
        if (isInModifyMode()) {
            disposables.add(securityViewModel.resetPin(pwd).subscribe(DoSendPwdRestConsumer<Any>(this, pwd)) { e ->
                // the SMS code no longer holds: back to the page that asked for it
                showError(e, ReInputVcodeCallback(this))
            })
        } else {
            disposables.add(securityViewModel.setPin(pwd).subscribe({
                securityViewModel.onRegisterFinish(cn.com.evsano.pinguarder.NormalPinOperationResult(true, null))
            }) { e ->
                val pinException = PinException((e as? ServiceException)?.errorCode, e.message)
                showError(e, ServerMsgDialogCallback(CommonErrorProcessAction(this, pinException)))
            })
        }
    }

    private fun showError(e: Throwable, action: (Int, Int) -> Unit) {
        view?.findViewById<View>(R.id.confirmProgressBar)?.visibility = View.GONE
        val context = context ?: return
        showChoice(context, (e as? ServiceException)?.errorMessage ?: "网络异常，请稍后重试", "确定", action)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val FIRST_PWD = "firstPwd"

        fun newInstance(firstPwd: String) = ConfirmSecCodeFragment().apply {
            arguments = Bundle().apply { putString(FIRST_PWD, firstPwd) }
        }
    }
}
