/*
 * Turns keyboard events into edits on the input connection. Each special key goes to its matching
 * KeyboardController action, and each typed character is passed to inputChar.
 */
package cn.com.evsano.common.widget.pwdview

import android.view.inputmethod.InputConnection

open class Default(inputConnection: InputConnection) : KeyboardController(inputConnection) {

    companion object {

    }

    override fun onSpecialKey(key: SpecialKey) {
        when (key) {
            SpecialKey.BACKSPACE -> backspace()
            SpecialKey.CLEAR     -> clear()
            SpecialKey.ENTER     -> enter()
            SpecialKey.SPACE     -> space()
            SpecialKey.HIDE      -> hide()
        }
    }

    override fun onChar(c: Char) {
        inputChar(c)
    }

    /**
     * There is no practical length cap here, because the limit is Int.MAX_VALUE.
     */
    override fun getMaxLength(): Int = Int.MAX_VALUE

}
