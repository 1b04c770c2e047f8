package cn.com.evsano.im.search

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.collect
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.im.R
import cn.com.evsano.im.imLogin
import cn.com.evsano.im.imSend
import cn.com.evsano.im.presentation.business.recent.ConversationListDataFetcher
import cn.com.evsano.im.search.model.NetworkState
import cn.com.evsano.im.search.viewmodel.SearchResultViewModel
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchMainActivityTest {
    private val server = ServerStandIn.start().also { NIONetwork.baseUrl = it.baseUrl() }

    @After
    fun stop() = server.stop()

    @Test
    fun typingSearchesConversationsAndFriendsTogether() {
        imLogin("im_1001")
        imSend("出发了", null, "车友群")
        imSend("你好", "im_2002")
        ConversationListDataFetcher.getInstance().onImLogin()
        awaitMain { ConversationListDataFetcher.getConversationList().any { it.name == "车友群" } }

        val activity = Robolectric.buildActivity(SearchMainActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.searchEdit).setText("车友")
        val list = activity.findViewById<RecyclerView>(R.id.search_list)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)

        val rows = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("聊天", "车友群", "好友", "车友小王"), rows)
        list.getChildAt(1).performClick()
        val chat = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals("车友群", chat.getStringExtra("targetId"))
        assertEquals(com.tencent.imsdk.v2.V2TIMConversation.V2TIM_GROUP, chat.getIntExtra("type", 0))
    }

    @Test
    fun anEmptyQueryClearsAndAFailedFriendListReportsTheError() {
        val viewModel = SearchResultViewModel()
        val states = viewModel.networkStat.collect()
        val results = viewModel.result.collect()
        viewModel.setText("")
        assertEquals(NetworkState.LOADED, states.last())
        assertEquals(emptyList<Any>(), results.last())

        NIONetwork.baseUrl = "http://127.0.0.1:9/"
        viewModel.setText("阿杰")
        awaitMain { states.last()?.status == NetworkState.STATUS_FAILED }
        assertEquals(NetworkState.STATUS_FAILED, states.last()!!.status)
    }
}
