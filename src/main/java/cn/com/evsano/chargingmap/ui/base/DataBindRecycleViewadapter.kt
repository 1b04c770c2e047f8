package cn.com.evsano.chargingmap.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list of data-bound rows: each item brings its data, its layout and how the layout's binding shows the data. */
class DataBindRecycleViewadapter : RecyclerView.Adapter<DataBindRecycleViewadapter.BindingHolder>() {

    abstract class BindViewDataHolder<T, B : ViewDataBinding>(val key: Any?, val data: T, @LayoutRes val layoutId: Int) {
        abstract fun bind(binding: B, data: T)
    }

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<BindViewDataHolder<*, *>> = emptyList()

    fun setItems(items: List<BindViewDataHolder<*, *>>?) {
        this.items = items.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val item = items[position] as BindViewDataHolder<Any?, ViewDataBinding>
        item.bind(holder.binding, item.data)
        holder.binding.executePendingBindings()
    }
}
