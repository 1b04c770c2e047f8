package com.nio.domobile.nioapp.myorders.feature.main.base

import androidx.recyclerview.widget.RecyclerView

/** The adapter of an order list page. */
abstract class BaseOrderAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>()
