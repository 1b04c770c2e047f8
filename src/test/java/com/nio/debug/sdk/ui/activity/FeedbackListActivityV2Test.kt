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

@RunWith(RobolectricTestRunner::class)
class FeedbackListActivityV2Test {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theLauncherOpensTheListWhoseRowsOpenTheDetailAndWhoseButtonOpensANewFeedback() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "Feedback")).setup().get()
        val opened = shadowOf(launcher).nextStartedActivity
        val activity = Robolectric.buildActivity(FeedbackListActivityV2::class.java, opened).setup().get()
        val list = activity.findViewById<View>(R.id.mrl_recyclerlayout).let { (it as com.nio.debug.sdk.utils.recyclerview.MyRecyclerList).recyclerView }
        awaitMain { list.adapter!!.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("车机屏幕偶尔黑屏", row.findViewById<TextView>(R.id.tv_fb_description).text.toString())
        assertEquals("1'05\"", row.findViewById<TextView>(R.id.tv_fb_audio).text.toString())
        assertEquals("处理中(2)", (activity.findViewById<LinearLayout>(R.id.ll_tabs).getChildAt(0) as TextView).text.toString())
        assertEquals(setOf("status=processing&page_index=1&page_size=10", "status=finished&page_index=1&page_size=10"),
            server.requests().filter { it.path == "/debug/v1/feedback/list" }.map { it.query }.toSet())

        val up = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0)
        row.findViewById<View>(R.id.v_fb_list_item).dispatchTouchEvent(up)
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(FeedbackDetailActivityV2::class.java.name, detail.component!!.className)
        assertEquals("fb1", detail.getStringExtra("id"))

        activity.findViewById<View>(R.id.feedback_control_view).performClick()
        var form: Intent? = null
        awaitMain { shadowOf(activity).nextStartedActivity?.also { form = it } != null } // after the user's cars are asked for
        assertEquals(FeedbackActivity::class.java.name, form!!.component!!.className)
    }
}
