/*
 * Handles a successful password reset response by hiding the confirm progress bar when the
 * fragment is resumed, then reporting success to the security view model.
 */
package cn.com.evsano.pinguarder.security.ui.fragment

import android.view.View
import android.widget.ProgressBar
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.pinguarder.NormalPinOperationResult
import cn.com.evsano.pinguarder.R
import io.reactivex.functions.Consumer

class DoSendPwdRestConsumer<T>(private val fragment: ConfirmSecCodeFragment, private val pwd: String) : Consumer<BaseModel<Void>> {
    override fun accept(voidBaseModel: BaseModel<Void>?) {
        // The view lookup runs only while resumed, because requireView throws when the fragment
        // has no view. The success report below still runs in every state.
        if(fragment.isResumed){
            val progressBar = fragment.requireView().findViewById<View>(R.id.confirmProgressBar) as ProgressBar
            progressBar.visibility = View.GONE
        }
        fragment.securityViewModel.onModifyPinFinish(NormalPinOperationResult(true, null))
    }

}
