/*
 * An RxJava Consumer that simply invokes each Function0 it receives. Actions such as
 * PressBackspace can therefore run inside a stream subscription.
 */
package cn.com.evsano.common.widget.pwdview

import io.reactivex.functions.Consumer

internal object RunAction : Consumer<Function0<Unit>> {

    fun runAction(function: Function0<Unit>) {
        function.invoke()
    }

    override fun accept(t: Function0<Unit>) {
        runAction(t)
    }
}
