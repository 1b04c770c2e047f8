/*
 * A deferred action that, when invoked, reports a failed registration carrying the given
 * PinException to the fragment's security view model.
 */
package cn.com.evsano.pinguarder.security.ui.fragment

import cn.com.evsano.pinguarder.NormalPinOperationResult
import cn.com.evsano.pinguarder.PinException

class CommonErrorProcessAction(private val fragment: ConfirmSecCodeFragment, private val pinException: PinException):()->Unit {
    override fun invoke() {
        fragment.securityViewModel.onRegisterFinish(NormalPinOperationResult(false, pinException))
    }
}
