/*
 * Retry action for the loading view: reloads the voucher list with the fragment's current type and
 * status and the fixed arguments 0 and 10.
 */
package com.nio.voucher.collection

import cn.com.evsano.common.base.views.loadingview.LoadingView

class LoadingRefreshListener(private val fragment: VoucherCollectionFragment) : LoadingView.OnRefreshListener {

    override fun refresh() {
        fragment.viewModel.loadVoucherList(fragment.voucherType, 0, 10, fragment.voucherStatus)
    }
}
