/*
 * Wraps a backspace press as a no-argument function. When invoked, it sends BACKSPACE to the
 * listener that KeyboardView.listenerOf returns for the outer view.
 */
package cn.com.evsano.common.widget.pwdview

internal class PressBackspace constructor(private val outer: KeyboardView) : Function0<Unit> {

    fun pressBackspace() {
        KeyboardView.listenerOf(outer).onSpecialKey(KeyboardController.SpecialKey.BACKSPACE)
    }

    override fun invoke() {
        pressBackspace()
    }
}
