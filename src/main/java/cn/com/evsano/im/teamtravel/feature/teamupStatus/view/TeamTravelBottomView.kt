package cn.com.evsano.im.teamtravel.feature.teamupStatus.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.evsano.im.R
import cn.com.evsano.im.teamtravel.adapter.VoiceListAdapter
import cn.com.evsano.im.teamtravel.trtc.TeamupAudioRecordManager
import cn.com.evsano.widgets.MaxHeightRecyclerView

/**
 * The trip screen's bottom: the team's voice clips and the push-to-talk button (hold to speak, slide up to cancel,
 * release to send; the recorder's 60 s limit releases the microphone by itself).
 */
class TeamTravelBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val voiceAdapter = VoiceListAdapter()
    private val speakAction: TextView

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.teamup_bottom_view, this)
        findViewById<MaxHeightRecyclerView>(R.id.rvRecord).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = voiceAdapter
        }
        speakAction = findViewById(R.id.mTvSpeckAction)
        speakAction.setOnTouchListener(::onSpeakTouch)
        TeamupAudioRecordManager.getInstance().setTimeoutListener(TeamTravelBottomViewTimeoutListener(this))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onSpeakTouch(view: View, event: MotionEvent): Boolean {
        if (!view.isEnabled) return false
        val recorder = TeamupAudioRecordManager.getInstance()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                speakAction.setText(R.string.teamup_release_to_send)
                recorder.startRecord(context)
            }
            MotionEvent.ACTION_MOVE -> recorder.sendEmptyMessage(if (event.y < 0) 3 else 4)
            MotionEvent.ACTION_UP -> {
                recorder.sendEmptyMessage(if (event.y < 0) 6 else 5)
                ready2ReleaseMic()
            }
            MotionEvent.ACTION_CANCEL -> {
                recorder.sendEmptyMessage(6)
                ready2ReleaseMic()
            }
        }
        return true
    }

    /** The microphone is free again: the button asks to hold to speak. */
    fun ready2ReleaseMic() {
        speakAction.setText(R.string.teamup_hold_to_speak)
    }
}
