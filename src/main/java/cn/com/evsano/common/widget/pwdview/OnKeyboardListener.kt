/*
 * Callback for keyboard input, with one method for special keys such as backspace and one for
 * plain characters.
 */
package cn.com.evsano.common.widget.pwdview

interface OnKeyboardListener {
    fun onSpecialKey(key: KeyboardController.SpecialKey)
    fun onChar(c: Char)
}
