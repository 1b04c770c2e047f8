package com.nio.vomorderuisdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.nio.vomuicore.utils.AppToast
import com.nio.vomuicore.utils.CommonUtils
import com.niohouse.orderuisdk.R

/** A labelled value; a value that may be copied has a copy button. */
class CloneableLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val tvLabel: TextView
    private val tvValue: TextView
    private val tvCopy: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_cloneable_label, this)
        tvLabel = findViewById(R.id.tv_label)
        tvValue = findViewById(R.id.tv_value)
        tvCopy = findViewById(R.id.tv_copy)
    }

    fun setData(label: String?, value: String?, cloneable: Boolean) {
        tvLabel.text = label
        tvValue.text = value
        tvCopy.visibility = if (cloneable) View.VISIBLE else View.GONE
        tvCopy.setOnClickListener {
            CommonUtils.copyToClipboard(value, context)
            AppToast.show(R.string.app_order_copy_success)
        }
    }
}
