package cn.com.evsano.account.login.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.account.R

/** The privacy-policy row of the login screens: a tick box and the policy's text with its link. */
class LoginPolicyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val checkBox = CheckBox(context)
    private val textView = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(checkBox)
        addView(textView)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Starts unticked with the policy text. */
    fun initPolicy() {
        checkBox.isChecked = false
        textView.setText(R.string.account_privacy_policy_text)
    }

    fun isChecked(): Boolean = checkBox.isChecked

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) = checkBox.setOnCheckedChangeListener(listener)

    /** Adds the named protocol (a link when it has an address) after the policy text. */
    fun setProtocol(protocolName: String?, protocolUrl: String?) {
        val text = SpannableStringBuilder(context.getString(R.string.account_privacy_policy_text))
        if (!protocolName.isNullOrEmpty()) {
            val start = text.length
            text.append("《").append(protocolName).append("》")
            if (!protocolUrl.isNullOrEmpty()) text.setSpan(URLSpan(protocolUrl), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
    }
}
