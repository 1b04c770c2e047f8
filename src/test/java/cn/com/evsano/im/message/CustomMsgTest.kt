package cn.com.evsano.im.message

import cn.com.evsano.im.config.ImPreferences
import cn.com.evsano.im.userinfo.IUserInfoManager
import cn.com.evsano.im.userinfo.UserInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomMsgTest {
    @Test
    fun quoteAndTipTravelInACustomElementAndParseBack() {
        UnknowMessage.reInitConfig()
        val reference = V2TIMManager.getMessageManager().createTextMessage("原文")
        val quote = QuoteMessage("回复", reference)

        val parsed = CustomMsgParser.parse(quote.toV2TIMMessage()) as QuoteMessage
        assertEquals("回复", parsed.content)
        assertEquals("提示", (CustomMsgParser.parse(TipsMessage("提示").toV2TIMMessage()) as TipsMessage).summary)
    }

    @Test
    fun redPacketOpenedNoticeNamesPeopleIsHiddenFromCountsAndFromOthers() {
        CustomMsgParser.registerMessageType(TIMNotifyOpenRedPacketMessage::class.java)
        val users = ARouter.getInstance().navigation(IUserInfoManager::class.java)
        users.saveUserInfo("im_2002", UserInfo().apply { name = "阿杰"; setGroupAlias("g1", "杰哥") })
        ImPreferences.TENCENT_ID.set("im_1001")

        val notice = TIMNotifyOpenRedPacketMessage.obtain("im_1001", "im_2002", "finished", "Group", "rp1", "g1")
        val message = notice.toV2TIMMessage()
        assertEquals("杰哥", notice.sendRedPacketName)
        assertEquals("你领取了阿杰的红包", CustomMsgParser.parse(message)!!.getSummary())
        assertTrue(message.isExcludedFromUnreadCount && message.isExcludedFromLastMessage)
        assertFalse(MessageFactory.filterMssage(message))

        ImPreferences.TENCENT_ID.set("im_3003")
        assertTrue(MessageFactory.filterMssage(message))
    }
}
