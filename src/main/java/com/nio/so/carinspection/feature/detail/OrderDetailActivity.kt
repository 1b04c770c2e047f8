package com.nio.so.carinspection.feature.detail

import android.os.Bundle
import android.widget.TextView
import com.nio.so.carinspection.R
import com.nio.so.commonlib.base.BaseHeaderActivity

/** An inspection order: its number (extra orderNo). */
class OrderDetailActivity : BaseHeaderActivity() {
    override fun getLayoutId() = R.layout.inspect_act_order_detail

    override fun getTitleText(): String = getString(R.string.inspect_order_title)

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_inspect_order_no).text = intent.getStringExtra("orderNo")
    }
}
