/*
 * Stacks a masked, digits-only field above a clickable text link and reports both through an
 * optional listener. Typing reaches onInputFinish via the text watcher, and the link reaches
 * onNext via NextClickListener. NextClickListener reads this view's listener only when the link is
 * clicked, so the listener can be set after construction.
 */
package cn.com.evsano.pinguarder.security.ui.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/** The 6-digit PIN input: a full PIN goes to the listener; the link below it is "next" (forgot the PIN). */
class InputPwdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var listener: IInputEventListener? = null
    private val input = EditText(context)

    init {
        orientation = VERTICAL
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // A seventh digit is rejected, so the text length tops out at PIN_LENGTH.
        input.filters = arrayOf(InputFilter.LengthFilter(PIN_LENGTH))
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Fires on each edit that leaves exactly six digits, such as overwriting one digit
                // of a full PIN; the empty text set by clearPwd never fires it.
                if (s.length == PIN_LENGTH) listener?.onInputFinish(s.toString())
            }
        })
        addView(input)
        addView(TextView(context).apply {
            text = "忘记安全码"
            setOnClickListener(NextClickListener(this@InputPwdView))
        })
    }

    fun clearPwd() = input.setText("")

    interface IInputEventListener {
        fun onClose()

        fun onInputFinish(pwd: String)

        fun onNext()
    }

    companion object {
        const val PIN_LENGTH = 6
    }
}
