/*
 * Shows a toast when receiving a voucher fails, preferring the server's error message over a
 * generic string.
 */
package com.nio.voucher.collection

import cn.com.evsano.common.base.utils.ResUtil
import cn.com.evsano.common.base.utils.ToastUtil
import cn.com.evsano.data.api.exceptions.ServiceException
import com.nio.voucher.R
import io.reactivex.functions.Consumer

class ReceiveVoucherErrorConsumer(private val outer: ReceiveVoucherInitListener) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        // No toast is shown when the fragment has no context.
        val context = outer.fragment.context ?: return
        var msg = ResUtil.getString(context, R.string.voucher_receive_fail)
        // A null or blank server message keeps the generic text.
        if (throwable is ServiceException && !throwable.errorMsg.isNullOrBlank()) {
            msg = throwable.errorMsg
        }
        ToastUtil.show(context, msg)
    }
}
