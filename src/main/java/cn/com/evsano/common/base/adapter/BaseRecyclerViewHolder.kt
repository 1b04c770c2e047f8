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

    /** The row's view, context and type under the names that the one-key power holders use. */
    @JvmField
    protected var rootView: View? = null

    @JvmField
    protected val context: Context = mContext

    @JvmField
    protected val viewType: Int = layoutId

    open fun getLayoutId(): Int = layoutId

    fun getViewType(): Int = layoutId

    /** A new holder like this one; holders written with createHolder/findViews give those. */
    open fun createCopy(): BaseRecyclerViewHolder<*> = createHolder()

    open fun createHolder(): BaseRecyclerViewHolder<*> = throw UnsupportedOperationException("createCopy or createHolder")

    open fun initViews() = findViews()

    open fun findViews() {}

    abstract fun bindData(position: Int, data: T, viewType: Int, group: ViewGroup)

    internal fun createView(parent: ViewGroup): View {
        itemView = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        rootView = itemView
        initViews()
        return itemView
    }
}
