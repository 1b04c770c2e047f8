package com.tencent.avroom

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TXCAVRoomTest {
    @Test
    fun theQosListenerSumsTheRoomsCountersAndTheDisconnectTaskTellsTheListener() {
        val room = TXCAVRoom(42)
        val qos = room.qosListener()
        assertEquals(0, qos.onGetQueueInputSize())
        room.setHWData(TXCAVRoom.HWData().apply { setLongValue(7001, 3); setLongValue(7002, 4); setLongValue(4002, 800) })
        assertEquals(7, qos.onGetQueueInputSize())
        assertEquals(800, qos.onGetEncoderRealBitrate())
        assertEquals(5, qos.onGetVideoQueueMaxCount())
        val bitrates = mutableListOf<Int>()
        room.setVideoEncoderBitrateListener { video, _, _ -> bitrates += video }
        qos.onEncoderParamsChanged(0, 64, 15)
        qos.onEncoderParamsChanged(900, 64, 15)
        assertEquals(listOf(900), bitrates)

        val events = mutableListOf<String>()
        room.setListener { user, event, param -> events += "$user/$event/${param.getString("reason")}" }
        room.disconnectTask(Bundle().apply { putString("reason", "timeout") }).run()
        assertEquals(listOf("42/${TXCAVRoomConstants.AVROOM_WARNING_DISCONNECT}/timeout"), events)
    }
}
