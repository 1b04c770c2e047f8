/*
 * Turns a transfer failure into an error NetworkState on the view model.
 */
package com.nio.voucher.collection

import cn.com.evsano.data.api.exceptions.ServiceException
import com.nio.voucher.common.NetworkState
import io.reactivex.functions.Consumer

class TransferErrorConsumer(private val model: VoucherList2ShareViewModel) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        // Errors other than ServiceException, or missing fields, give an empty code and message.
        val errorCode: String = (throwable as? ServiceException)?.errorCode ?: ""
        val errorMessage: String = (throwable as? ServiceException)?.errorMsg ?: ""
        // postValue allows this to run off the main thread.
        model.networkState.postValue(NetworkState.error(errorCode, errorMessage))
    }
}
