package com.nio.so.destination.feature.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nio.so.commonlib.base.baseadapter.BaseAdapter
import com.nio.so.destination.R
import com.nio.so.destination.data.AddressLocation

/** A city's places: name over address; a place without an address shows its name alone. */
class AddressListAdapter : BaseAdapter<AddressLocation?>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CarModelListAdapter().ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.destination_item_address, parent, false))

    override fun bind(holder: RecyclerView.ViewHolder, item: AddressLocation?) {
        val row = holder as CarModelListAdapter.ViewHolder
        row.addressView.text = item?.name
        row.addressDetailView.text = item?.address
        val hasDetail = !item?.address.isNullOrEmpty()
        row.splitLine.visibility = if (hasDetail) View.VISIBLE else View.GONE
        row.addressDetailView.visibility = row.splitLine.visibility
    }
}
