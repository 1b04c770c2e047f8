package com.nio.vomorderuisdk.feature.cartab.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.nio.vomorderuisdk.feature.cartab.v2.bean.MyCarInfoBean
import com.nio.vomorderuisdk.utils.OrderUtil

/** The car's configuration on the car tab; a tap opens the order to change it. */
class CarConfView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    fun updateView(carInfo: MyCarInfoBean?) {
        visibility = if (carInfo?.vehicleInfo == null) GONE else VISIBLE
        if (carInfo == null) return
        text = carInfo.vehicleInfo?.carName
        setOnClickListener(CarConfViewClickListener(this, carInfo))
    }

    fun onUpdateViewClick(carInfo: MyCarInfoBean, view: View) {
        OrderUtil.navigateToOrder(view.context, carInfo.baseInfo?.orderNo)
    }
}
