package com.nio.vomuicore.view.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view for notes with links (spans); the links take taps. */
class SpannableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }
}
