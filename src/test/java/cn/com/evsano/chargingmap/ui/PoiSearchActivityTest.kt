package cn.com.evsano.chargingmap.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.chargingmap.ui.fragment.PoiSearchResultFragment
import cn.com.evsano.chargingmap.ui.fragment.ScrollChangeListener
import cn.com.evsano.chargingmap.view.MapActivity
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.map.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PoiSearchActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
        server.put("/pe/map/v1/poi/suggest", """{"result_code":"success","data":{
            "pre_suggest_items":[{"name":"人民广场"}],
            "search_items":[
              {"name":"人民广场","address":"黄浦区","latitude":31.23,"longitude":121.47,"type":"poi"},
              {"name":"人民广场充电站","address":"西藏中路","latitude":31.232,"longitude":121.475,"type":"charger"}]}}""")
    }

    @After
    fun tearDown() = server.stop()

    private fun searched(): PoiSearchActivity {
        val activity = Robolectric.buildActivity(PoiSearchActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.poi_search_input)
        input.setText("人民广场")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        awaitMain { activity.findViewById<LinearLayout>(R.id.chasers_list).childCount == 1 }
        return activity
    }

    @Test
    fun searchShowsPlacesAndChargersAndAPickGoesBackToTheMap() {
        val activity = searched()
        assertTrue(server.requests().any { it.path == "/pe/map/v1/poi/suggest" && it.query!!.contains("keywords=%E4%BA%BA%E6%B0%91%E5%B9%BF%E5%9C%BA") })
        assertEquals(1, activity.findViewById<LinearLayout>(R.id.around_list).childCount)
        assertEquals(1, activity.findViewById<LinearLayout>(R.id.poi_search_suggest_list).childCount)
        assertEquals("共 1 个充电站", activity.findViewById<TextView>(R.id.range_count).text.toString())
        val charger = activity.findViewById<LinearLayout>(R.id.chasers_list).getChildAt(0)
        assertEquals("人民广场充电站", charger.findViewById<TextView>(R.id.poi_result_name).text.toString())
        charger.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(31.232, shadowOf(activity).resultIntent.getDoubleExtra(MapActivity.EXTRA_LATITUDE, 0.0), 1e-9)
        assertEquals(121.475, shadowOf(activity).resultIntent.getDoubleExtra(MapActivity.EXTRA_LONGITUDE, 0.0), 1e-9)
    }

    @Test
    fun scrollingDownTellsTheActivityAndMarksTheSectionInView() {
        val activity = searched()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.poi_search_result_container) as PoiSearchResultFragment
        val binding = fragment.binding!!
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 320, 470)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val input = activity.findViewById<EditText>(R.id.poi_search_input)
        fragment.onChasersVisible()
        assertTrue(binding.chasersTab.isSelected)
        imm.showSoftInput(input, 0)
        // the around title is in view at the top: its tab is marked again
        ScrollChangeListener(fragment).onScrollChange(binding.scrollView, 0, 10, 0, 0)
        assertFalse(shadowOf(imm).isSoftInputVisible)
        assertEquals(PoiSearchResultFragment.aroundType, fragment.currentType)
        assertTrue(binding.aroundTab.isSelected)
        assertFalse(binding.chasersTab.isSelected)

        // the suggestions: scrolling up keeps the keyboard, scrolling down hides it
        val suggestions = activity.findViewById<NestedScrollView>(R.id.poi_search_suggest_scroll)
        imm.showSoftInput(input, 0)
        PoiSearchScrollListener(activity).onScrollChange(suggestions, 0, 0, 0, 20)
        assertTrue(shadowOf(imm).isSoftInputVisible)
        PoiSearchScrollListener(activity).onScrollChange(suggestions, 0, 20, 0, 0)
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }

    @Test
    fun aRefusedOrEmptySearchIsToldToTheUser() {
        server.put("/pe/map/v1/poi/suggest", """{"result_code":"success","data":{"pre_suggest_items":[],"search_items":[]}}""")
        val activity = Robolectric.buildActivity(PoiSearchActivity::class.java).setup().get()
        activity.search("无此地")
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("没有找到相关地点", ShadowToast.getTextOfLatestToast())
        server.put("/pe/map/v1/poi/suggest", """{"result_code":"internal_error","message":"busy"}""")
        activity.search("人民广场")
        awaitMain { ShadowToast.getTextOfLatestToast() == "搜索失败，请稍后重试" }
        assertEquals("搜索失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        activity.search("   ")
        assertEquals(2, server.requests().count { it.path == "/pe/map/v1/poi/suggest" })
    }
}
