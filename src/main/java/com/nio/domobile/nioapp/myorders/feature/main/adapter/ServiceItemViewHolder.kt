package com.nio.domobile.nioapp.myorders.feature.main.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.domobile.nioapp.myorders.R

/** A service order row; countDownTimer is the running countdown of its pay button. */
class ServiceItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val orderNameView: TextView = view.findViewById(R.id.tv_order_name)
    val orderStatusView: TextView = view.findViewById(R.id.tv_order_status)
    val createTimeView: TextView = view.findViewById(R.id.tv_create_time)
    val pointsView: View = view.findViewById(R.id.tv_points)
    val payDescView: TextView = view.findViewById(R.id.tv_pay_desc)
    val locationView: TextView = view.findViewById(R.id.tv_location)
    val buttonAreaView: View = view.findViewById(R.id.ll_button_area)
    val firstButton: TextView = view.findViewById(R.id.tv_first_button)
    val secondButton: TextView = view.findViewById(R.id.tv_second_button)
    var countDownTimer: CountDownTimer? = null
}
