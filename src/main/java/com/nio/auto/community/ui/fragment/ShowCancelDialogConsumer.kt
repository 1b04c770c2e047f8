/*
 * Passes each emitted Int, together with the stored imageUrls, to
 * AutoCommCreateFragment.showCancelDialog.
 */
package com.nio.auto.community.ui.fragment

import io.reactivex.functions.Consumer

internal class ShowCancelDialogConsumer(
    private val fragment: AutoCommCreateFragment,
    private val text: String,
    private val list: List<*>,
    private val imageUrls: List<*>
) : Consumer<Int> {

    override fun accept(integer: Int?) {
        fragment.showCancelDialog(integer!!, imageUrls)
    }
}
