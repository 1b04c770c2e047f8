package com.tencent.cos.xml

import com.tencent.cos.xml.common.Range
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlBooleanListener
import org.junit.Assert.assertEquals
import org.junit.Test

class CosXmlServiceTest {
    @Test
    fun anObjectExistsOnlyOnceItIsPutAndRangesReadAsHeaders() {
        val answers = mutableListOf<Boolean>()
        val listener = object : CosXmlBooleanListener {
            override fun onSuccess(result: Boolean) { answers += result }
            override fun onFail(clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {}
        }
        val service = CosXmlService()
        service.doesObjectExistAsync("avatars", "a.png", listener)
        service.putObject("avatars", "a.png", byteArrayOf(1))
        service.doesObjectExistAsync("avatars", "a.png", listener)
        assertEquals(listOf(false, true), answers)

        assertEquals("bytes=100-", Range(100).range)
        assertEquals("bytes=0-99", Range(0, 99).range)
    }
}
