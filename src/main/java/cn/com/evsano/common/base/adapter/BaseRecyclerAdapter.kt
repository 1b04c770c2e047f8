package cn.com.evsano.common.base.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.common.base.storage.BaseData

/** Rows of BaseData; each row is shown by a copy of the holder registered under its view type. */
open class BaseRecyclerAdapter<T : BaseData>(protected val mContext: Context) :
    RecyclerView.Adapter<BaseRecyclerAdapter.Row>() {
    private val holders = SparseArray<BaseRecyclerViewHolder<*>>()
    private val items = mutableListOf<T>()

    /** The rows shown now. */
    val data: List<T> get() = items

    fun addHolder(holder: BaseRecyclerViewHolder<*>) = holders.put(holder.getViewType(), holder)

    fun setData(data: List<T>?) {
        items.clear()
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].getViewType()

    /** The holder of this view type; with one holder registered, that one shows every row. */
    private fun holderFor(viewType: Int): BaseRecyclerViewHolder<*> =
        holders.get(viewType) ?: holders.takeIf { it.size() == 1 }?.valueAt(0)
        ?: throw IllegalStateException("no holder for view type $viewType")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val holder = holderFor(viewType).createCopy()
        return Row(holder.createView(parent), holder, parent)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(row: Row, position: Int) {
        val item = items[position]
        (row.holder as BaseRecyclerViewHolder<BaseData>).bindData(position, item, item.getViewType(), row.parent)
    }

    class Row(view: View, val holder: BaseRecyclerViewHolder<*>, val parent: ViewGroup) :
        RecyclerView.ViewHolder(view)
}
