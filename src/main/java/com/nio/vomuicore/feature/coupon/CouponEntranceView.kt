package com.nio.vomuicore.feature.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.vomordersdk.model.ContractInfo
import com.nio.vomordersdk.model.OrderDetailsInfo
import com.nio.vomuicore.R

/** The coupon bound to a service contract; a tap opens the contract purchase with that coupon. */
class CouponEntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    class CouponBean(val coupons: List<ContractInfo.BindCoupon>)

    private var source = 0
    private var couponBean: CouponBean? = null
    private var orderDetailsInfo: OrderDetailsInfo? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_coupon_entrance, this, true)
    }

    fun setSource(source: Int) {
        this.source = source
    }

    fun getCouponBean() = couponBean

    fun getOrderDetailsInfo() = orderDetailsInfo

    fun bind(contractInfo: ContractInfo?, orderDetailsInfo: OrderDetailsInfo?) {
        this.orderDetailsInfo = orderDetailsInfo
        val coupon = contractInfo?.bindCoupon
        couponBean = CouponBean(listOfNotNull(coupon))
        findViewById<TextView>(R.id.tv_coupon_name).text = coupon?.couponName
        setOnClickListener(PreChangeCouponClickListener(this, 0))
    }
}
