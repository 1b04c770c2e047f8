package com.nio.so.destination.feature.main

import android.os.Bundle
import android.text.Html
import android.widget.TextView
import com.nio.so.commonlib.base.BaseActivity
import com.nio.so.destination.R

/** The service terms (extra html) with a close button. */
class ProtocolHtmlActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.destination_act_protocol

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tvProtocolContent).text = Html.fromHtml(intent.getStringExtra("html") ?: "")
        findViewById<TextView>(R.id.ivProtocolClose).setOnClickListener(ProtocolHtmlActivityCloseListener(this))
    }
}
