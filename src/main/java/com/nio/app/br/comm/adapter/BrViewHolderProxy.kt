package com.nio.app.br.comm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes and binds the rows of one data type in a BrCommAdapter. A proxy overrides either matches,
 * inflateViewHolder and bindViewHolder or their other names isSupportedData, createHolder and bindData.
 */
abstract class BrViewHolderProxy<D, VH : RecyclerView.ViewHolder> {
    open fun <T> matches(data: T?): Boolean = isSupportedData(data)

    open fun <T> isSupportedData(data: T): Boolean = matches(data)

    open fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH = createHolder(inflater, parent)

    open fun createHolder(inflater: LayoutInflater, parent: ViewGroup): VH = inflateViewHolder(inflater, parent)

    open fun bindViewHolder(data: D, viewHolder: VH): Unit = bindData(data, viewHolder)

    open fun bindData(data: D, viewHolder: VH): Unit = bindViewHolder(data, viewHolder)
}
