package cn.com.evsano.chargingmap.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.chargingmap.data.MapResourceDetailData
import cn.com.evsano.chargingpile.ui.ChargerCommentAdapter
import cn.com.evsano.map.R

/** The comments block of a resource detail: its score and count, then the comments, folded until asked. */
class MapResourceDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val scoreView: TextView
    private val commentAdapter = ChargerCommentAdapter(FullCommentDataListener(this))

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.chargingmap_view_resource_comment, this, true)
        scoreView = findViewById(R.id.resource_comment_score)
        findViewById<RecyclerView>(R.id.resource_comment_list).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = commentAdapter
        }
        visibility = GONE
    }

    fun bindComments(data: MapResourceDetailData.ResourceCommentData?) {
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        scoreView.text = context.getString(R.string.chargingmap_resource_comment_score, data.score ?: 0.0, data.commentCount)
        commentAdapter.setComments(data.comments)
    }

    fun showFullComments() {
        commentAdapter.showAll()
    }
}
