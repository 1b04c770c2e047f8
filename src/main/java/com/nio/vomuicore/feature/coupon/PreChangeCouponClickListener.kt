/*
 * Handles a tap on a coupon entry. It packs the order details, car type, full option list and the
 * discount of the coupon at this position into a Bundle, then opens BuyContractActivity with it.
 */
package com.nio.vomuicore.feature.coupon

import android.os.Bundle
import android.view.View

import com.nio.vomuicore.Constants
import com.nio.vomuicore.feature.contract.BuyContractActivity

internal class PreChangeCouponClickListener(
    private val entranceView: CouponEntranceView,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val data = Bundle()
        data.putString("url", Constants.getUrl())
        data.putParcelable("orderDetails", entranceView.getOrderDetailsInfo())
        data.putString("carType", entranceView.getOrderDetailsInfo()?.carType)
        // If the position is outside the coupon list, or any link in the chain is null, the
        // discount sent is 0.0.
        data.putDouble("couponDiscount", entranceView.getCouponBean()?.coupons?.getOrNull(position)?.couponPrice ?: 0.0)
        data.putParcelableArrayList("options", entranceView.getOrderDetailsInfo()?.fullOptionList)
        BuyContractActivity.start(entranceView.context, data)
    }
}
