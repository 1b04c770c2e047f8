package cn.com.evsano.chargingpile.ui

import cn.com.evsano.common.base.storage.BaseData

/** A list row holding one item, shown by the holder registered for [viewType]. */
class ItemData<T>(private val data: T, private val viewType: Int) : BaseData {
    fun getData(): T = data

    override fun getViewType(): Int = viewType
}
