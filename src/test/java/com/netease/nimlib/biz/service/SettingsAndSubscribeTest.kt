package com.netease.nimlib.biz.service

import com.netease.nimlib.biz.RequestSender
import com.netease.nimlib.biz.request.settings.UpdateSettingsRequest
import com.netease.nimlib.biz.response.event.EventSubscribeResponse
import com.netease.nimlib.net.protocol.pack.PropertyUnpacker
import com.netease.nimlib.net.protocol.pack.Unpacker
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsAndSubscribeTest {
    @Test
    fun closingMultiportPushSendsTwoUnderKeyOne() {
        val service = SettingsServiceImpl()
        assertTrue(service.isMultiportPushOpen)
        service.updateMultiportPushConfig(false)
        val sent = RequestSender.getInstance().sent().last() as UpdateSettingsRequest
        assertEquals("2", PropertyUnpacker.unpack(Unpacker(sent.pack().toByteArray())).get(1))
    }

    @Test
    fun aQueryOfMoreThanAHundredGoesOnInBatchesAndAnswersOnceWithAll() {
        val results = mutableListOf<Any?>()
        val callback = object : RequestCallback<List<Any>> {
            override fun onSuccess(result: List<Any>) { results.addAll(result) }
            override fun onFailed(code: Int) { results += "failed $code" }
            override fun onException(exception: Throwable) {}
        }
        val request = EventSubscribeRequest().apply { publishers = (1..150).map { "u$it" } }
        EventSubscribeServiceImpl().query(request, callback)
        assertTrue(EventSubscribeServiceImpl.deliver(EventSubscribeResponse(listOf("first"))))
        assertTrue(results.isEmpty())
        assertTrue(EventSubscribeServiceImpl.deliver(EventSubscribeResponse(listOf("second"))))
        assertEquals(listOf<Any?>("first", "second"), results)

        EventSubscribeServiceImpl().query(EventSubscribeRequest().apply { publishers = listOf("a") }, callback)
        EventSubscribeServiceImpl.deliver(EventSubscribeResponse(null).apply { setResultCode(414) })
        assertEquals("failed 414", results.last())
    }
}
