package cn.com.evsano.start

import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.nio.debug.sdk.adapter.SelectPictureAdapter2
import com.nio.debug.sdk.adapter.VideoPictureThumbnailAdapter
import com.nio.debug.sdk.data.bean.StageOneCommentBean
import com.nio.debug.sdk.data.bean.StageTwoCommentBean
import com.nio.debug.sdk.ui.views.*

/**
 * The feedback views that no screen of the code shows, together, made from the screen's extras: userId, nickName,
 * items (the marquee), text, pictures, comment with comment_by, reply with reply_by and reply_to, audio, seconds (its
 * length), video, countdown (seconds).
 */
class FeedbackPiecesHost : ViewHost({ a ->
    val x = a.intent
    val pictures = ArrayList(x.getStringExtra("pictures")?.split(';').orEmpty())
    val audio = x.getStringExtra("audio")
    fun row(adapter: RecyclerView.Adapter<*>) = RecyclerView(a).also { it.layoutManager = LinearLayoutManager(a, RecyclerView.HORIZONTAL, false); it.adapter = adapter }
    ScrollView(a).apply { addView(LinearLayout(a).apply {
        orientation = LinearLayout.VERTICAL
        addView(UserHeaderView(a, null).apply { setUser(x.getStringExtra("userId"), x.getStringExtra("nickName")) })
        addView(MarqueeView(a, null).apply {
            setAdapter(MarqueeView.Adapter(x.getStringExtra("items")?.split(';').orEmpty()))
            setOnItemSelectedListener { _, item, _ -> if (item != null) Toast.makeText(a, item.toString(), Toast.LENGTH_SHORT).show() }
        })
        addView(CommentsDetailView(a, null).apply { setDetail(x.getStringExtra("text"), pictures) })
        addView(row(VideoPictureThumbnailAdapter(pictures)))
        addView(row(SelectPictureAdapter2(ArrayList(pictures))))
        x.getStringExtra("comment")?.let { content ->
            val comment = JsonObject().apply { addProperty("comment_by", x.getStringExtra("comment_by")); addProperty("content", content) }
            addView(FirstCommentView(a, null).apply { setComment(Gson().fromJson(comment, StageOneCommentBean::class.java)) })
        }
        x.getStringExtra("reply")?.let { addView(SecondCommentView(a, null).apply { setComment(StageTwoCommentBean(x.getStringExtra("reply_by"), x.getStringExtra("reply_to"), it), pictures) }) }
        if (audio != null) {
            addView(AudioPlayView(a, null).apply { setAudio(audio, x.getIntExtra("seconds", 0)) })
            addView(DetailAudioPlayView(a, null).apply { setAudios(listOf(audio)) })
        }
        addView(VideoThumbnailView(a, null).apply { setVideoPath(x.getStringExtra("video")) })
        addView(PublishLayout(a, null).apply { startCountdown(x.getLongExtra("countdown", 0)) })
    }) }
})
