package cn.com.evsano.im.search.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.im.R
import cn.com.evsano.im.search.model.SearchResultData

/** A row of the search result. */
abstract class SearchViewHolder(item: View) : RecyclerView.ViewHolder(item) {
    abstract fun bindData(position: Int, blocks: SearchResultData, listener: View.OnClickListener?)
}

/** A title, conversation or friend row: its text; a click goes to the listener with the row's data as tag. */
class ResultViewHolder(item: View) : SearchViewHolder(item) {
    override fun bindData(position: Int, blocks: SearchResultData, listener: View.OnClickListener?) {
        itemView.findViewById<TextView>(R.id.search_item_title).text = blocks.title
        itemView.tag = blocks
        itemView.setOnClickListener(listener)
    }
}
