package com.nio.domobile.nioapp.myorders.feature.main.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.nio.domobile.base.utils.DateUtil
import com.nio.domobile.nioapp.myorders.data.bean.OrderActionButtonResponse

/** The pay button's countdown in a service order row; at the end the button goes and the list reloads. */
class OrderCountDownTimer(
    private val textView: TextView,
    private val buttonResponse: OrderActionButtonResponse,
    private val expireTime: Long, millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        textView.text = buttonResponse.name.toString() + " " + DateUtil.formatCountDown(millisUntilFinished)
    }

    override fun onFinish() {
        textView.visibility = View.GONE
        OrderListAdapter.getRefresh()?.onRefresh()
    }
}
