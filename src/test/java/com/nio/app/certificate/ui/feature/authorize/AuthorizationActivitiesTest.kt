package com.nio.app.certificate.ui.feature.authorize

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nio.app.certificate.CertificateTestSupport
import com.nio.app.certificate.ui.feature.authorize.apply.AuthorizationApplicationActivity
import com.nio.app.certificate.ui.feature.authorize.details.AuthorityHistoryDetailActivity
import com.nio.app.certificate.ui.feature.authorize.list.AuthorityHistoryListActivity
import com.nio.app.otd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthorizationActivitiesTest {
    private val support = CertificateTestSupport()

    @After
    fun stop() = support.server.stop()

    @Test
    fun aHistoryRowOpensTheDetailsOfThatAuthorization() {
        val activity = Robolectric.buildActivity(AuthorityHistoryListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        support.waitFor { list.childCount == 1 }
        list.layout(0, 0, 320, 470)
        assertEquals("2026-12-01 10:20", list.getChildAt(0).findViewById<TextView>(R.id.tv_time).text.toString())

        list.getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(AuthorityHistoryDetailActivity::class.java.name, opened.component!!.className)
        val details = Robolectric.buildActivity(AuthorityHistoryDetailActivity::class.java, opened).setup().get()
        assertEquals("上牌服务", details.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("有效期：30 天", (details.findViewById<LinearLayout>(R.id.ll_details).getChildAt(1) as TextView).text.toString())
        assertEquals("居民身份证：1101**********0011", details.findViewById<TextView>(R.id.acv_certificate).text.toString())
    }

    @Test
    fun anApplicationIsShownAndApproved() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthorizationApplicationActivity::class.java).putExtra("batch_no", "B7")
        val activity = Robolectric.buildActivity(AuthorizationApplicationActivity::class.java, intent).setup().get()
        val approve = activity.findViewById<TextView>(R.id.tv_approve)
        support.waitFor { approve.isShown }
        assertEquals("北京交付中心申请使用你的证件", activity.findViewById<TextView>(R.id.tv_title).text.toString())

        approve.performClick()
        support.waitFor { activity.isFinishing }
        assertEquals("{\"batchNo\":\"B7\"}", support.posted("approve_authorization_application").single())
        assertEquals("已同意授权", ShadowToast.getTextOfLatestToast())
    }
}
