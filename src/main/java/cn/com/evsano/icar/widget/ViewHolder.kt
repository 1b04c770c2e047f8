package cn.com.evsano.icar.widget

import androidx.recyclerview.widget.RecyclerView

class ViewHolder(private val view: IconTextView) : RecyclerView.ViewHolder(view) {
    fun bind(item: Item) = view.bind(item)
}
