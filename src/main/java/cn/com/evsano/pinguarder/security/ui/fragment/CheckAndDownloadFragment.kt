package cn.com.evsano.pinguarder.security.ui.fragment

import android.view.View
import cn.com.evsano.common.base.dialog.CommonAlertDialog
import cn.com.evsano.data.api.exceptions.ServiceException
import cn.com.evsano.pinguarder.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/** Verify the PIN (action 102): the server checks it; a wrong one offers to retry or to reset it. */
class CheckAndDownloadFragment : CheckSecCodeFragment() {
    private var lastPwd = ""
    private val disposables = CompositeDisposable()

    override fun inputFinished(pwd: String) {
        lastPwd = pwd
        requireView().findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
        disposables.add(viewModel.verifyPin(pwd).subscribe(InputFinishedVerifyConsumer<Any>(this), InputFinishedLambda(this)))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun getLastPwd(fragment: CheckAndDownloadFragment) = fragment.lastPwd
    }
}

/**
 * A refused verification: a wrong PIN offers to enter it again (0) or to reset it (1); any other failure to clear
 * (0) or to send the last PIN again (1).
 */
class InputFinishedLambda(val fragment: CheckAndDownloadFragment) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        fragment.view?.findViewById<View>(R.id.progressBar)?.visibility = View.GONE
        val context = fragment.context ?: return
        val wrongPin = throwable is ServiceException && throwable.errorCode == "pin_error"
        val action: (Int, Int) -> Unit = if (wrongPin) InputFinishedClearOrReset(this) else InputFinishedClearOrFinish(this)
        val message = (throwable as? ServiceException)?.errorMessage ?: "网络异常，请稍后重试"
        showChoice(context, message, if (wrongPin) "忘记安全码" else "重试", action)
    }
}

/** A message with a cancel (0) and a confirm (1) button, each reported to [action]. */
internal fun showChoice(context: android.content.Context, message: String, confirm: String, action: (Int, Int) -> Unit) {
    CommonAlertDialog.Builder(context).setMessage(message)
        .setNegativeButton("重新输入", object : CommonAlertDialog.OnClickListener {
            override fun onClick(dialog: android.content.DialogInterface, which: Int) {
                dialog.dismiss()
                action(0, 0)
            }
        })
        .setPositiveButton(confirm, TypedClickListener(action, 0)).create().show()
}
