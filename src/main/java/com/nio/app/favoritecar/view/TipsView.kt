/*
 * Inflates view_tips into itself and shows the string passed to setTips in its tvTips text view.
 */
package com.nio.app.favoritecar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.nio.app.favoritecar.R

class TipsView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var tipsText: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_tips, this)
        tipsText = view.findViewById(R.id.tvTips)
    }

    /**
     * Each call replaces the whole text.
     */
    fun setTips(tips: String) {
        tipsText.text = tips
    }
}
