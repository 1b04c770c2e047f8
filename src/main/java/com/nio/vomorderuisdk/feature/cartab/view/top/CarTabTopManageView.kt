package com.nio.vomorderuisdk.feature.cartab.view.top

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.nio.vomorderuisdk.feature.cartab.state.IMyCarState
import com.nio.vomorderuisdk.feature.cartab.view.top.base.BaseCarTabView
import com.niohouse.orderuisdk.R

/** Under the title: the car's configuration lines; a tap opens the configuration. */
class CarTabTopManageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseCarTabView(context, attrs) {
    private lateinit var tvConf: TextView

    override fun initView() {
        layoutInflater.inflate(R.layout.widget_car_tab_top_manage, this)
        tvConf = findViewById(R.id.tv_conf)
    }

    fun updateView(state: IMyCarState?) {
        val conf = state?.getOrderCarBaseConfModel() ?: return
        tvConf.text = conf.confList?.joinToString(" | ")
        tvConf.setOnClickListener(conf.gotoConfClick)
    }
}
