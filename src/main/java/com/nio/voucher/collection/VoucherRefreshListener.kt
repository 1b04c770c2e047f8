/*
 * Swipe-to-refresh handler that reloads the fragment's voucher list with its current type and
 * status and the fixed arguments 0 and 10.
 */
package com.nio.voucher.collection

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class VoucherRefreshListener(private val fragment: VoucherCollectionFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.viewModel.loadVoucherList(fragment.voucherType, 0, 10, fragment.voucherStatus)
    }

}
