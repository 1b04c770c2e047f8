package cn.com.evsano.common.base.storage

/** An item of a BaseRecyclerAdapter; its view type picks the holder that shows it. */
interface BaseData {
    fun getViewType(): Int
}
