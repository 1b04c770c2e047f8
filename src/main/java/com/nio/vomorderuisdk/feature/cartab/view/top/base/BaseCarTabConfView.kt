package com.nio.vomorderuisdk.feature.cartab.view.top.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.nio.vomorderuisdk.feature.cartab.model.OrderCarBaseConfModel
import com.nio.vomorderuisdk.feature.cartab.state.IMyCarState

/** The configuration list of the car tab: a row per line, the last one "show all" when there are more. */
open class BaseCarTabConfView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var source: List<String>? = null
    private var state: IMyCarState? = null
    private var applied: OrderCarBaseConfModel? = null
    private val adapter = BaseCarTabConfAdapter(this)

    init {
        orientation = VERTICAL
        adapter.setOnConfClickListener(BaseCarTabConfClickListener(this))
    }

    fun updateView(state: IMyCarState?, maxLines: Int) {
        this.state = state
        source = state?.getOrderCarBaseConfModel()?.confList
        adapter.show(source ?: emptyList(), maxLines)
    }

    fun getAppliedConfModel(): OrderCarBaseConfModel? = applied

    companion object {
        @JvmStatic
        fun getConfSource(owner: BaseCarTabConfView): List<String>? = owner.source

        @JvmStatic
        fun getConfState(owner: BaseCarTabConfView): IMyCarState? = owner.state

        @JvmStatic
        fun applyConfModel(owner: BaseCarTabConfView, model: OrderCarBaseConfModel) {
            owner.applied = model
        }
    }
}
