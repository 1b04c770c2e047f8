package cn.com.evsano.chargingpile.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A row of tags that form one group: the owner keeps the chosen tags in selectedChildView, and a tap on a tag
 * goes to the listener's onTagClick.
 */
class GroupTagFlowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TagFlowView(context, attrs) {
    interface OnTagClickListener {
        fun onTagClick(view: View?)
    }

    val selectedChildView: MutableList<View>? = mutableListOf()
    private var groupClickListener: OnTagClickListener? = null

    fun setTagClicklistener(listener: OnTagClickListener?) {
        groupClickListener = listener
    }

    override fun onTagTapped(view: View) {
        groupClickListener?.onTagClick(view)
    }

    override fun removeAllViews() {
        super.removeAllViews()
        selectedChildView?.clear()
    }
}
