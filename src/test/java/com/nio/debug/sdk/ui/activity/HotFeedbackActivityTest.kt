package com.nio.debug.sdk.ui.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.debug.sdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HotFeedbackActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): HotFeedbackActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "HotFeedback")).setup().get()
        return Robolectric.buildActivity(HotFeedbackActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }

    private fun page(activity: HotFeedbackActivity): RecyclerView =
        (activity.supportFragmentManager.fragments.first().view as RecyclerView).also { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }

    @Test
    fun theTabsListTheirQuestionsWhoseAnswersOpenAndAHotQuestionOpensItsScreen() {
        val activity = open()
        awaitMain { activity.findViewById<LinearLayout>(R.id.ll_hot_tabs).childCount == 2 && activity.supportFragmentManager.fragments.isNotEmpty() }
        awaitMain { page(activity).adapter!!.itemCount == 2 }
        assertEquals("category_key=charging&page_index=1&page_size=20", server.requests().single { it.path == "/debug/v1/faq/list" }.query)

        // the second question has no answer in the list: a tap fetches it and opens it
        page(activity).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        awaitMain { page(activity).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_hot_reply).visibility == View.VISIBLE }
        val reply = page(activity).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_hot_reply)
        assertEquals("长按中控屏电源键 10 秒重启。", reply.text.toString())
        assertEquals("faq_id=13", server.requests().single { it.path == "/debug/v1/faq/detail" }.query)

        val grid = activity.findViewById<RecyclerView>(R.id.hot_question_grid)
        awaitMain { grid.adapter!!.itemCount == 2 }
        grid.measure(0, 0); grid.layout(0, 0, 1000, 200)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(HotFeedbackDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(11, detail.getIntExtra("faqId", 0))
        // its screen asks for the tapped question and shows it once the loading ends
        val screen = Robolectric.buildActivity(HotFeedbackDetailActivity::class.java, detail).setup().get()
        awaitMain { server.requests().count { it.path == "/debug/v1/faq/detail" } == 2 }
        assertEquals("faq_id=11", server.requests().last { it.path == "/debug/v1/faq/detail" }.query)
        awaitMain { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals("车机黑屏怎么办？", screen.findViewById<TextView>(R.id.tv_question).text.toString())
        assertEquals("长按中控屏电源键 10 秒重启。", screen.findViewById<TextView>(R.id.tv_answer).text.toString())
    }

    @Test
    fun aFailedQuestionListLeavesThePageEmpty() {
        server.put("/debug/v1/faq/list", """{"result_code":"server_error","message":"busy"}""")
        val activity = open()
        awaitMain { activity.findViewById<View>(R.id.tv_hot_empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.vp_hot).visibility)
    }
}
