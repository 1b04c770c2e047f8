package cn.com.evsano.pinguarder.security.ui.fragment.v2

import android.os.Bundle
import android.view.View
import cn.com.evsano.pinguarder.security.ui.fragment.ModifyPinFragment
import cn.com.evsano.pinguarder.security.ui.fragment.ResetSecCodeFragment

/** Reset the PIN (action 100, or "forgot" on the verify page): ID number and SMS code, then the new PIN. */
class VerifyIdentifyFragment : ModifyPinFragment()

/** Set a PIN that the user may not skip (action 99): back stays blocked while it shows. */
class CannotSkipResetSecCodeFragmentV2 : ResetSecCodeFragment() {
    override val title = "请设置安全码"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.canBackLd.value = false
    }
}
