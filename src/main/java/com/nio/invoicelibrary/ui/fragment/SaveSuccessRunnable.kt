/*
 * Runnable that makes the given SpecialTaxFragment refresh itself when run.
 */
package com.nio.invoicelibrary.ui.fragment

class SaveSuccessRunnable(private val fragment: SpecialTaxFragment) : Runnable {
    override fun run() {
        fragment.refresh()
    }
}
