/*
 * Calls the fragment's success callback when the result becomes true; a null result throws.
 */
package com.nio.voucher.collection

import androidx.lifecycle.Observer

class VoucherList2ShareResultObserver(private val fragment: VoucherList2ShareFragment) : Observer<Boolean> {

    override fun onChanged(result: Boolean?) {
        if (result!!) {
            fragment.callback.onSuccess()
        }
    }
}
