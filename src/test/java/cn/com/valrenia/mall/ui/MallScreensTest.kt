package cn.com.valrenia.mall.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import cn.com.valrenia.mall.R
import cn.com.valrenia.mall.ui.activity.details.RNMallGoodsCommentDetailActivity
import cn.com.valrenia.mall.ui.activity.search.MallSearchActivity
import cn.com.valrenia.mall.ui.dialog.LogisticsDialog
import cn.com.valrenia.mall.ui.dialog.`LogisticsDialog$Builder`
import cn.com.valrenia.mall.ui.fragment.search.MallSearchContainFragment
import com.facebook.react.ReactRootView
import com.nio.fd.uikit.wheelview.view.UIKitCommonWheelView
import com.nio.statistics.NioStats
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MallScreensTest {
    private lateinit var server: ServerStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun rootView(activity: android.app.Activity): ReactRootView? {
        fun find(v: View): ReactRootView? = v as? ReactRootView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)
    }

    @Test
    fun theCommentDetailLinkStartsItsReactPageWithTheCommentId() {
        val intent = Intent(app, RNMallGoodsCommentDetailActivity::class.java).setData(Uri.parse("nio://mall/comment?commentId=C42"))
        val activity = Robolectric.buildActivity(RNMallGoodsCommentDetailActivity::class.java, intent).setup().get()
        val root = rootView(activity)!!
        assertEquals("RNGoodsCommentDetail", root.jsModuleName)
        assertEquals("C42", JSONObject(root.appProperties!!.getString("params")!!).getString("commentId"))
        assertEquals("goodsCommentDetail", root.appProperties!!.getString("initialRouteName"))

        val bare = Robolectric.buildActivity(RNMallGoodsCommentDetailActivity::class.java,
            Intent(app, RNMallGoodsCommentDetailActivity::class.java).setData(Uri.parse("nio://mall/comment"))).setup().get()
        assertNull(rootView(bare)!!.appProperties)
    }

    private fun search(vararg extras: Pair<String, String>): MallSearchActivity {
        val intent = Intent(app, MallSearchActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(MallSearchActivity::class.java, intent).setup().get()
    }

    private fun MallSearchActivity.results() = findViewById<RecyclerView?>(R.id.recycler_view)

    @Test
    fun aSuggestedKeywordListsItsGoodsAndATapOpensTheGoodsPage() {
        val activity = search("keyWord" to "香氛", "associateWord" to "香", "inputSource" to "suggest")
        awaitMain { (activity.results()?.adapter?.itemCount ?: 0) == 3 }
        assertTrue(server.requests().single { it.path == "/api/1/lifestyle/mall/search" }.query.contains("page_index=0"))
        val list = activity.results()!!
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertTrue(opened.dataString!!.endsWith("/module_10009/detail?&version=2&wv=do&header=%7B%22isShow%22%3Afalse%7D&fromPage=searchResult&spuCode=SPU1002"))
        val click = NioStats.records().last { it.name == "SearchResultClick" }
        assertEquals("2", click.params["position_rank"])
        assertEquals("香", click.params["original_word"])
        assertEquals("香氛", click.params["associate_word"])
    }

    @Test
    fun emptyAndFailedSearchesShowTheirPages() {
        server.put("api/1/lifestyle/mall/search", """{"result_code":"success","data":{"has_next_page":false,"list":[]}}""")
        val empty = search("keyWord" to "火箭")
        awaitMain { empty.findViewById<TextView?>(R.id.no_network_text) != null }
        assertEquals(empty.getString(R.string.mall_search_result_is_empty), empty.findViewById<TextView>(R.id.no_network_text).text)

        server.put("api/1/lifestyle/mall/search", """{"result_code":"internal_error"}""")
        val failed = search("keyWord" to "香氛")
        awaitMain { failed.findViewById<View?>(R.id.no_network_reload_btn) != null }
        server.put("api/1/lifestyle/mall/search", """{"result_code":"success","data":{"has_next_page":false,"list":[{"spu_code":"S1","name":"车衣"}]}}""")
        failed.findViewById<Button>(R.id.no_network_reload_btn).performClick()
        awaitMain { (failed.results()?.adapter?.itemCount ?: 0) == 1 }
        val fragment = failed.supportFragmentManager.findFragmentById(R.id.search_result_container) as MallSearchContainFragment
        assertTrue(!fragment.isResultEmpty)
    }

    @Test
    fun theLogisticsPickerReportsTheRowThatIsConfirmed() {
        var picked: Pair<Int, String>? = null
        val activity = search()
        val dialog = `LogisticsDialog$Builder`().setDatas(listOf("顺丰速运", "京东物流", "中通快递")).setCurrent(1)
            .setOnClickSure { index, item -> picked = index to item }.build(activity)
        dialog.show()
        val wheel = dialog.findViewById<UIKitCommonWheelView>(com.nio.fd.uikit.R.id.wv_row)
        assertEquals(1, wheel.currentItem)
        wheel.currentItem = 2
        dialog.findViewById<View>(R.id.btn_action).performClick()
        assertEquals(2 to "中通快递", picked)
        assertTrue(!dialog.isShowing)
    }
}
