/*
 * Ignores the emitted value; each emission creates an order on the fragment and then records the
 * create-order tracking event.
 */
package com.nio.app.br.home

import com.nio.app.br.R
import io.reactivex.functions.Consumer

class BrHomeFragmentCreateOrderConsumer(
    private val fragment: BrHomeFragment
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        fragment.createOrder()
        fragment.trackEvent(fragment.getString(R.string.br_click_create_order_event))
    }
}
