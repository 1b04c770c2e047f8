package com.nio.so.report.feature.main

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.so.commonlib.view.LoadDataLayout
import com.nio.so.report.R
import com.nio.so.report.feature.detail.ReportOrderDetailActivity
import com.nio.so.report.view.ReportItemInfoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReportMainActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aReportWithTimeAndAnswersIsSentAndItsDetailShowsTheNumberToCopy() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "AccidentReport")).setup().get()
        val activity = Robolectric.buildActivity(ReportMainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val questions = activity.findViewById<LinearLayout>(R.id.llAccidentInfo)
        awaitMain { questions.childCount == 3 }
        val commit = activity.findViewById<View>(R.id.btnReportCommit)
        questions.getChildAt(2).performClick()
        assertFalse(commit.isEnabled)

        activity.findViewById<TextView>(R.id.tvTime).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { activity.findViewById<TextView>(R.id.tvTime).tag != null }
        assertTrue(activity.findViewById<TextView>(R.id.tvTime).tag is Long)
        assertTrue(commit.isEnabled)
        commit.performClick()

        awaitMain { activity.isFinishing }
        val sent = server.requests().single { it.path == "/api/so/report/v1/order/commit" }.body
        assertTrue(sent, sent.contains("\"injury\":\"无\""))
        val detail = Robolectric.buildActivity(ReportOrderDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val number = detail.findViewById<ReportItemInfoView>(R.id.tvReportNo)
        awaitMain { number.content == "RP1" }
        number.performClick()
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("RP1", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aFailedDetailShowsTheErrorAndATapLoadsAgain() {
        server.put("/api/so/report/v1/order/detail", "{\"result_code\":\"404\",\"message\":\"none\"}")
        val detail = Robolectric.buildActivity(ReportOrderDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ReportOrderDetailActivity::class.java).putExtra("orderNo", "RP1")).setup().get()
        val layout = detail.findViewById<LoadDataLayout>(R.id.loadDataDetail)
        awaitMain { layout.status == 13 }
        assertEquals(13, layout.status)
        server.put("/api/so/report/v1/order/detail", "{\"result_code\":\"success\",\"data\":{\"reportNo\":\"RP1\"}}")
        (0 until layout.childCount).map { layout.getChildAt(it) }.single { it is TextView }.performClick()
        awaitMain { layout.status == 11 }
        assertEquals("RP1", detail.findViewById<ReportItemInfoView>(R.id.tvReportNo).content)
    }
}
