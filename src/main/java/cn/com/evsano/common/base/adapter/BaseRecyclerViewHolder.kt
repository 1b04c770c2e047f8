package cn.com.evsano.common.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.evsano.common.base.storage.BaseData

/**
 * A holder prototype, registered with a BaseRecyclerAdapter under its view type (the second constructor
 * argument); the adapter makes one copy per row, inflates getLayoutId() into it and binds the row's data.
 */
abstract class BaseRecyclerViewHolder<T : BaseData>(
    @JvmField protected val mContext: Context,
    @JvmField protected val layoutId: Int
) {
    lateinit var itemView: View
        protected set

    open fun getLayoutId(): Int = layoutId

    fun getViewType(): Int = layoutId

    abstract fun createCopy(): BaseRecyclerViewHolder<*>

    abstract fun initViews()

    abstract fun bindData(position: Int, data: T, viewType: Int, group: ViewGroup)

    internal fun createView(parent: ViewGroup): View {
        itemView = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        initViews()
        return itemView
    }
}
