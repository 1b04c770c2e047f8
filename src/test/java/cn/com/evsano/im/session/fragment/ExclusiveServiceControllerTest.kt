package cn.com.evsano.im.session.fragment

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.im.R
import cn.com.evsano.im.imLogin
import cn.com.evsano.im.imSend
import cn.com.evsano.im.laidOut
import cn.com.evsano.im.presentation.business.recent.ConversationListDataFetcher
import cn.com.evsano.im.session.activity.DemoChatActivity
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.statistics.NioStats
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ExclusiveServiceControllerTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        imLogin("im_1001")
        imSend("您好", null, "g_service")
        V2TIMManager.getConversationManager().getConversationList(object : V2TIMValueCallback<List<V2TIMConversation>> {
            override fun onSuccess(t: List<V2TIMConversation>) = ConversationListDataFetcher.getInstance().initConversation(t.filter { it.groupID == "g_service" })
            override fun onError(code: Int, desc: String?) {}
        })
        awaitMain { ConversationListDataFetcher.getInstance().exclusiveGroup.conversations.isNotEmpty() }
    }

    @After
    fun tearDown() = server.stop()

    private fun openGroup() = Robolectric.buildActivity(DemoChatActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DemoChatActivity::class.java)
            .putExtra("targetId", "g_service").putExtra("type", V2TIMConversation.V2TIM_GROUP)).setup().get()

    @Test
    fun theServicePanelListsTheCarsOrdersAndAsksTheGroupAboutOne() {
        val chat = openGroup()
        val orders = chat.findViewById<RecyclerView>(R.id.exclusive_orders)
        awaitMain { orders.laidOut().childCount == 1 }
        assertEquals("保养", orders.getChildAt(0).findViewById<TextView>(R.id.tv_title_name).text.toString())
        assertEquals("vehicle_id=V001", server.requests().last { it.path.endsWith("exclusive/orders") }.query)

        orders.getChildAt(0).findViewById<View>(R.id.order_send).performClick()
        assertEquals("SO7", NioStats.records().last { it.name == "im_exclusive_order_send_click" }.params["order_no"])
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val rows = chat.findViewById<RecyclerView>(R.id.chat_messages)
        awaitMain { rows.laidOut().childCount == 2 } // shown in the open chat, after "您好"
        assertEquals("请帮我查询订单：保养（SO7），状态：待到店", rows.getChildAt(1).findViewById<TextView>(R.id.tv_text).text.toString())
    }

    @Test
    fun aRefusedOrderListToastsTheServersWordOrElseTheGeneralOne() {
        server.put("/app/api/social/v2/im/exclusive/orders", """{"result_code":"auth_failed","message":"请重新登录"}""")
        openGroup()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast())

        server.put("/app/api/social/v2/im/exclusive/orders", """{"result_code":"auth_failed","message":""}""")
        ShadowToast.reset()
        openGroup()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("订单加载失败", ShadowToast.getTextOfLatestToast())
    }
}
