package com.netease.nimlib.biz

import com.netease.nimlib.biz.request.message.ClientInfoRequest
import com.netease.nimlib.biz.request.message.SessionRequest
import com.netease.nimlib.biz.request.misc.ConstantRequest
import com.netease.nimlib.biz.request.push.MixPushRequest
import com.netease.nimlib.biz.request.team.LoginRequest
import com.netease.nimlib.biz.request.team.TokenRequest
import com.netease.nimlib.biz.response.message.LongListResponse
import com.netease.nimlib.biz.response.message.SingleItemResponse
import com.netease.nimlib.biz.response.misc.ListResponse
import com.netease.nimlib.biz.response.push.ItemListResponse
import com.netease.nimlib.biz.response.push.LongResponse
import com.netease.nimlib.biz.response.push.StringBoolResponse
import com.netease.nimlib.biz.response.system.TextResponse
import com.netease.nimlib.mixpush.model.MixPushConfig
import com.netease.nimlib.net.protocol.model.Property
import com.netease.nimlib.net.protocol.pack.Packer
import com.netease.nimlib.net.protocol.pack.PropertyUnpacker
import com.netease.nimlib.net.protocol.pack.Unpacker
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NimRequestsAndResponsesTest {
    private fun body(packer: Packer) = Unpacker(packer.toByteArray())

    @Test
    fun requestsPackTheirFieldsInOrderAndNameTheirRoute() {
        val login = body(LoginRequest("10086", "tk", "ext", false).pack())
        assertEquals(10086L, login.readLong())
        assertEquals("tk", login.readString("utf-8"))
        assertEquals("ext", login.readString("utf-8"))
        assertEquals(15, LoginRequest("1", "t", "e", false).commandId.toInt())
        assertEquals(14, LoginRequest("1", "t", "e", true).commandId.toInt())

        val token = body(TokenRequest("7", "tok", true).pack())
        assertEquals(7L, token.readLong()); assertEquals("tok", token.readString("utf-8")); assertTrue(token.readBoolean())

        val team = SessionRequest("300", SessionTypeEnum.Team, 1, 2, 3, 20, true, false)
        assertEquals(8, team.serviceId.toInt()); assertEquals(23, team.commandId.toInt())
        val session = body(team.pack())
        assertEquals(300L, session.readLong()); assertEquals(1L, session.readLong()); assertEquals(2L, session.readLong())
        assertEquals(3L, session.readLong()); assertEquals(20, session.readInt()); assertTrue(session.readBoolean())
        val p2p = SessionRequest("bob", SessionTypeEnum.P2P, 0, 0, 0, 1, false, true)
        assertEquals(7, p2p.serviceId.toInt()); assertEquals("bob", body(p2p.pack()).readString("utf-8"))

        val client = PropertyUnpacker.unpack(body(ClientInfoRequest("c1", "pad", 5).pack()))
        assertEquals("c1", client.get(1)); assertEquals("pad", client.get(11))

        val push = body(MixPushRequest(MixPushConfig("HMS", "abc")).pack())
        assertEquals("HMS", push.readString("utf-8")); assertEquals("abc", push.readString("utf-8"))
        val empty = body(MixPushRequest(null).pack())
        assertEquals("", empty.readString("utf-8")); assertEquals("", empty.readString("utf-8"))
        assertEquals(0, ConstantRequest().pack().toByteArray().size)
    }

    @Test
    fun responsesReadWhatTheServerPacked() {
        val item = Property().apply { putString(1, "a"); putInt(2, 9) }
        val list = ListResponse().apply { unpack(body(Packer().putInt(2).putProperty(item).putProperty(item))) }
        assertEquals(2, list.items.size); assertEquals(9, list.items[1].getInteger(2))
        val longList = LongListResponse().apply { unpack(body(Packer().putInt(1).putProperty(item).putLong(99).putBoolean(true))) }
        assertEquals(99L, longList.timestamp); assertEquals(1, longList.type.toInt()); assertEquals("a", longList.items[0].get(1))
        assertEquals("a", SingleItemResponse().apply { unpack(body(Packer().putProperty(item))) }.item.get(1))
        assertEquals(0, ItemListResponse().apply { unpack(body(Packer().putInt(0))) }.items.size)
        assertEquals(42L, LongResponse().apply { unpack(body(Packer().putLong(42))) }.value)
        val sb = StringBoolResponse().apply { unpack(body(Packer().putString("on").putBoolean(false))) }
        assertEquals("on", sb.text); assertFalse(sb.flag)
        val text = TextResponse().apply { unpack(body(Packer().putString("kick").putBoolean(true).putString("d"))) }
        assertEquals("kick", text.text); assertEquals(1, text.code.toInt())
    }
}
