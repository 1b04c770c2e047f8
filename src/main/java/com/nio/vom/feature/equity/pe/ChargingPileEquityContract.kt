/*
 * Defines the MVP pair for the first charge pile confirmation page: the presenter requests it by
 * car order number and an optional reservation id, and the view receives the bean.
 */
package com.nio.vom.feature.equity.pe

import com.nio.infrastructure.IBasePresenter
import com.nio.vom.domian.bean.FirstChargePileConfirmBean
import com.nio.vomuicore.base.IBaseViewMvp

interface ChargingPileEquityContract {
    interface View : IBaseViewMvp {
        fun showFirstChargePileConfirm(data: FirstChargePileConfirmBean)
    }

    interface Presenter<V : IBaseViewMvp> : IBasePresenter<V> {
        fun firstChargePileConfirmPage(carOrderNo: String, reservationId: String?)
    }
}
