/*
 * Pushes each observed list into the fragment's adapter and redraws the whole list.
 */
package com.nio.app.br.order.fee

import androidx.lifecycle.Observer

internal class FeeDetailListObserver(private val fragment: FeeDetailFragment): Observer<List<*>?> {
    private fun updateList(list: List<*>?) {
        // A null emission clears the list instead of failing.
        fragment.adapter.setData(list ?: emptyList<Any>())
        fragment.adapter.notifyDataSetChanged()
    }

    override fun onChanged(o: List<*>?) {
        updateList(o)
    }
}
