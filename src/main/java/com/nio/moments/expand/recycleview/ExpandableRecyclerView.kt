package com.nio.moments.expand.recycleview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A list of groups that open to show their children, animated by [ExpandableItemAnimator]. */
class ExpandableRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    init {
        itemAnimator = ExpandableItemAnimator()
    }
}
