package cn.com.evsano.im.session.audio

import cn.com.evsano.base.awaitMain
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.im.R
import cn.com.evsano.im.imLogin
import cn.com.evsano.im.laidOut
import cn.com.evsano.im.session.activity.DemoChatActivity
import cn.com.evsano.im.session.viewholder.BaseMessageHolder
import com.tencent.imsdk.v2.V2TIMConversation
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import cn.com.evsano.im.presentation.model.UIMessage
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class VoiceRecognizerTest {
    private fun voice(file: File, to: String = "im_5003"): UIMessage {
        val message = V2TIMManager.getMessageManager().createSoundMessage(file.path)
        V2TIMManager.getMessageManager().sendMessage(message, to, null, 0, false, null, null)
        return UIMessage.obtain(message)!!
    }

    private fun recognize(message: UIMessage): String {
        var answer: String? = null
        VoiceRecognizer.voiceToText(message, object : `VoiceRecognizer$VoiceToTextListener` {
            override fun onSuccess(text: String) { answer = "text $text" }
            override fun onError(code: Int, msg: String) { answer = "error $code $msg" }
        })
        awaitMain { answer != null }
        return answer!!
    }

    /** A 16 kHz wav of 3200 bytes of samples; [chunk] (a whole chunk) goes between its format and its samples. */
    private fun wav(chunk: ByteArray = ByteArray(0)): File {
        val pcm = ByteArray(3200)
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + chunk.size + pcm.size)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(16000).putInt(32000).putShort(2)
            .putShort(16).put("data".toByteArray()).putInt(pcm.size).array()
        return File(RuntimeEnvironment.getApplication().cacheDir, "voice.wav")
            .apply { writeBytes(header.copyOfRange(0, 36) + chunk + header.copyOfRange(36, 44) + pcm) }
    }

    @Test
    fun aVoiceIsDownloadedConvertedAndHandedToTheRecognizerAndABadFileIsReported() {
        imLogin("im_1001")
        val cache = RuntimeEnvironment.getApplication().cacheDir
        // the recognizer stand-in reaches no service: its answer shows what it was handed
        assertEquals("error -1 speech recognition service not reachable (3200 bytes at 16k)", recognize(voice(wav())))

        val notAudio = File(cache, "voice.txt").apply { writeText("not a voice") }
        assertEquals("error -1 语音转换失败", recognize(voice(notAudio)))
    }

    @Test
    fun aVoiceMessageOfTheChatGoesToTheRecognizerFromItsMenu() {
        imLogin("im_1001")
        voice(wav(), "im_5013")
        val intent = Intent(RuntimeEnvironment.getApplication(), DemoChatActivity::class.java)
            .putExtra("targetId", "im_5013").putExtra("type", V2TIMConversation.V2TIM_C2C)
        val chat = Robolectric.buildActivity(DemoChatActivity::class.java, intent).setup().get()
        val rows = chat.findViewById<RecyclerView>(R.id.chat_messages)
        awaitMain { rows.laidOut().childCount == 1 }
        val holder = rows.getChildAt(0).tag as BaseMessageHolder
        rows.getChildAt(0).findViewById<View>(R.id.message_item_content).performLongClick()
        holder.popupWindow.contentView.findViewById<View>(R.id.message_menu_voice_to_text).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("speech recognition service not reachable (3200 bytes at 16k)", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWavWithAnOddSizedChunkBeforeItsSamplesIsRead() {
        imLogin("im_1001")
        val list = "LIST".toByteArray() + byteArrayOf(3, 0, 0, 0) + "abc".toByteArray() + byteArrayOf(0) // 3 bytes and the pad byte
        assertEquals("error -1 speech recognition service not reachable (3200 bytes at 16k)", recognize(voice(wav(list))))
    }
}
