package cn.com.evsano.common.widget.pwdview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Number pad for PIN fields: 1-9, hide, 0, backspace. A click on backspace deletes one character; holding it
 * deletes one more every [REPEAT_MS] ms until release.
 */
class KeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var listener: OnKeyboardListener = NONE
    private var repeat: Disposable? = null

    init {
        orientation = VERTICAL
        for (row in listOf("123", "456", "789")) {
            addRow(*row.map { c -> key(c.toString()) { listener.onChar(c) } }.toTypedArray())
        }
        addRow(
            key("收起") { listener.onSpecialKey(KeyboardController.SpecialKey.HIDE) },
            key("0") { listener.onChar('0') },
            backspaceKey()
        )
    }

    /** Types into [editText] from now on; the hide key hides this keyboard. */
    fun attach(editText: EditText) {
        editText.showSoftInputOnFocus = false
        val controller = Default(editText.onCreateInputConnection(EditorInfo()))
        controller.onHide = { visibility = View.GONE }
        listener = controller
    }

    private fun addRow(vararg keys: View) {
        val row = LinearLayout(context)
        keys.forEach { row.addView(it, LayoutParams(0, dp(52), 1f)) }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    private fun key(label: String, onClick: () -> Unit): TextView = TextView(context).apply {
        text = label
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        setOnClickListener { onClick() }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun backspaceKey(): TextView = key("⌫") { RunAction.accept(PressBackspace(this)) }.apply {
        setOnLongClickListener {
            repeat?.dispose()
            repeat = Observable.timer(REPEAT_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).repeat()
                .map<Function0<Unit>> { PressBackspace(this@KeyboardView) }
                .subscribe(RunAction)
            true
        }
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                repeat?.dispose()
            }
            false
        }
    }

    override fun onDetachedFromWindow() {
        repeat?.dispose()
        super.onDetachedFromWindow()
    }

    private fun dp(v: Int) = (v * resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        const val REPEAT_MS = 100L

        private val NONE = object : OnKeyboardListener {
            override fun onSpecialKey(key: KeyboardController.SpecialKey) {}
            override fun onChar(c: Char) {}
        }

        fun listenerOf(view: KeyboardView): OnKeyboardListener = view.listener
    }
}
