/*
 * Next-button action for the modify-PIN screen. It copies the ID number and verification code
 * fields into modifyViewModel, then replaces the layout's contents with ResetSecCodeFragment.
 */
package cn.com.evsano.pinguarder.security.ui.fragment

import android.view.View
import android.widget.EditText
import cn.com.evsano.pinguarder.R

class ModifyPinNextAction(private val outer: ModifyPinOnViewCreatedListener) : (View) -> Unit  {
    override fun invoke(p1: View) {
        val idNumber = outer.fragment.requireView().findViewById<View>(R.id.inputIdCodeEdt) as EditText
        outer.fragment.modifyViewModel.setIdNumber(idNumber.text.toString())
        val vcode = outer.fragment.requireView().findViewById<View>(R.id.inputVcodeEdt) as EditText
        outer.fragment.modifyViewModel.setVCode(vcode.text.toString())

        // If fragmentManager is null, the values are still stored but no navigation happens.
        outer.fragment.fragmentManager?.let {
            val fragment = ResetSecCodeFragment()
            val transaction = it.beginTransaction()
            transaction.replace(R.id.security_code_layout, fragment)
            // Naming the entry ModifyPinFragment means back returns to this screen, and
            // popBackStack can target the entry by that name.
            transaction.addToBackStack("ModifyPinFragment")
            transaction.commit()
        }
    }
}
