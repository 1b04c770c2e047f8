package com.nio.vomorderuisdk.feature.cartab.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.nio.vomorderuisdk.feature.cartab.v2.bean.MyCarInfoBean
import com.nio.vomorderuisdk.utils.OrderUtil
import com.niohouse.orderuisdk.R

/** The order card of the car tab: the order's stage and number; a tap opens the order. */
class CarOrderInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val tvOrderTitle: TextView
    private val tvOrderNo: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_car_order_info, this)
        tvOrderTitle = findViewById(R.id.tv_order_title)
        tvOrderNo = findViewById(R.id.tv_order_no)
    }

    fun updateView(carInfo: MyCarInfoBean?) {
        val base = carInfo?.baseInfo ?: return
        tvOrderTitle.text = base.title
        tvOrderNo.text = base.orderNo
        setOnClickListener { OrderUtil.navigateToOrder(context, base.orderNo) }
    }
}
