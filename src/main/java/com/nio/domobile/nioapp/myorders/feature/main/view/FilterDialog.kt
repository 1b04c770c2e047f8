package com.nio.domobile.nioapp.myorders.feature.main.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.domobile.nioapp.myorders.R
import com.nio.domobile.nioapp.myorders.data.bean.FilterBean

/** The order filter: a checkable row per choice over the selected ids; confirm applies them. */
class FilterDialog(
    context: Context,
    private val filters: List<FilterBean>,
    private val selectedIds: MutableList<Int>,
    private val onConfirm: () -> Unit
) : Dialog(context) {

    fun getSelectedIds(): MutableList<Int> = selectedIds

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; id = R.id.ll_filter_list }
        filters.forEach { bean ->
            val row = LinearLayout(context)
            val check = ImageView(context)
            val selected = bean.id?.toIntOrNull()?.let { selectedIds.contains(it) } == true
            check.setImageResource(if (selected) R.mipmap.myorder_ic_checked else R.mipmap.myorder_ic_unchecked)
            row.addView(check)
            row.addView(TextView(context).apply { text = bean.name })
            row.setOnClickListener(FilterDialogItemClickListener(this, bean, check))
            root.addView(row)
        }
        root.addView(Button(context).apply {
            id = R.id.btn_filter_confirm
            setText(R.string.order_filter_confirm)
            setOnClickListener { dismiss(); onConfirm() }
        })
        setContentView(root)
    }
}
