package cn.com.evsano.user.app.group

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import cn.com.evsano.account.AccountManager
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.im.R
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GroupDetailsActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        AccountManager.getInstance().setAccount("1001", "token-1001")
    }

    @After
    fun tearDown() {
        AccountManager.getInstance().logout()
        server.stop()
    }

    private fun open() = Robolectric.buildActivity(GroupDetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), GroupDetailsActivity::class.java).putExtra("group_id", "G3001")).setup().get()

    @Test
    fun showsTheGroupPinsSetsAliasSyncsTheCarAndQuits() {
        server.put("/app/api/social/v2/im/trip/query_joined_list", """{"result_code": "success", "data": [{"parent_group_id": "G3001"}]}""")
        val screen = open()
        val name = screen.findViewById<TextView>(R.id.group_details_name)
        val notice = screen.findViewById<TextView>(R.id.group_details_notice)
        awaitMain { name.text.isNotEmpty() && notice.text.isNotEmpty() }
        assertEquals("浦东车友会", name.text.toString())
        assertEquals("周六早上九点集合", notice.text.toString())
        assertTrue(server.requests().any { it.path.endsWith("/group/permissions") && it.query.contains("G3001") })
        val teamups = screen.findViewById<TextView>(R.id.group_details_teamups)
        awaitMain { teamups.text.isNotEmpty() }
        assertEquals("已加入的车队：1", teamups.text.toString())
        assertTrue(server.requests().single { it.path.endsWith("/trip/query_joined_list") }.body.contains("account_id=1001"))
        val pwd = server.requests().single { it.path.endsWith("/group/password") }.query
        assertTrue(pwd, pwd.contains("group_id=G3001") && pwd.contains("account_id=1001"))

        screen.findViewById<CheckBox>(R.id.group_details_sync_car).performClick()
        awaitMain { server.requests().any { it.path.endsWith("/group/sync_car") } }
        val sync = server.requests().single { it.path.endsWith("/group/sync_car") }.body
        assertTrue(sync, sync.contains("\"group_id\":\"G3001\"") && sync.contains("\"account_ids\":\"1001\"") && sync.contains("\"value\":true"))

        screen.findViewById<CheckBox>(R.id.group_details_chat_top).performClick()
        awaitMain { server.requests().any { it.path.endsWith("/chat_top/set") } }
        assertTrue(server.requests().single { it.path.endsWith("/chat_top/set") }.body.contains("G3001"))

        val alias = screen.findViewById<EditText>(R.id.group_details_alias)
        alias.setText(" 小蔚 ")
        alias.onEditorAction(EditorInfo.IME_ACTION_DONE)
        awaitMain { alias.text.toString() == "小蔚" }
        assertTrue(server.requests().single { it.path.endsWith("/group/alias") }.body.contains("小蔚"))

        screen.findViewById<TextView>(R.id.group_details_quit).performClick()
        awaitMain { screen.isFinishing }
        assertTrue(server.requests().single { it.path.endsWith("/group/quit") }.body.contains("1001"))
    }

    @Test
    fun refusedCallsShowTheServerMessageAndRevertChatTop() {
        server.put("/app/api/social/v3/im/group/info", """{"result_code": "im_group_not_exist", "message": "群不存在"}""")
        server.put("/app/api/social/v3/im/chat_top/set", """{"result_code": "invalid_param", "message": "置顶失败"}""")
        server.put("/app/api/social/v3/im/group/quit", """{"result_code": "im_not_in_group", "message": ""}""")
        server.put("/app/api/social/v2/im/group/sync_car", """{"result_code": "im_not_in_group", "message": "同步失败"}""")
        val screen = open()
        awaitMain { ShadowToast.getTextOfLatestToast() == "群不存在" }
        assertEquals("", screen.findViewById<TextView>(R.id.group_details_name).text.toString())

        val chatTop = screen.findViewById<CheckBox>(R.id.group_details_chat_top)
        chatTop.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "置顶失败" }
        assertFalse(chatTop.isChecked)

        screen.findViewById<CheckBox>(R.id.group_details_sync_car).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "同步失败" }
        assertEquals("同步失败", ShadowToast.getTextOfLatestToast())

        screen.findViewById<TextView>(R.id.group_details_quit).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "服务器开小差了，请稍后重试" }
        assertEquals("服务器开小差了，请稍后重试", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }
}
