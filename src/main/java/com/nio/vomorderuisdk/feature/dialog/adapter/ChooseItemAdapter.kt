package com.nio.vomorderuisdk.feature.dialog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.vomorderuisdk.feature.adapter.BAdapter
import com.nio.vomorderuisdk.feature.dialog.model.ChooseItemModel
import com.niohouse.orderuisdk.R

/** The chooser's rows: one name each. */
class ChooseItemAdapter(private val context: Context, private val list: List<ChooseItemModel>) : BAdapter<ChooseItemAdapter.Holder>() {

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(context).inflate(R.layout.item_choose, parent, false) as TextView)

    override fun bind(holder: Holder, position: Int) {
        holder.name.text = list[position].name
    }

    override fun getItemCount() = list.size
}
