package com.nio.app.favoritecar.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The header of the owner's task list; a tap opens the task list. */
class HeaderListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setData(title: String?, taskListID: String) {
        text = title
        setOnClickListener(HeaderListViewClickListener(this, taskListID))
    }
}
