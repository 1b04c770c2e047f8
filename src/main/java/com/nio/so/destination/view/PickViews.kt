package com.nio.so.destination.view

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nio.so.commonlib.base.baseadapter.BaseAdapter
import com.nio.so.commonlib.view.popupwindow.BasePopupWindow
import com.nio.so.destination.R
import com.nio.so.destination.data.AddressLocation
import com.nio.so.destination.data.CityData
import com.nio.so.destination.feature.main.adapter.CityListAdapter

/** A tap on a place hands it to the callback and closes the popup. */
internal class PickAddressItemClickListener(
    private val addresses: MutableList<AddressLocation?>,
    private val view: PickAddressView,
) : BaseAdapter.OnItemClickListener {
    override fun onItemClick(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?, itemView: View?, position: Int) {
        view.callback?.onClickAddress(addresses[position])
        view.dismiss()
    }
}

/** A tap outside the sheet cancels the pick. */
internal class PickAddressTouchListener(private val view: PickAddressView) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            view.callback?.onClickCancel()
            view.dismiss()
        }
        return true
    }
}

/** Touches on the sheet itself stay there. */
internal object PickAddressContainerTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?) = true
}

internal class PickAddressCloseClickListener(private val view: PickAddressView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.callback?.onClickCancel()
        view.dismiss()
    }
}

/** The served cities in a popup; a tap hands the city to the callback. */
class PickCityView(activity: Activity, cities: MutableList<CityData>, private val callback: ICityCallback?) : BasePopupWindow() {
    fun interface ICityCallback {
        fun onCitySelected(city: CityData)
    }

    init {
        this.activity = activity
        initContentView()
        contentView = View.inflate(activity, R.layout.nd_view_choose_address, null)
        contentView.findViewById<TextView>(R.id.tvViewChooseAddressTitle).setText(R.string.destination_pick_city)
        contentView.findViewById<View>(R.id.ivViewChooseAddressClose).setOnClickListener { dismiss() }
        val list = contentView.findViewById<RecyclerView>(R.id.rvViewChooseAddressList)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = CityListAdapter().also {
            it.setData(cities)
            it.setOnItemClickListener(PickCityItemClickListener(cities, this))
        }
    }

    companion object {
        fun getCallback(view: PickCityView) = view.callback
    }
}
