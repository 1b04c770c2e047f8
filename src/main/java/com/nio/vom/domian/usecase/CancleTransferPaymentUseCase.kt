package com.nio.vom.domian.usecase

import com.nio.core.http.entry.BaseEntry
import com.nio.vom.dao.OrderRepositoryImp
import com.nio.vomuicore.domain.interactor.UseCase
import io.reactivex.Observable

/** Cancels a bank-transfer payment; its one parameter is the payment number. */
class CancleTransferPaymentUseCase(private val repository: OrderRepositoryImp) : UseCase<BaseEntry<Any>>() {
    override fun buildObservable(): Observable<BaseEntry<Any>> = repository.cancelTransferPayment(args.firstOrNull())
}
