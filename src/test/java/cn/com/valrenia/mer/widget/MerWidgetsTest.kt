package cn.com.valrenia.mer.widget

import android.graphics.Paint
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.valrenia.mer.R
import cn.com.valrenia.mer.data.bean.common.GoodsData
import cn.com.valrenia.mer.data.bean.common.PricesBean
import cn.com.valrenia.mer.data.bean.common.ServerData
import cn.com.valrenia.mer.data.bean.common.TabBean
import cn.com.valrenia.mer.data.bean.ui.CollapsibleBean
import cn.com.valrenia.mer.data.bean.ui.ComponentData
import com.nio.statistics.NioStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MerWidgetsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aGoodsCardShowsItsPricesAndTagsAndReportsItsClick() {
        val card = MerWaterFallGoodsWidget(context)
        card.setData(GoodsData("SPU9", "车载冰箱", null, tag = "新品", hotSaleTag = "热卖",
            prices = PricesBean("1299", "1599", "原价", true), isWaterFall = true, isLastItemByComponent = true,
            tabBean = TabBean("首页", "P1"), serverData = ServerData("banner", "夏日"), position = 0, itemIndex = 2, totalNum = 8),
            ComponentData(2))

        assertEquals(View.GONE, card.findViewById<View>(R.id.txtTag).visibility)
        assertEquals("热卖", card.findViewById<TextView>(R.id.txtHot).text.toString())
        assertEquals("¥1299", card.findViewById<TextView>(R.id.txtPrice).text.toString())
        assertTrue(card.findViewById<TextView>(R.id.tvSecondPrice).paint.flags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(context.resources.getDimension(R.dimen.mer_lg_widget_core_item_margin_medium).toInt(),
            (card.findViewById<View>(R.id.viewBottom).layoutParams as LinearLayout.LayoutParams).bottomMargin)

        card.performClick()
        val click = NioStats.records().last { it.name == "MallMktClick" }
        assertEquals("1", click.params["mkt_rank"])
        assertEquals("3", click.params["mkt_in_rank"])
        assertEquals("SPU9", click.params["mkt_in_id"])
    }

    @Test
    fun aCardWithoutASecondPriceHidesItAndTheMoreButtonHandsOnItsBean() {
        val card = MerWaterFallGoodsWidget(context)
        card.setData(GoodsData("SPU1", "脚垫", null, prices = PricesBean("99", null, null, null)), null)
        assertEquals(View.GONE, card.findViewById<View>(R.id.layoutSecondPriceText).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.txtStatus).visibility)

        val more = MerMallCollapsibleWidget(context)
        val bean = CollapsibleBean("查看更多")
        var clicked: CollapsibleBean? = null
        more.onCollapsibleClickListener = object : MerMallCollapsibleWidget.OnCollapsibleClickListener {
            override fun onCollapsibleClick(data: CollapsibleBean?) { clicked = data }
        }
        more.setData(bean)
        more.findViewById<Button>(R.id.btnMore).performClick()
        assertSame(bean, clicked)
    }
}
