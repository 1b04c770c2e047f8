package com.nio.search.ui

import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.search.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchResultActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun open() = Robolectric.buildActivity(SearchResultActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SearchResultActivity::class.java)
            .putExtra(SearchResultActivity.EXTRA_KEYWORD, "充电")).setup().get()

    private fun spans(view: TextView) = (view.text as Spanned).let { text ->
        text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { text.getSpanStart(it) to text.getSpanEnd(it) }
    }

    @Test
    fun rowsShowTheirTextsWithTheMatchesColouredAndAWrongRangeIsSkipped() {
        val activity = open()
        awaitMain { activity.list.childCount == 2 }
        assertEquals("keyword=%E5%85%85%E7%94%B5", server.requests().last().query)
        val withCover = activity.list.getChildAt(0)
        assertEquals(View.VISIBLE, withCover.findViewById<View>(R.id.searchRtInfoPlayImg).visibility)
        assertEquals(View.GONE, withCover.findViewById<View>(R.id.searchRtInfoTitle1).visibility)
        val title = withCover.findViewById<TextView>(R.id.searchRtInfoTitle)
        assertEquals("周末充电自驾", title.text.toString())
        assertEquals(listOf(4 to 6), spans(title))
        assertEquals(activity.getColor(R.color.public_nio), (title.text as Spanned).getSpans(0, 6, ForegroundColorSpan::class.java)[0].foregroundColor)

        val withoutCover = activity.list.getChildAt(1)
        assertEquals(View.GONE, withoutCover.findViewById<View>(R.id.searchRtInfoTitle).visibility)
        assertEquals(View.INVISIBLE, withoutCover.findViewById<View>(R.id.searchRtLine1).visibility)
        assertEquals(listOf(0 to 2), spans(withoutCover.findViewById(R.id.searchRtInfoTitle1)))
        assertEquals("P9", withoutCover.findViewById<View>(R.id.searchRtContainer).getTag(201326592))
    }

    @Test
    fun aRefusedSearchShowsTheServersMessage() {
        server.put("/app/api/social/v2/search", """{"result_code": "internal_error", "message": "搜索服务繁忙"}""")
        open()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("搜索服务繁忙", ShadowToast.getTextOfLatestToast())
    }
}
