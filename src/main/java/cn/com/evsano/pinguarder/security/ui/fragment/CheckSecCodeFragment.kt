package cn.com.evsano.pinguarder.security.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.com.evsano.pinguarder.R
import cn.com.evsano.pinguarder.security.ui.fragment.v2.VerifyIdentifyFragment
import cn.com.evsano.pinguarder.security.ui.views.InputPwdView
import cn.com.evsano.pinguarder.security.viewmodel.SecurityCodeViewModel

/** A page with the PIN input: its title, the input and a progress bar. */
open class CheckSecCodeFragment : Fragment() {
    val viewModel: SecurityCodeViewModel get() = ViewModelProvider(requireActivity()).get(SecurityCodeViewModel::class.java)

    open val title = "请输入安全码"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pin_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.pinTitle).text = title
        view.findViewById<InputPwdView>(R.id.checkSecCodeView).listener = inputListener()
    }

    open fun inputListener(): InputPwdView.IInputEventListener = CheckSecCodeInputListener(this)

    open fun inputFinished(pwd: String) {}

    /** Forgot the PIN: prove the identity, then set a new one. */
    fun gotoResetPwd() {
        parentFragmentManager.beginTransaction().replace(R.id.security_code_layout, VerifyIdentifyFragment())
            .addToBackStack(null).commit()
    }
}

/** A new PIN, the first time (100, 104: after the identity check; 99: a first PIN); then the confirm page. */
open class ResetSecCodeFragment : CheckSecCodeFragment() {
    override val title = "设置新的安全码"

    override fun inputFinished(pwd: String) {
        parentFragmentManager.beginTransaction()
            .replace(R.id.security_code_layout, ConfirmSecCodeFragment.newInstance(pwd)).addToBackStack(null).commit()
    }
}
