package com.nio.vomorderuisdk.view.popupwindow

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.niohouse.orderuisdk.R
import com.nio.vomuicore.view.popupwindow.BasePopupWindow

/** The car tab's configuration popup (the wish list's entries for a car type); a tap goes to the listener. */
class CarTabConfPopupWindow(
    anchor: View?,
    layoutId: Int,
    context: Context,
    type: Int,
    carType: String?,
    selected: String,
    private val listener: IDeleteConfListener
) : BasePopupWindow(anchor, layoutId, context) {

    interface IDeleteConfListener {
        fun onClick(popWindow: BasePopupWindow, view: View, adapter: CarTabConfPopup.FilterAdapter, position: Int)

        fun onttt(popWindow: BasePopupWindow, view: View, position: Int)
    }

    init {
        val list = contentView.findViewById<RecyclerView>(R.id.rvConf)
        list.layoutManager = LinearLayoutManager(context)
        lateinit var adapter: CarTabConfPopup.FilterAdapter
        adapter = CarTabConfPopup.FilterAdapter(listOf(context.getString(R.string.app_order_delete_wish_conf, carType ?: ""))) { view, position ->
            listener.onClick(this, view, adapter, position)
        }
        list.adapter = adapter
    }
}
