package cn.com.evsano.common.widget.pwdview

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

/** Turns the keys of a KeyboardView into edits through the input connection of a text field. */
abstract class KeyboardController(protected val inputConnection: InputConnection) : OnKeyboardListener {
    enum class SpecialKey { BACKSPACE, CLEAR, ENTER, SPACE, HIDE }

    /** Run by [hide]: the keyboard's owner puts the keyboard away. */
    var onHide: (() -> Unit)? = null

    /** Most characters the field takes; further characters are dropped. */
    abstract fun getMaxLength(): Int

    private fun textLength(): Int =
        (inputConnection.getTextBeforeCursor(MAX_TEXT, 0)?.length ?: 0) +
            (inputConnection.getTextAfterCursor(MAX_TEXT, 0)?.length ?: 0)

    protected fun inputChar(c: Char) {
        if (textLength() >= getMaxLength()) return
        inputConnection.commitText(c.toString(), 1)
    }

    /** Deletes the selection, or else the character before the cursor. */
    protected fun backspace() {
        if (!inputConnection.getSelectedText(0).isNullOrEmpty()) {
            inputConnection.commitText("", 1)
        } else {
            inputConnection.deleteSurroundingText(1, 0)
        }
    }

    protected fun clear() {
        val before = inputConnection.getTextBeforeCursor(MAX_TEXT, 0)?.length ?: 0
        val after = inputConnection.getTextAfterCursor(MAX_TEXT, 0)?.length ?: 0
        inputConnection.deleteSurroundingText(before, after)
    }

    protected fun enter() {
        inputConnection.performEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    protected fun space() = inputChar(' ')

    protected fun hide() {
        onHide?.invoke()
    }

    private companion object {
        const val MAX_TEXT = 10_000
    }
}
