package cn.com.evsano.chargingmap.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.chargingmap.data.RouteCollectionItemData
import cn.com.evsano.chargingmap.ui.RouteCollectionActivity
import cn.com.evsano.chargingpile.RoutePlanningActivity
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R
import cn.com.evsano.stub.server.ServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class RouteCollectionFragmentTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): Pair<RouteCollectionActivity, RouteCollectionFragment> {
        val activity = Robolectric.buildActivity(RouteCollectionActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as RouteCollectionFragment
        return activity to fragment
    }

    private fun list(activity: RouteCollectionActivity) = activity.findViewById<RecyclerView>(R.id.async_list).also {
        it.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 320, 470)
    }

    @Test
    fun aTapOpensRoutePlanningForTheRouteWithRequest912() {
        val (activity, fragment) = open()
        awaitMain { fragment.dataAdapter()!!.itemCount == 2 }
        val row = list(activity).getChildAt(1)
        assertEquals("上海浦东机场", row.findViewById<TextView>(R.id.route_collection_start).text.toString())
        row.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RoutePlanningActivity::class.java.name, started.intent.component!!.className)
        val route = started.intent.getSerializableExtra("key_route_collectied_item") as RouteCollectionItemData
        assertEquals("r2", route.id)
        assertEquals(1, server.requests().count { it.path == "/pe/map/v1/route/collections" && it.query == "page=1&size=20" })
        // back from route planning (request 912): the list is asked for again
        shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, null)
        awaitMain { server.requests().count { it.query == "page=1&size=20" } == 2 }
        assertEquals(2, server.requests().count { it.path == "/pe/map/v1/route/collections" && it.query == "page=1&size=20" })
    }

    @Test
    fun aLongPressThenDeleteRemovesTheRouteOnTheServerAndFromTheList() {
        val (activity, fragment) = open()
        awaitMain { fragment.dataAdapter()!!.itemCount == 2 }
        list(activity).getChildAt(0).performLongClick()
        fragment.onContextItemSelected(RoboMenuItem(R.id.route_collection_delete))
        awaitMain { fragment.dataAdapter()!!.itemCount == 1 }
        assertEquals("r2", fragment.dataAdapter()!!.data[0].id)
        assertEquals("id=r1", server.requests().single { it.path == "/pe/map/v1/route/collection/delete" }.body)
    }

    @Test
    fun aFailedFirstPageShowsTheErrorViewAndATapOnItRetries() {
        server.put("/pe/map/v1/route/collections", """{"result_code":"internal_error","message":"busy"}""")
        val (activity, fragment) = open()
        val error = activity.findViewById<View>(R.id.async_list_error)
        awaitMain { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
        server.put("/pe/map/v1/route/collections", """{"result_code":"success","data":[{"id":"r9","start_name":"A","end_name":"B"}]}""")
        error.performClick()
        awaitMain { fragment.dataAdapter()!!.itemCount == 1 }
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun aFullPageLoadsTheNextAndAFailedNextPageKeepsTheList() {
        val page = (1..20).joinToString(",") { """{"id":"r$it","start_name":"S$it","end_name":"E$it"}""" }
        server.put("/pe/map/v1/route/collections", """{"result_code":"success","data":[$page]}""")
        val (activity, fragment) = open()
        awaitMain { fragment.dataAdapter()!!.itemCount == 20 }
        server.put("/pe/map/v1/route/collections", """{"result_code":"success","data":[{"id":"r21","start_name":"S21","end_name":"E21"}]}""")
        fragment.loadMore()
        awaitMain { fragment.dataAdapter()!!.itemCount == 21 }
        assertTrue(server.requests().any { it.query == "page=2&size=20" })
        // the last page was short: no further page is asked for
        fragment.loadMore()
        Thread.sleep(100)
        assertEquals(0, server.requests().count { it.query == "page=3&size=20" })

        fragment.refresh()
        awaitMain { fragment.dataAdapter()!!.itemCount == 1 }
        server.put("/pe/map/v1/route/collections", """{"result_code":"success","data":[$page]}""")
        fragment.refresh()
        awaitMain { fragment.dataAdapter()!!.itemCount == 20 }
        server.put("/pe/map/v1/route/collections", """{"result_code":"internal_error","message":"busy"}""")
        fragment.loadMore()
        awaitMain { server.requests().count { it.query == "page=2&size=20" } == 2 }
        Thread.sleep(100)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(20, fragment.dataAdapter()!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.async_list_error).visibility)
    }
}
