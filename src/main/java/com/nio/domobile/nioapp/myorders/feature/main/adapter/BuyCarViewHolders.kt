package com.nio.domobile.nioapp.myorders.feature.main.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.domobile.nioapp.myorders.R

class HeaderTitleItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.tv_header_title)
}

class BuyCarItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val orderNameView: TextView = view.findViewById(R.id.tv_order_name)
    val orderStatusView: TextView = view.findViewById(R.id.tv_order_status)
    val createTimeView: TextView = view.findViewById(R.id.tv_create_time)
    val firstButton: TextView = view.findViewById(R.id.tv_first_button)
}
