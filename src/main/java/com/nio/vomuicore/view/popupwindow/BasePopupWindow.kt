package com.nio.vomuicore.view.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** A popup of a layout shown by an anchor view. */
open class BasePopupWindow(private val anchorView: View?, layoutId: Int, context: Context) :
    PopupWindow(LayoutInflater.from(context).inflate(layoutId, null), ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    /** Where the popup goes relative to its anchor. */
    enum class Location { BELOW_RIGHT }

    fun show(location: Location) {
        val anchor = anchorView ?: return
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        when (location) {
            Location.BELOW_RIGHT -> showAsDropDown(anchor, anchor.width - contentView.measuredWidth, 0)
        }
    }
}
