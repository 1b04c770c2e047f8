/*
 * Receives the verification result, hides the progress bar, and reports the outcome to the
 * fragment's view model as a NormalPinOperationResult with no exception.
 */
package cn.com.evsano.pinguarder.security.ui.fragment

import android.view.View
import android.widget.ProgressBar
import cn.com.evsano.pinguarder.NormalPinOperationResult
import cn.com.evsano.pinguarder.R
import io.reactivex.functions.Consumer

class InputFinishedVerifyConsumer<T>(private val fragment: CheckAndDownloadFragment) : Consumer<Boolean> {
    override fun accept(success: Boolean?) {
        val progressBar = fragment.requireView().findViewById<View>(R.id.progressBar) as ProgressBar
        progressBar.visibility = View.GONE
        // A null result counts as failure, so only an explicit true reports success.
        if (success != null && success) {
            fragment.viewModel.onCheckAndVerifyFinish(NormalPinOperationResult(true, null))
        } else {
            fragment.viewModel.onCheckAndVerifyFinish(NormalPinOperationResult(false, null))
        }
    }
}
