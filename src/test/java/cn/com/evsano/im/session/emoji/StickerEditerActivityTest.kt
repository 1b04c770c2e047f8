package cn.com.evsano.im.session.emoji

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.im.R
import cn.com.evsano.stub.server.ServerStandIn
import com.xuwei.serviceproxy.ServiceProxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StickerEditerActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun picksAreNumberedInOrderUpToNineAndMoveToTheFront() {
        val ids = (1..10).map { "s$it" }
        server.put("/app/api/social/v2/im/sticker/ids", """{"result_code":"success","data":{"sticker_group":"default","ids":${ids.map { "\"$it\"" }}}}""")
        server.put("/app/api/social/v2/im/sticker/items", """{"result_code":"success","data":{"stickers":[${ids.joinToString(",") { """{"id":"$it","thumbnail_pic":"https://img.example/$it.png"}""" }}]}}""")
        server.put("/app/api/social/v2/im/sticker/move", """{"result_code":"success","data":{"sticker_group":"default","ids":["s3","s1","s2","s4","s5","s6","s7","s8","s9","s10"]}}""")
        val manager = ServiceProxy.of(StickerManager::class.java)
        manager.onLogIn()
        awaitMain { manager.getCategory("default")?.stickerNum == 10 }

        val activity = Robolectric.buildActivity(StickerEditerActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.sticker_grid)
        fun cell(i: Int) = grid.findViewHolderForAdapterPosition(i)!!.itemView
        fun index(i: Int) = cell(i).findViewById<TextView>(R.id.sticker_check_index).text.toString()
        fun layout() {
            grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
            grid.layout(0, 0, 320, 470)
        }
        fun tap(i: Int) = cell(i).performClick().also { layout() }
        layout()
        for (i in listOf(2, 0, 1)) tap(i)
        assertEquals("3", index(1))
        assertEquals(listOf("1", "2", "3"), listOf(index(2), index(0), index(1)))
        tap(0) // dropping the second pick moves the third up
        assertEquals("2", index(1))
        assertEquals("", index(0))
        for (i in 3..9) tap(i) // 2 + 7 = 9 picks
        assertEquals("9", index(9))
        tap(0) // the tenth is refused
        assertEquals("", index(0))

        for (i in 3..9) tap(i)
        tap(0)
        assertEquals("3", index(0))
        activity.findViewById<View>(R.id.sticker_move_front).performClick()
        awaitMain { server.requests().any { it.path.endsWith("sticker/move") } && layout() == Unit && index(0) == "" }
        assertTrue(server.requests().last { it.path.endsWith("sticker/move") }.body.contains(""""ids":["s3","s2","s1"]"""))
        assertEquals(listOf("s3", "s1", "s2"), manager.getCategory("default")!!.stickerIds.take(3))
    }

    @Test
    fun aRefusedMoveSaysSoAndKeepsThePicks() {
        server.put("/app/api/social/v2/im/sticker/ids", """{"result_code":"success","data":{"sticker_group":"default","ids":["s1","s2"]}}""")
        server.put("/app/api/social/v2/im/sticker/items", """{"result_code":"success","data":{"stickers":[{"id":"s1","thumbnail_pic":"https://img.example/s1.png"},{"id":"s2","thumbnail_pic":"https://img.example/s2.png"}]}}""")
        server.put("/app/api/social/v2/im/sticker/move", """{"result_code":"internal_error","message":"服务繁忙"}""")
        val manager = ServiceProxy.of(StickerManager::class.java)
        manager.onLogIn()
        awaitMain { manager.getCategory("default")?.stickerNum == 2 }

        val activity = Robolectric.buildActivity(StickerEditerActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.sticker_grid)
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 320, 470)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<View>(R.id.sticker_move_front).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Moving stickers failed", ShadowToast.getTextOfLatestToast())
        assertEquals(1, (grid.adapter as StickerEditerAdapter).selectedCount) // the pick stays
    }
}
