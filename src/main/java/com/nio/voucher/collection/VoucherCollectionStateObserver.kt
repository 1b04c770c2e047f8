/*
 * Drives the fragment's loading dialog from network state changes and reloads the voucher list
 * after a success.
 */
package com.nio.voucher.collection

import androidx.lifecycle.Observer
import cn.com.evsano.common.base.utils.ToastUtil
import com.nio.voucher.common.NetworkState

class VoucherCollectionStateObserver(private val fragment: VoucherCollectionFragment) : Observer<NetworkState> {

    override fun onChanged(netState: NetworkState?) {
        when {
            // Checked by equality against the shared loading and success states. Anything else,
            // including null, is treated as finished, with an optional message.
            netState == NetworkState.netStateForLoading -> fragment.loadingDialog.show()
            netState == NetworkState.netStateForSuccess -> {
                fragment.loadingDialog.dismiss()
                // Uses the same arguments as the refresh listeners: current type, 0, 10, current
                // status.
                fragment.viewModel.loadVoucherList(fragment.voucherType, 0, 10, fragment.voucherStatus)
            }
            else -> {
                fragment.loadingDialog.dismiss()
                netState?.msg?.let {
                    // Only a non-empty message is shown as a toast.
                    if (it.isNotEmpty()) {
                        ToastUtil.show(fragment.context, it)
                    }
                }
            }
        }
    }
}
