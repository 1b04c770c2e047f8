/*
 * Records a tracking event when the agree-rule box becomes checked; unchecking it records nothing.
 */
package com.nio.app.br.home

import android.widget.CompoundButton
import com.nio.app.br.R

class BrHomeFragmentAgreeRuleListener(
    private val fragment: BrHomeFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            fragment.trackEvent(fragment.getString(R.string.br_click_agree_rule_event))
        }
    }
}
