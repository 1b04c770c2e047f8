/*
 * Loads the first charge pile confirmation page through a lazily created repository and passes the
 * result to the attached view. The loading indicator is shown before the request and hidden on
 * both success and error.
 */
package com.nio.vom.feature.equity.pe

import com.nio.infrastructure.BaseMvpPresenter
import com.nio.vom.dao.v2.DataRepositoryImp
import io.reactivex.functions.Consumer

class ChargingPileEquityPresenter : BaseMvpPresenter<ChargingPileEquityContract.View>(), ChargingPileEquityContract.Presenter<ChargingPileEquityContract.View> {
    private val mDataRepository by lazy {
        DataRepositoryImp()
    }

    override fun firstChargePileConfirmPage(carOrderNo: String, reservationId: String?) {
        mMvpView?.showLoading()
        addDisposable(
            mDataRepository.firstChargePileConfirmPage(carOrderNo, reservationId)
                .subscribe(Consumer {
                    mMvpView?.hideLoading()
                    // A failed response or null data shows nothing; the loading indicator is still
                    // hidden above.
                    if (it.success && it.data != null) {
                        mMvpView?.showFirstChargePileConfirm(it.data)
                    }
                }, Consumer {
                    // Errors only hide the loading indicator; nothing else is reported to the
                    // view.
                    mMvpView?.hideLoading()
                })
        )
    }
}
