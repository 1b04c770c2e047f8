package cn.com.evsano.im.teamtravel.adapter

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.im.R
import java.io.IOException

/** The team's voice clips (path, seconds); a tap plays one, the row shows which one plays. */
class VoiceListAdapter : RecyclerView.Adapter<VoiceListAdapter.Holder>() {
    class Voice(val path: String, val seconds: Int)

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    val voices = ArrayList<Voice>()
    var playingPosition = -1
        private set
    private var player: MediaPlayer? = null

    fun add(voice: Voice) {
        voices.add(voice)
        notifyItemInserted(voices.size - 1)
    }

    override fun getItemCount() = voices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.teamup_item_voice_message, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val voice = voices[position]
        holder.itemView.findViewById<TextView>(R.id.teamup_voice_duration).text =
            (if (position == playingPosition) "▶ " else "") + voice.seconds + "\""
        holder.itemView.setOnClickListener { play(holder.bindingAdapterPosition) }
    }

    private fun play(position: Int) {
        if (position < 0) return
        player?.release()
        val player = MediaPlayer()
        this.player = player
        try {
            player.setDataSource(voices[position].path)
            player.setOnCompletionListener(VoiceMessagePlayListener(this, position))
            player.prepare()
            player.start()
        } catch (e: IOException) {
            player.release()
            this.player = null
            val before = playingPosition
            playingPosition = -1
            if (before >= 0) notifyItemChanged(before)
            return
        }
        val before = playingPosition
        playingPosition = position
        if (before >= 0) notifyItemChanged(before)
        notifyItemChanged(position)
    }

    /** The end of a clip: the row stops showing it plays, on the main thread. */
    class VoiceMessagePlayListener(private val adapter: VoiceListAdapter, private val position: Int) :
        MediaPlayer.OnCompletionListener {
        override fun onCompletion(mp: MediaPlayer) {
            Handler(Looper.getMainLooper()).post(VoiceMessageCompleteRunnable(adapter, position))
        }

        companion object {
            @JvmStatic
            fun handleComplete(adapter: VoiceListAdapter, position: Int) {
                adapter.player?.release()
                adapter.player = null
                if (adapter.playingPosition == position) adapter.playingPosition = -1
                adapter.notifyItemChanged(position)
            }
        }
    }
}
