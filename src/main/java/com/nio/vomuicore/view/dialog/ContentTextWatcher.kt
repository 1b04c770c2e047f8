/*
 * Switches the content TextView between centered and start-aligned text after each edit, based on
 * how many lines the text wraps to.
 */
package com.nio.vomuicore.view.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.TextView

class ContentTextWatcher(private val tvContent: TextView) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Three or more lines align to the start; one or two lines stay centered.
        if (tvContent.lineCount > 2) {
            tvContent.gravity = Gravity.START
        } else {
            tvContent.gravity = Gravity.CENTER
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
