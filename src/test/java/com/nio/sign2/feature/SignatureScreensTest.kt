package com.nio.sign2.feature

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.sign2.R
import com.nio.sign2.domain.bean.SignatureStyleCode
import com.nio.sign2.feature.choose.PreviewEffectActivity
import com.nio.sign2.feature.welcome.SignatureActivity
import com.nio.sign2.utils.SignDataManager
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
class SignatureScreensTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun styles(print: Boolean): SignatureActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SignatureActivity::class.java)
            .putExtra("order_id", "ES8-0001").putExtra("print", print.toString())
        val activity = Robolectric.buildActivity(SignatureActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.signature_start).performClick()
        awaitMain { activity.findViewById<RecyclerView?>(R.id.recycler_b_pillar_building_number)?.adapter?.itemCount == 2 }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_b_pillar_building_number)
        list.measure(0, 0); list.layout(0, 0, 480, 400)
        return activity
    }

    private fun SignatureActivity.pick(position: Int) =
        findViewById<RecyclerView>(R.id.recycler_b_pillar_building_number).findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun aPickedBPillarStyleIsPreviewedAndConfirmed() {
        val activity = styles(false)
        assertEquals(activity.getString(R.string.signature_bpillar_printed_building_es8_number),
            activity.findViewById<TextView>(R.id.signature_b_pillar_text_prompt).text.toString())
        val preview = activity.findViewById<View>(R.id.signature_limit_preview_effect)
        assertFalse(preview.isEnabled)

        activity.pick(1)
        assertTrue(preview.isEnabled && activity.findViewById<View>(R.id.signature_next).isEnabled)
        preview.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("http://127.0.0.1/b_preview.png", started.getStringExtra(PreviewEffectActivity.EXTRA_URL))
        val shown = Robolectric.buildActivity(PreviewEffectActivity::class.java, started).setup().get()
        awaitMain { shown.findViewById<TextView>(R.id.signature_preview_words).text.toString() == "NO.0001" }
        assertEquals("{\"messages\":[\"限量编号 B\"]}", server.requests().single { it.path == "/api/1/vom/signature/preview_words" }.body)

        activity.findViewById<View>(R.id.signature_next).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals("限量编号 B", activity.findViewById<TextView>(R.id.signature_confirm_text).text.toString())
        activity.findViewById<View>(R.id.signature_confirm).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val confirm = ArrayList<View>().also { dialog.window!!.decorView.findViewsWithText(it, "确认签名", View.FIND_VIEWS_WITH_TEXT) }
        confirm.single().performClick()
        awaitMain { activity.isFinishing }
        assertTrue(server.requests().single { it.path == "/api/1/vom/signature/confirm" }.body.contains("限量编号 B"))
    }

    @Test
    fun inPrintModeAPrintedStyleSwitchesThePrintablePlacesToTheirPrintedPictures() {
        val activity = styles(true)
        activity.pick(0)
        val chosen = SignDataManager.getInstance().printStyleMap[SignatureStyleCode.B_COLUMN_LIMITED_NUMBER.value.toString()]!!
        assertEquals("http://127.0.0.1/a_print.png", chosen.imgUrl)
        assertEquals("http://127.0.0.1/a_print_preview.png", chosen.previewUrl)
        assertEquals("print", SignDataManager.getInstance().urlKey)
        assertTrue(SignDataManager.getInstance().styleMap.isEmpty())
    }
}
