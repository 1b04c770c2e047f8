/*
 * Run after the search field is laid out, this toggles the soft input using the field's context
 * and the HIDE_NOT_ALWAYS flag.
 */
package cn.com.evsano.im.search

import android.content.Context
import android.view.inputmethod.InputMethodManager

import cn.com.evsano.im.R
import cn.com.evsano.widgets.DelEditText

/**
 * Toggles the soft keyboard for the search input.
 */
internal class ShowKeyboardRunnable(private val activity: SearchMainActivity) : Runnable {
    override fun run() {
        val inputManager = activity.findViewById<DelEditText>(R.id.searchEdit)?.context
            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager?.toggleSoftInput(
            0,
            InputMethodManager.HIDE_NOT_ALWAYS
        )

    }
}
