package cn.com.evsano.common.base.adapter

/** A row of a list adapter, by its view type. */
interface IDataAdapter {
    fun getViewType(): Int
}
