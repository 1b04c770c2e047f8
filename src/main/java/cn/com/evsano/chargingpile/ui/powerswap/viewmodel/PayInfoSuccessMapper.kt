/*
 * Turns any payment Result into a Success. A Success passes through unchanged, and every other
 * Result becomes a Success that wraps a default-constructed ChargingOrderPay.
 */
package cn.com.evsano.chargingpile.ui.powerswap.viewmodel

import androidx.arch.core.util.Function
import cn.com.evsano.chargingmap.Result
import cn.com.evsano.chargingpile.data.model.ChargingOrderPay

internal object PayInfoSuccessMapper : Function<Result<out ChargingOrderPay>,
        Result.Success<ChargingOrderPay>> {

    override fun apply(input: Result<out ChargingOrderPay>)
            : Result.Success<ChargingOrderPay> {
        return if (input is Result.Success<*>)
            // This cast is unchecked because the type argument is erased at runtime, so only the
            // Success class itself is checked.
            input as Result.Success<ChargingOrderPay>
        else
            Result.Success(ChargingOrderPay())
    }
}
