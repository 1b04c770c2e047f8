package cn.com.evsano.chargingmap.view.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.map.R

/** The map's sort choices; the selected one is highlighted, a tap hands its sort key to onPick. */
class MapSortAdapter(val datas: List<SortItem?>, private val onPick: (SortItem) -> Unit) :
    RecyclerView.Adapter<MapSortAdapter.Holder>() {

    class SortItem(val name: String, val sort: String, var isSelected: Boolean = false)

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        val pad = (12 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(pad, pad, pad, pad)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = datas[position] ?: return
        holder.text.text = item.name
        holder.text.isSelected = item.isSelected
        holder.text.setTextColor(holder.text.resources.getColor(if (item.isSelected) R.color.chargingmap_accent else R.color.chargingmap_text_primary, null))
        holder.text.setOnClickListener { onPick(item) }
    }

    override fun getItemCount(): Int = datas.size
}
