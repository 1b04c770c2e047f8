package com.nio.vomorderuisdk.feature.order.details.pe

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.niohouse.orderuisdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PEDetailActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theSurveyNumberIsCopiedAndTheContractDownloadedOnceStorageIsAllowed() {
        val activity = Robolectric.buildActivity(PEDetailActivity::class.java, Intent().putExtra("orderNo", "PE1")).setup().get()
        val exploreNo = activity.findViewById<TextView>(R.id.tv_explore_no)
        awaitMain { exploreNo.text.isNotEmpty() }

        exploreNo.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("KC20261216", clipboard.primaryClip!!.getItemAt(0).text.toString())

        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.findViewById<TextView>(R.id.tv_download).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast()?.endsWith(".pdf") == true }

        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("/PE1.pdf"))
        val download = server.requests().single { it.path == "/api/1/vom/order/download_mer_pe_contract" }
        assertTrue(download.body, download.body.contains("\"contractId\":\"CT-PE1\"") && download.body.contains("\"systemSource\":\"THOR\""))
    }
}
