/*
 * Dismisses the fragment's tooltip, if one exists, when the start observable reports an error; the
 * throwable itself is not used.
 */
package cn.com.evsano.chargingpile.ui.powerswap.fragment

import io.reactivex.functions.Consumer

internal class StartObservableErrorConsumer(private val fragment: PowerSwapAwaitFragment) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        dismissTooltip(t)
    }

    private fun dismissTooltip(t: Throwable?) {
        fragment.tooltip?.dismiss()
    }
}
