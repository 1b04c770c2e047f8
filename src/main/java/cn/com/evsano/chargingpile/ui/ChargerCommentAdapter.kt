package cn.com.evsano.chargingpile.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.map.R

/**
 * The comments of a resource: folded to the first FOLDED_COUNT with a "see all" row under them, or all of them.
 */
class ChargerCommentAdapter(private val listener: Listener) : RecyclerView.Adapter<ChargerCommentAdapter.CommentHolder>() {

    interface Listener {
        fun onFullCommentClick()
    }

    private var comments: List<String> = emptyList()
    private var folded = true

    fun setComments(comments: List<String>?) {
        this.comments = comments.orEmpty()
        folded = true
        notifyDataSetChanged()
    }

    fun showAll() {
        folded = false
        notifyDataSetChanged()
    }

    private val hasMoreRow get() = folded && comments.size > FOLDED_COUNT

    override fun getItemCount(): Int = if (hasMoreRow) FOLDED_COUNT + 1 else comments.size

    override fun getItemViewType(position: Int): Int = if (hasMoreRow && position == FOLDED_COUNT) TYPE_MORE else TYPE_COMMENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder =
        CommentHolder(LayoutInflater.from(parent.context).inflate(R.layout.chargingpile_comment_item, parent, false))

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val text = holder.itemView.findViewById<TextView>(R.id.comment_text)
        if (getItemViewType(position) == TYPE_MORE) {
            text.text = text.context.getString(R.string.chargingpile_comment_show_all, comments.size)
            holder.itemView.setOnClickListener { listener.onFullCommentClick() }
        } else {
            text.text = comments[position]
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
        }
    }

    class CommentHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val FOLDED_COUNT = 3
        private const val TYPE_COMMENT = 0
        private const val TYPE_MORE = 1
    }
}
