package cn.com.evsano.chargingmap.view.common

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import cn.com.evsano.chargingmap.service.model.PowerCharger
import cn.com.evsano.chargingmap.view.widget.ActivityView
import cn.com.evsano.map.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowView
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResourceTipsViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val tipsView = ResourceTipsView(activity)
    private var tipClicks = 0

    private fun show(vararg tips: PowerCharger.Tip) {
        tipsView.mListener = object : ResourceTipsView.Listener {
            override fun onTipClick() { tipClicks++ }
        }
        tipsView.setTips(tips.toList())
        activity.setContentView(tipsView)
    }

    @Before
    fun realAnimations() = ShadowView.setUseRealViewAnimations(true)

    @After
    fun plainAnimations() = ShadowView.setUseRealViewAnimations(false)

    @Test
    fun tipWithALinkOpensIt() {
        show(PowerCharger.Tip().apply { text = "周末8折"; linkText = "去看看"; linkContent = "evsano://activity?id=A1" })

        tipsView.getChildAt(0).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("evsano://activity?id=A1", opened.dataString)
        assertEquals(1, tipClicks)
        tipsView.getChildAt(0).findViewById<TextView>(R.id.resource_tip_link).performClick()
        assertEquals("evsano://activity?id=A1", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun tipWithoutALinkShowsItsRules() {
        show(PowerCharger.Tip().apply { text = "夜间免费"; activityExplanation = "22:00-07:00 停车免费" })

        tipsView.getChildAt(0).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(NoticeActivity::class.java.name, opened.component?.className)
        val notice = Robolectric.buildActivity(NoticeActivity::class.java, opened).setup().get()
        assertEquals("活动规则", notice.findViewById<TextView>(R.id.notice_title).text.toString())
        assertEquals("22:00-07:00 停车免费", notice.findViewById<TextView>(R.id.notice_content).text.toString())
    }

    @Test
    fun tipWithNeitherOpensNothingButIsCounted() {
        show(PowerCharger.Tip().apply { text = "营业中" })
        tipsView.getChildAt(0).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(1, tipClicks)
    }

    @Test
    fun activityOpensItsLinkElseItsLongDescription() {
        val view = ActivityView(activity)
        activity.setContentView(view)
        view.setActivity(ActivityView.ActivityModel().apply { activity_link = "evsano://activity?id=A2" })
        view.performClick()
        assertEquals("evsano://activity?id=A2", shadowOf(activity).nextStartedActivity.dataString)

        val longDesc = "充电满50度送10元优惠券，每位用户每月限领一次，先到先得"
        view.setActivity(ActivityView.ActivityModel().apply { activity_desc = longDesc })
        view.performClick()
        assertEquals(longDesc, shadowOf(activity).nextStartedActivity.getStringExtra(NoticeActivity.EXTRA_TEXT))

        view.setActivity(ActivityView.ActivityModel().apply { activity_desc = "今日8折" })
        view.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
