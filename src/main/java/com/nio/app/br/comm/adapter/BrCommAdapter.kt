package com.nio.app.br.comm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A list whose rows are made by the first added proxy that matches each item. */
class BrCommAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val proxies = mutableListOf<BrViewHolderProxy<Any?, RecyclerView.ViewHolder>>()
    private val items = mutableListOf<Any?>()

    @Suppress("UNCHECKED_CAST")
    fun addProxy(proxy: BrViewHolderProxy<*, *>) {
        proxies.add(proxy as BrViewHolderProxy<Any?, RecyclerView.ViewHolder>)
    }

    fun setData(list: List<*>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun getData(): List<Any?> = items

    override fun getItemViewType(position: Int) = proxies.indexOfFirst { it.matches(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        proxies[viewType].inflateViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        proxies[getItemViewType(position)].bindViewHolder(items[position], holder)

    override fun getItemCount() = items.size
}
