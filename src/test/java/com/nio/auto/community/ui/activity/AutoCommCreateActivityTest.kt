package com.nio.auto.community.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.auto.community.R
import com.nio.auto.community.ui.fragment.AutoCommCreateInfoFragment
import com.nio.auto.community.ui.view.CustomItemClickNextView
import com.nio.statistics.NioStats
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AutoCommCreateActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): AutoCommCreateActivity {
        val picture = File.createTempFile("activity", ".png").apply { writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())) }
        val intent = Intent(RuntimeEnvironment.getApplication(), AutoCommCreateActivity::class.java)
            .putExtra(AutoCommCreateInfoFragment.EXTRA_COMMUNITY_ID, "C100")
            .putStringArrayListExtra(AutoCommCreateInfoFragment.EXTRA_IMAGES, arrayListOf(picture.path))
        return Robolectric.buildActivity(AutoCommCreateActivity::class.java, intent).setup().get()
    }

    @Test
    fun theFilledFormUploadsThePictureAndCreatesTheActivity() {
        val activity = open()
        activity.findViewById<EditText>(R.id.auto_comm_info).setText("周末一起充电")
        assertEquals("C100", NioStats.records().last { it.name == "autocommunity_create_info_input" }.params["community_id"])

        val cert = activity.findViewById<CustomItemClickNextView>(R.id.auto_comm_activity_cert)
        cert.performClick()
        val dialog = ShadowDialog.getLatestDialog() as cn.com.evsano.base.widget.InputDialog
        dialog.editText!!.setText("十二")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.editText!!.setText("12")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("12", cert.rightText.text.toString())
        assertFalse(dialog.isShowing)

        val tags = activity.findViewById<RecyclerView>(R.id.auto_comm_tags)
        awaitMain { tags.childCount == 2 }
        tags.getChildAt(1).performClick()

        activity.findViewById<android.view.View>(R.id.auto_comm_submit).performClick()
        awaitMain { activity.isFinishing }
        val create = server.requests().last()
        assertEquals("/app/api/social/v2/community/C100/activity", create.path)
        assertTrue(create.body, create.body.contains("\"content\":\"周末一起充电\"") && create.body.contains("\"certCount\":12"))
        assertTrue(create.body, create.body.contains("https://cdn.evsano.invalid/feedback/") && create.body.contains("\"tags\":[\"T2\"]"))
    }

    @Test
    fun backWithAFilledFormAsksFirst() {
        val activity = open()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        val filled = open()
        filled.findViewById<EditText>(R.id.auto_comm_info).setText("草稿")
        filled.findViewById<android.view.View>(R.id.auto_comm_back).performClick()
        assertFalse(filled.isFinishing)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(filled.isFinishing)
    }
}
