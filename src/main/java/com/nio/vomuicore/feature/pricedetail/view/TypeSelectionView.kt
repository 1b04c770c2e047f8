package com.nio.vomuicore.feature.pricedetail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** The price types as tabs; a tap selects one when editing is allowed. */
class TypeSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    fun interface OnTypeSelectListener {
        fun onTypeSelected(type: Int)
    }

    private var listener: OnTypeSelectListener? = null
    private var canEdit = false

    fun setOnTypeSelectListener(listener: OnTypeSelectListener) {
        this.listener = listener
    }

    fun setCanEdit(canEdit: Boolean) {
        this.canEdit = canEdit
    }

    fun setTypes(types: List<String>?) {
        removeAllViews()
        types.orEmpty().forEachIndexed { index, type ->
            addView(TextView(context).apply {
                text = type
                setOnClickListener { if (canEdit) listener?.onTypeSelected(index) }
            })
        }
    }
}
