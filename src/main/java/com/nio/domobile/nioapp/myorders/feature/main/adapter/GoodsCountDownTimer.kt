/*
 * Runs the countdown shown on an order action button. Each tick rewrites the text as the button
 * name plus the remaining time formatted by DateUtil.formatCountDown. On finish, the view is
 * hidden and the refresh registered in GoodsOrderAdapter, if there is one, is triggered so the
 * list can reload.
 */
package com.nio.domobile.nioapp.myorders.feature.main.adapter

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.nio.domobile.base.utils.DateUtil
import com.nio.domobile.nioapp.myorders.data.bean.OrderActionButtonResponse

/**
 *
 * @ClassName:     GoodsCountDownTimer
 * @Description:     倒计时
 */
class GoodsCountDownTimer(
    private val textView: TextView,
    private val buttonResponse: OrderActionButtonResponse,
    private val expireTime: Long, millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        textView.text = buttonResponse.name.toString() + " " + DateUtil.formatCountDown(millisUntilFinished)
    }

    override fun onFinish() {
        textView.visibility = View.GONE
        var refresh = GoodsOrderAdapter.getRefresh()
        if (refresh != null) refresh.onRefresh()

    }
}
