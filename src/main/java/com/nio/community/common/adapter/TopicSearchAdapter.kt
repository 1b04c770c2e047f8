package com.nio.community.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.community.R
import com.nio.community.common.model.TopicSearchItem

/** The topics of the topic search; a click hands the topic to [listener]. */
class TopicSearchAdapter(private val listener: TopicsItemEventListener?) : RecyclerView.Adapter<TopicSearchAdapter.Holder>() {
    interface TopicsItemEventListener {
        fun onTopicSelected(name: String?, topicId: Long?)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var items: List<TopicSearchItem> = emptyList()

    fun setItems(items: List<TopicSearchItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.community_topic_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = "#${item.name}#"
        holder.itemView.setOnClickListener { listener?.onTopicSelected(item.name, item.topicId) }
    }
}
