package com.nio.domobile.nioapp.myorders.feature.main.adapter

import android.content.Context
import com.nio.domobile.nioapp.myorders.data.bean.OrderActionButtonResponse
import kotlin.jvm.internal.Ref

/** A row's two buttons in their order, with the row's position and context. */
internal class ItemViewState(
    val context: Context,
    val position: Int,
    val first: Ref.ObjectRef<OrderActionButtonResponse>,
    val second: Ref.ObjectRef<OrderActionButtonResponse>
)
