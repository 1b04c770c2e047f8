package com.nio.so.maintenance.feature.accessory.view.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.nio.so.maintenance.R
import com.nio.so.maintenance.data.caraccessory.OrderStepItem

/** The steps of an install order; a step's tag reports to the TagClickListener. */
class InstallProgressAdapter(private val steps: List<OrderStepItem>, private val listener: TagClickListener) {
    fun interface TagClickListener {
        fun onTagClick(data: OrderStepItem)
    }

    fun bindTo(parent: LinearLayout) {
        steps.forEach { step ->
            parent.addView(TextView(parent.context).apply {
                id = R.id.tv_install_step_tag
                text = step.title ?: context.getString(R.string.maintenance_set_drop_off)
                setOnClickListener { listener.onTagClick(step) }
            })
        }
    }
}
