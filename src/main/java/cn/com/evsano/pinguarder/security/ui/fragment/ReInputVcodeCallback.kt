/*
 * Dialog callback that pops the back stack up to and including the VerifyMobileFragment entry,
 * whichever button was pressed.
 */
package cn.com.evsano.pinguarder.security.ui.fragment

import androidx.fragment.app.FragmentManager

class ReInputVcodeCallback(private val fragment: ConfirmSecCodeFragment): (Int, Int) -> Unit {
    override fun invoke(p1: Int, which: Int) {
        fragment.fragmentManager?.popBackStack("VerifyMobileFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
