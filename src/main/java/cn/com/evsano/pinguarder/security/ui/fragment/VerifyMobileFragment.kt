package cn.com.evsano.pinguarder.security.ui.fragment

import android.view.View
import android.widget.EditText
import cn.com.evsano.pinguarder.R
import cn.com.evsano.pinguarder.util.NoDoubleOnClickListener

/** Modify the PIN (action 104): the SMS code alone proves the user; then the new PIN. */
class VerifyMobileFragment : ModifyPinFragment() {
    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        view.findViewById<View>(R.id.inputIdCodeEdt).visibility = View.GONE
        view.findViewById<View>(R.id.sendVcodeBtn).setOnClickListener(NoDoubleOnClickListener { sendVerifyCode(null, null) })
        view.findViewById<View>(R.id.nextBtn).setOnClickListener(NoDoubleOnClickListener {
            modifyViewModel.setVCode(view.findViewById<EditText>(R.id.inputVcodeEdt).text.toString())
            parentFragmentManager.beginTransaction().replace(R.id.security_code_layout, ResetSecCodeFragment())
                .addToBackStack("VerifyMobileFragment").commit()
        })
    }
}
