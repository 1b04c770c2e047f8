package com.nio.vomuicore.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A check mark that shows checked or not. */
class SelectAnimationImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    /** Told when the mark is tapped. */
    interface OnClickImageViewListener {
        fun onClickImageView()
    }

    fun setOnClickImageViewListener(listener: OnClickImageViewListener) = setOnClickListener { listener.onClickImageView() }
}
