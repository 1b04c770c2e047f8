package com.nio.vomconfuisdk.feature.conf

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.vomconfuisdk.feature.conf.option.OptionActivity
import com.nio.vomconfuisdk.feature.dialog.IOnSureClick
import com.nio.vomconfuisdk.feature.dialog.KeyDialog
import com.nio.vomconfuisdk.nio.R
import com.nio.vomuicore.view.picker.view.DialogBuilder
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ConfiguratorTest {
    private val server = ServerStandIn.start().also { NIONetwork.baseUrl = it.baseUrl() }

    @After
    fun stop() = server.stop()

    private fun count(path: String) = server.requests().count { it.path == path }

    private fun settle() = repeat(15) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }

    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1000, 1000) }

    @Test
    fun optionsPageListsTheExtrasAndOpensTheTappedOne() {
        val conf = Robolectric.buildActivity(AConf::class.java, Intent().putExtra("carType", "ES6")).setup().get()
        val list = conf.findViewById<RecyclerView>(R.id.recyclerview)
        awaitMain { list.adapter?.itemCount == 2 }
        list.laidOut().getChildAt(0).findViewById<View>(R.id.iv_img).performClick()
        awaitMain { shadowOf(conf).peekNextStartedActivity() != null }
        val intent = shadowOf(conf).nextStartedActivity
        assertEquals(OptionActivity::class.java.name, intent.component!!.className)

        val option = Robolectric.buildActivity(OptionActivity::class.java, intent).setup().get()
        assertEquals("车顶行李架", option.findViewById<TextView>(R.id.tv_name).text.toString())
        awaitMain { option.findViewById<TextView>(R.id.tv_selected).text.isNotEmpty() }
        assertEquals("未选装", option.findViewById<TextView>(R.id.tv_selected).text.toString())
        option.findViewById<View>(R.id.tv_content).performClick() // the description in the option group's dialog
        val note = ShadowDialog.getLatestDialog()
        assertEquals("铝合金车顶行李架", note.findViewById<TextView>(R.id.tvHeadLine).text.toString())
        note.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(!note.isShowing)
    }

    private fun launch(screen: String, vararg extras: Pair<String, String>): FragmentActivity {
        val start = Intent(RuntimeEnvironment.getApplication(), LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, screen)
        extras.forEach { start.putExtra(it.first, it.second) }
        val next = shadowOf(Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<FragmentActivity>, next).setup().get()
    }

    @Test
    fun interiorsPageOpensTheInteriorDialogWithItsDetailsAndAChangeInTheOptionDialogOverItReloadsTheList() {
        val list = launch("ConfInteriors", "carType" to "ES6").findViewById<TextView>(R.id.tv_list)
        awaitMain { list.text.contains("云白: 星空灰, 日光米") }
        list.performClick()
        val interior = ShadowDialog.getLatestDialog()
        val details = interior.findViewById<RecyclerView>(R.id.recyclerview)
        awaitMain { details.adapter!!.itemCount == 1 && interior.findViewById<TextView>(R.id.tvHeadLine).text.isNotEmpty() }
        assertEquals("星空 / 日光", interior.findViewById<TextView>(R.id.tvHeadLine).text.toString())
        assertEquals("座椅: 麂皮", (details.laidOut().getChildAt(0) as TextView).text.toString())

        interior.findViewById<View>(R.id.btn_sure).performClick() // the option dialog over it; its confirm goes back
        val options = ShadowDialog.getLatestDialog()
        val optionList = options.findViewById<RecyclerView>(R.id.recyclerview)
        awaitMain { optionList.adapter!!.itemCount == 2 }
        val optionCalls = count("/api/conf/v1/key/options")
        optionList.laidOut().getChildAt(1).performClick()
        awaitMain { count("/api/conf/v1/key/options") == optionCalls + 1 }
        options.findViewById<View>(R.id.btn_sure).performClick()
        assertTrue(!options.isShowing && interior.isShowing)
        awaitMain { count("/api/conf/v1/interior_mapping") == 2 }
    }

    @Test
    fun keyOptionsRowPutsTheSelectedOptionFirst() {
        server.put("/api/conf/v1/key/options", """{"resultCode":"0000","resultData":[{"id":"K1","name":"星空","type":"key","flag":0},
            {"id":"K2","name":"日光","type":"key","flag":1}]}""")
        val row = launch("ConfKeyOptions", "carType" to "ES6", "keyId" to "K1").supportFragmentManager.fragments.single() as OBFragment2
        awaitMain { row.items.size == 2 }
        assertEquals(listOf("K2", "K1"), row.items.map { it.id })
        assertEquals("carType=ES6&keyId=K1", server.requests().single { it.path == "/api/conf/v1/key/options" }.query)
    }

    @Test
    fun summaryPageChangesAnOptionInItsDialogAndReloadsOnConfirm() {
        val conf = Robolectric.buildActivity(AConf::class.java, Intent().putExtra("carType", "ES6")).setup().get()
        val summary = conf.findViewById<TextView>(R.id.tv_summary)
        awaitMain { summary.text.isNotEmpty() }
        assertEquals("ES6-2026-A", summary.text.toString())
        conf.findViewById<View>(R.id.btn_change).performClick()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val options = root.findViewById<RecyclerView>(R.id.recyclerview)
        awaitMain { options.adapter?.itemCount == 2 }

        val optionCalls = count("/api/conf/v1/key/options")
        options.laidOut().getChildAt(1).performClick()
        assertTrue(root.findViewById<ImageView>(R.id.iv_car).tag is com.bumptech.glide.request.Request) // the car image follows the option
        awaitMain { count("/api/conf/v1/key/options") == optionCalls + 1 }
        settle()
        assertEquals("carType=ES6&type=key&id=K2&powerCode=", server.requests().single { it.path == "/api/conf/v1/select" }.body)
        server.put("/api/conf/v1/configure_map", """{"resultCode":"0000","resultData":{"configureMap":
            {"key":{"id":"K2","featureType":"150"}},"mealID":"ES6-2026-B","alertTips":""}}""")
        root.findViewById<View>(R.id.btn_sure).performClick()
        awaitMain { summary.text.toString() == "ES6-2026-B" }
        assertEquals("ES6-2026-B", summary.text.toString())
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun keyDialogSelectsAnotherKeyAndReportsTheChangeOnConfirm() {
        val conf = Robolectric.buildActivity(AConf::class.java).setup().get()
        val changes = mutableListOf<Boolean>()
        val dialog = KeyDialog(DialogBuilder.newDialog(conf), IOnSureClick { changes += it }, CompositeDisposable())
        dialog.updateData("ES6", mapOf("key" to "K1"), "P75")
        dialog.show()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val options = root.findViewById<RecyclerView>(R.id.recyclerview)
        awaitMain { options.adapter?.itemCount == 2 }

        server.put("/api/conf/v1/configure_map", """{"resultCode":"0000","resultData":{"configureMap":
            {"key":{"id":"K2","featureType":"150"}},"alertTips":""}}""")
        val optionCalls = count("/api/conf/v1/key/options")
        options.laidOut().getChildAt(1).performClick()
        awaitMain { count("/api/conf/v1/key/options") == optionCalls + 1 }
        settle()
        assertEquals("carType=ES6&type=key&id=K2&powerCode=P75",
            server.requests().single { it.path == "/api/conf/v1/select" }.body)

        root.findViewById<View>(R.id.btn_sure).performClick()
        assertEquals(listOf(true), changes)
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun closingTheKeyDialogPutsBackTheSelectionItOpenedWith() {
        val conf = Robolectric.buildActivity(AConf::class.java).setup().get()
        val dialog = KeyDialog(DialogBuilder.newDialog(conf), IOnSureClick { }, CompositeDisposable())
        dialog.updateData("ES6", mapOf("key" to "K1"), "P75")
        dialog.show()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        awaitMain { root.findViewById<RecyclerView>(R.id.recyclerview).adapter?.itemCount == 2 }
        root.findViewById<View>(R.id.iv_close).performClick()
        awaitMain { server.requests().any { it.path == "/api/conf/v1/select/multi" } }
        assertEquals("carType=ES6&powerCode=P75&key=K1", server.requests().single { it.path == "/api/conf/v1/select/multi" }.body)
    }
}
