package com.nio.so.edriver.feature.detail

import android.content.Intent
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.so.commonlib.view.DetailItemInfoView
import com.nio.so.commonlib.view.LoadDataLayout
import com.nio.so.commonlib.view.NoScrollExpandableListView
import com.nio.so.edriver.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeeDetailActivityV2Test {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): FeeDetailActivityV2 {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
                .putExtra(LauncherActivity.EXTRA_SCREEN, "EDriverFee").putExtra("orderId", "ED1")).setup().get()
        return Robolectric.buildActivity(FeeDetailActivityV2::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }

    @Test
    fun theOrdersFeesShowAllOpenWithTheTotalAndTheRulesOpenFromTheLink() {
        val activity = open()
        val layout = activity.findViewById<LoadDataLayout>(R.id.drivingCostDetailLoadLayoutV2)
        awaitMain { layout.status == 11 }
        assertTrue(server.requests().single { it.path == "/api/so/edriver/v1/order/cost" }.body.contains("orderId=ED1"))
        val list = activity.findViewById<NoScrollExpandableListView>(R.id.elvEDriverFeeDetailListV2)
        assertTrue(list.isShown && list.isGroupExpanded(0) && list.isGroupExpanded(1))
        assertEquals("88.50", activity.findViewById<DetailItemInfoView>(R.id.tvEDriverFeeInRightAmountV2).getContent())

        activity.findViewById<TextView>(R.id.tvEDrivingCheckFeeRuleV2).performClick()
        val rules = shadowOf(activity).nextStartedActivity
        assertEquals(BillingRulesActivity::class.java.name, rules.component!!.className)
        assertEquals("<p>起步价含10公里</p>", rules.getStringExtra(BillingRulesActivity.EXTRA_RULES))
    }

    @Test
    fun aFailedLoadShowsTheErrorAndATapLoadsAgain() {
        server.put("/api/so/edriver/v1/order/cost", "{\"result_code\":\"error\",\"message\":\"busy\"}")
        val activity = open()
        val layout = activity.findViewById<LoadDataLayout>(R.id.drivingCostDetailLoadLayoutV2)
        awaitMain { layout.status == 13 }
        assertEquals(13, layout.status)

        server.put("/api/so/edriver/v1/order/cost", "{\"result_code\":\"success\",\"data\":{\"totalAmount\":\"9\"}}")
        (0 until layout.childCount).map { layout.getChildAt(it) }.single { it is TextView }.performClick()
        awaitMain { layout.status == 11 }
        assertEquals("9.00", activity.findViewById<DetailItemInfoView>(R.id.tvEDriverFeeInRightAmountV2).getContent())
    }
}
