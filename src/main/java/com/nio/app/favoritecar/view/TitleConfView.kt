package com.nio.app.favoritecar.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.app.favoritecar.R
import com.nio.vomordersdk.model.OrderConfigurationInfo

/** The current order's configuration: its name and price, a detail link and the wish list's delete. */
class TitleConfView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** Told the order whose detail is asked for. */
    interface ClickConfToDetail {
        fun onDetailClick(orderNo: String)
    }

    private val confText: TextView
    private val detailText: TextView
    private val deleteText: TextView
    private var orderNo: String? = null
    var onDelete: ((String) -> Unit)? = null

    init {
        inflate(context, R.layout.favorite_car_title_conf_view, this)
        confText = findViewById(R.id.tvConf)
        detailText = findViewById(R.id.tvConfDetail)
        deleteText = findViewById(R.id.tvConfDelete)
        deleteText.setOnClickListener { orderNo?.let { onDelete?.invoke(it) } }
    }

    fun setOrderNo(orderNo: String?) {
        this.orderNo = orderNo
        confText.text = ""
    }

    fun setClickConfToDetail(listener: ClickConfToDetail) {
        detailText.setOnClickListener { orderNo?.let { listener.onDetailClick(it) } }
    }

    fun setConfig(info: OrderConfigurationInfo) {
        confText.text = listOfNotNull(info.configName, info.price).joinToString("  ")
    }
}
