package com.nio.pe.oss.mypowerhome.library.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A vertical list with header and footer views around its adapter's items (NioWrapperAdapter). */
class CommonRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private val headers = ArrayList<View>()
    private val footers = ArrayList<View>()

    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun addHeaderView(view: View) {
        headers.add(view)
        adapter?.notifyDataSetChanged()
    }

    fun addFooterView(view: View) {
        footers.add(view)
        adapter?.notifyDataSetChanged()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(NioWrapperAdapter(headers, footers, adapter))
    }
}
