package cn.com.evsano.chargingpile.ui.powerswap.viewdata

import cn.com.evsano.chargingpile.data.model.PowerSwapOrderDetail

/** A swap order as the order screen shows it: its stage and its detail. */
class SwapOrderUIData(val status: SwapOrderStatus, val orderDetail: PowerSwapOrderDetail) {
    enum class SwapOrderStatus { AWAIT, SWAPING, WAIT_PAY, COMPLETED, CANCELED }

    companion object {
        @JvmStatic
        fun of(detail: PowerSwapOrderDetail) = SwapOrderUIData(when {
            detail.isCancel -> SwapOrderStatus.CANCELED
            detail.isPaid || detail.isCompleted -> SwapOrderStatus.COMPLETED
            detail.isWaitPay -> SwapOrderStatus.WAIT_PAY
            detail.isSwaping -> SwapOrderStatus.SWAPING
            else -> SwapOrderStatus.AWAIT
        }, detail)
    }
}
