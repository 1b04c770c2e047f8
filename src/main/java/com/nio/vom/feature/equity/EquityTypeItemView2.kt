package com.nio.vom.feature.equity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.nio.vom.R
import com.nio.vom.domian.bean.GetConsumerInfoListBean

/** An equity of the car as a row with its part count; a tap opens its detail. */
class EquityTypeItemView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_equity_type_item, this, true)
    }

    fun setData(useInfo: GetConsumerInfoListBean, vehicleId: String, detailType: Int) {
        findViewById<TextView>(R.id.tv_title).text = "${useInfo.goodsName ?: ""} (${useInfo.useDetails?.size ?: 0})"
        setOnClickListener(EquityTypeItemView2ClickListener(this, useInfo, vehicleId, detailType))
    }
}
