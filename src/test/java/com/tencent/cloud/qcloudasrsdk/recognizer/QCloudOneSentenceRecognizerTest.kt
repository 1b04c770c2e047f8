package com.tencent.cloud.qcloudasrsdk.recognizer

import com.tencent.cloud.qcloudasrsdk.common.QCloudAudioFrequence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class QCloudOneSentenceRecognizerTest {
    @Test
    fun aRecognitionReportsToItsListenerWithTheRate() {
        var text: String? = "unset"
        var error: Exception? = null
        val recognizer = QCloudOneSentenceRecognizer("app", "id", "key")
        recognizer.setCallback(object : QCloudOneSentenceRecognizerListener {
            override fun recognizeResult(recognizer: QCloudOneSentenceRecognizer?, text2: String?, e: Exception?) { text = text2; error = e }
            override fun didStartRecord() {}
            override fun didStopRecord() {}
        })
        recognizer.recognize(ByteArray(320), QCloudAudioFrequence.QCloudAudioFrequence16k)
        assertNull(text)
        assertEquals("speech recognition service not reachable (320 bytes at 16k)", error!!.message)
        assertEquals("8k", QCloudAudioFrequence.QCloudAudioFrequence8k.frequence)
    }
}
