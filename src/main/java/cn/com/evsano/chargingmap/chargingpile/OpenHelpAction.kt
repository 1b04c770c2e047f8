/*
 * Opens the help screen with argument 1 using the dialog's context, then dismisses the dialog.
 */
package cn.com.evsano.chargingmap.chargingpile

import cn.com.evsano.chargingpile.ui.ChargingPileHelpActivity

internal class OpenHelpAction(private val dialog: ChargingPileStartChargingBootomDialog): () -> Unit {
    override fun invoke() {
        ChargingPileHelpActivity.start(dialog.context, 1)
        dialog.dismiss()
    }
}
