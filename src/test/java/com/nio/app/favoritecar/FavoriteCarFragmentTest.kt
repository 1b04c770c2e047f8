package com.nio.app.favoritecar

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.app.favoritecar.activity.FavoriteCarActivity
import com.nio.app.favoritecar.activity.ServiceGroupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoriteCarFragmentTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun thePageShowsTheCarSwitchesCarsShowsItsConfigurationAndDeletesTheWishList() {
        val screen = Robolectric.buildActivity(FavoriteCarActivity::class.java).setup()
        val activity = screen.get()
        val title = activity.findViewById<TextView>(R.id.tvTitle)
        awaitMain { title.text.isNotEmpty() }
        assertEquals("ES8 签名版", title.text.toString())
        assertEquals("1024", activity.findViewById<TextView>(R.id.tvFirstLine).text.toString())

        activity.findViewById<android.view.View>(R.id.rlTitle).performClick()
        assertEquals("ES6 运动版", title.text.toString())
        activity.findViewById<TextView>(R.id.tvConfDetail).performClick()
        val conf = activity.findViewById<TextView>(R.id.tvConf)
        awaitMain { conf.text.isNotEmpty() }
        assertEquals("ES8 签名版 星云蓝  ¥448000", conf.text.toString())

        activity.findViewById<TextView>(R.id.tvConfDelete).performClick()
        awaitMain { server.requests().count { it.path.endsWith("page_info") } == 2 }
        assertTrue(server.requests().single { it.path.endsWith("delete_wish_conf") }.body.contains("\"orderNo\":\"CO2\""))
        assertEquals(2, server.requests().count { it.path.endsWith("page_info") })
        screen.destroy()
    }

    @Test
    fun theServiceLinkOpensTheServiceGroupsOfItsStatus() {
        val screen = Robolectric.buildActivity(FavoriteCarActivity::class.java).setup()
        val activity = screen.get()
        val link = activity.findViewById<TextView>(R.id.tvLabel)
        awaitMain { link.text.isNotEmpty() }
        link.performClick()
        val opened: Intent = shadowOf(activity).nextStartedActivity
        assertEquals("nio://lovecar/services?status=1", opened.dataString)

        val groups = Robolectric.buildActivity(ServiceGroupActivity::class.java, opened).setup().get()
        val list = groups.findViewById<RecyclerView>(R.id.rvServiceGroup)
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(server.requests().single { it.path.endsWith("services_groups") }.body.contains("\"status\":\"1\""))
        screen.destroy()
    }
}
