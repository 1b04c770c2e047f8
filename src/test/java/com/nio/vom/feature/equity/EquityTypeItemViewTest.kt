package com.nio.vom.feature.equity

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import cn.com.evsano.start.EquityCardsHost
import cn.com.evsano.start.LauncherActivity
import com.nio.vom.R
import com.nio.vom.domian.bean.GetConsumerInfoListBean
import com.nio.vom.feature.equity.detail.EquityDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EquityTypeItemViewTest {
    @Test
    fun bothCardsShowTheEquityWithItsPartsAndATapOpensItsDetail() {
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "EquityCards")
            .putExtra("goodsName", "充电权益").putExtra("vehicleId", "V1").putExtra("detailType", "2").putExtra("parts", "免费换电;充电券")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()
        val host = Robolectric.buildActivity(EquityCardsHost::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val cards = (host.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
        assertEquals("充电权益", (cards.getChildAt(0) as EquityTypeItemView).findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("充电权益 (2)", (cards.getChildAt(1) as EquityTypeItemView2).findViewById<TextView>(R.id.tv_title).text.toString())

        for (card in listOf(cards.getChildAt(0), cards.getChildAt(1))) {
            card.performClick()
            val detail = shadowOf(host).nextStartedActivity
            assertEquals(EquityDetailActivity::class.java.name, detail.component!!.className)
            val info = detail.getParcelableExtra<GetConsumerInfoListBean>("useInfo")!!
            assertEquals("充电权益", info.goodsName)
            assertEquals(listOf("免费换电", "充电券"), info.useDetails!!.map { it.subGoodsName })
            assertEquals("V1", detail.getStringExtra("vehicleId"))
            assertEquals(2, detail.getIntExtra("detailType", 0))
        }
    }
}
