/*
 * Adapts a no-argument action into a dialog callback that runs it for any type and button.
 */
package cn.com.evsano.pinguarder.security.ui.fragment

class ServerMsgDialogCallback(val f:()->Unit):(Int, Int) -> Unit {
    override fun invoke(type: Int, which: Int) {
        f.invoke()
    }
}
