/*
 * Shows one button labelled from a CollapsibleBean and reports its clicks to an optional listener.
 * The layout is inflated into this view at construction, and setData labels the button and rebinds
 * its click handler.
 */
package cn.com.valrenia.mer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.valrenia.mer.R
import cn.com.valrenia.mer.data.bean.ui.CollapsibleBean

class MerMallCollapsibleWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val moreButton: Button
    var onCollapsibleClickListener: OnCollapsibleClickListener? = null

    init {
        val view =
            View.inflate(context, R.layout.mer_mall_collapsible_view, this)
        moreButton = view.findViewById(R.id.btnMore)
    }

    fun setData(data: CollapsibleBean) {
        moreButton.text = data.text
        // The bean is stored on the button's tag and read back at click time; with no listener
        // set, the click is dropped.
        moreButton.tag = data
        moreButton.setOnClickListener {
            onCollapsibleClickListener?.onCollapsibleClick(it.tag as? CollapsibleBean)
        }
    }

    interface OnCollapsibleClickListener {
        fun onCollapsibleClick(data: CollapsibleBean?)
    }
}
