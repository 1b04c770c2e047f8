package cn.com.evsano.chargingmap.chargingpile

import android.os.Bundle
import cn.com.evsano.common.base.activity.TransBaseActivity
import cn.com.evsano.map.R

/** Explains automatic payment of charging orders; the close button leaves it. */
class AutoPayGuidActivity : TransBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auto_pay_guid_activity)
        findViewById<android.view.View>(R.id.auto_pay_guid_close).setOnClickListener(AutoPayGuidCloseListener(this))
    }
}
