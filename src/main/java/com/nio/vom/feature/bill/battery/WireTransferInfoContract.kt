/*
 * Declares the presenter contract, whose one added call submits an account name, bank name and
 * account number.
 */
package com.nio.vom.feature.bill.battery

import com.nio.infrastructure.IBasePresenter
import com.nio.vomuicore.base.IBaseViewMvp

interface WireTransferInfoContract {

    interface Presenter<V : IBaseViewMvp> : IBasePresenter<V> {

        fun submitTransferInfo(accountName: String, bankName: String, accountNumber: String)
    }
}
