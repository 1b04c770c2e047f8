package cn.com.evsano.redpacket.app.ui.activity

import android.os.Bundle
import cn.com.evsano.common.base.activity.TransBaseActivity
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView
import cn.com.evsano.redpacket.R

/** Sending a red packet of credits; its bar's back button leaves. */
class RedPacketCreateActivity : TransBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bar = CommonNavigationBarView(this)
        bar.setTitle(getString(R.string.red_packet_create_title))
        bar.setBackListener(`RedPacketCreateActivity$1`(this))
        setContentView(bar)
    }
}
