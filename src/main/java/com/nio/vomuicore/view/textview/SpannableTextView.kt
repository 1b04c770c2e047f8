package com.nio.vomuicore.view.textview

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/** A text view for notes with links (spans); the links take taps. */
class SpannableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }

    /** Told the index of the tapped link. */
    fun interface OnSpanClickListener {
        fun onClick(position: Int)
    }

    /** Shows [text] followed by each title as a link in its colour (a colour resource); a tap tells its index. */
    fun setSpanView(text: String?, titles: Array<String?>, colors: IntArray, listener: OnSpanClickListener?) {
        val builder = SpannableStringBuilder(text ?: "")
        titles.forEachIndexed { i, title ->
            val start = builder.length
            builder.append("《").append(title ?: "").append("》")
            val color = ContextCompat.getColor(context, colors[i])
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener?.onClick(i)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                }
            }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(builder)
    }
}
