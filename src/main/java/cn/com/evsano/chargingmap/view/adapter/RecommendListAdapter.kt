package cn.com.evsano.chargingmap.view.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.chargingmap.view.MarkerManager
import cn.com.evsano.map.R

/** The recommended resources as a list (name and distance); a tap hands the resource to onPick. */
class RecommendListAdapter(private val onPick: (MarkerManager.MarkerData) -> Unit) :
    RecyclerView.Adapter<RecommendListAdapter.Holder>() {
    var items: List<MarkerManager.MarkerData> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        val pad = (12 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(pad, pad, pad, pad)
        text.setTextColor(parent.resources.getColor(R.color.chargingmap_text_primary, null))
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = listOfNotNull(item.name, item.distance).joinToString("  ")
        holder.text.setOnClickListener { onPick(item) }
    }

    override fun getItemCount(): Int = items.size
}
