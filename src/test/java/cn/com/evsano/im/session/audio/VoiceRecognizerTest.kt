package cn.com.evsano.im.session.audio

import cn.com.evsano.base.awaitMain
import cn.com.evsano.im.imLogin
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
    private fun voice(file: File): UIMessage {
        val message = V2TIMManager.getMessageManager().createSoundMessage(file.path)
        V2TIMManager.getMessageManager().sendMessage(message, "im_5003", null, 0, false, null, null)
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

    @Test
    fun aVoiceIsDownloadedConvertedAndHandedToTheRecognizerAndABadFileIsReported() {
        imLogin("im_1001")
        val cache = RuntimeEnvironment.getApplication().cacheDir
        val pcm = ByteArray(3200)
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + pcm.size)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(16000).putInt(32000).putShort(2)
            .putShort(16).put("data".toByteArray()).putInt(pcm.size).array()
        val wav = File(cache, "voice.wav").apply { writeBytes(header + pcm) }
        // the recognizer stand-in reaches no service: its answer shows what it was handed
        assertEquals("error -1 speech recognition service not reachable (3200 bytes at 16k)", recognize(voice(wav)))

        val notAudio = File(cache, "voice.txt").apply { writeText("not a voice") }
        assertEquals("error -1 语音转换失败", recognize(voice(notAudio)))
    }
}
