package com.nio.domobile.nioapp.myorders.feature.main.adapter

import android.content.Context
import android.view.View
import com.nio.domobile.base.utils.KotlinUtil
import com.nio.domobile.nioapp.myorders.data.bean.OrderActionButtonResponse
import kotlin.jvm.internal.Ref

/** Puts a row's first two buttons in buttonSort order (as given when a sort is missing) and shows them. */
internal class ButtonSortCallback(
    private val first: Ref.ObjectRef<OrderActionButtonResponse>,
    private val second: Ref.ObjectRef<OrderActionButtonResponse>,
    private val expireTime: Long?,
    private val holder: ServiceItemViewHolder,
    private val context: Context
) : Function2<OrderActionButtonResponse, OrderActionButtonResponse, Unit> {

    override fun invoke(response1: OrderActionButtonResponse, response2: OrderActionButtonResponse) {
        first.element = response1
        second.element = response2
        val state = ItemViewState(context, holder.adapterPosition, first, second)
        KotlinUtil.safeLet(response1.buttonSort, response2.buttonSort, ButtonSortAction(state, response1, response2))
        holder.firstButton.visibility = View.VISIBLE
        holder.secondButton.visibility = View.VISIBLE
        holder.firstButton.text = first.element.name
        holder.secondButton.text = second.element.name
        holder.firstButton.setOnClickListener(ItemButtonClickListener(context, listOf(first.element), holder))
        holder.secondButton.setOnClickListener(ItemButtonClickListener(context, listOf(second.element), holder))
    }
}
