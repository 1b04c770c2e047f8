package com.nio.invoicelibrary.ui.fragment

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.invoicelibrary.InvoiceManager
import com.nio.invoicelibrary.R
import com.nio.invoicelibrary.bean.InvoiceInfoResponse
import com.nio.invoicelibrary.bean.ResultBean
import com.nio.invoicelibrary.ui.activity.InvoiceActivity
import com.nio.invoicelibrary.ui.activity.InvoiceDetailActivity
import com.nio.invoicelibrary.widgets.InvoiceStatusItem
import com.nio.invoicelibrary.widgets.LinearEdit
import com.nioo.config.ConfigModule
import com.nioo.config.NioConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ElectronicDetailFragmentTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): InvoiceDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), InvoiceDetailActivity::class.java)
            .putExtra(InvoiceDetailActivity.EXTRA_ORDER_NO, "PO200")
        val activity = Robolectric.buildActivity(InvoiceDetailActivity::class.java, intent).setup().get()
        awaitMain { activity.findViewById<View>(R.id.isi_check_invoice) != null }
        return activity
    }

    @Test
    fun theIssuedInvoiceShowsAndAConfirmedChangeOpensTheEditPageWhoseResultReloadsIt() {
        NioConfig.put(ConfigModule.APP, "invoice_notice", "发票将发送至邮箱")
        val activity = open()
        assertEquals("/app/api/invoice/v1/detail", server.requests().last().path)
        assertEquals("蔚蓝科技有限公司", activity.findViewById<LinearEdit>(R.id.le_invoice_title).getValue())
        assertEquals("发票将发送至邮箱", activity.findViewById<TextView>(R.id.tvTips).text.toString())

        activity.findViewById<View>(R.id.update_invoice).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(InvoiceActivity::class.java.name, edit.component!!.className)
        val invoice = edit.getSerializableExtra(InvoiceActivity.EXTRA_INVOICE) as InvoiceInfoResponse
        assertEquals("fleet@evsano.example", invoice.titleInfo!!.email)

        val requests = server.requests().size
        InvoiceManager.onResult(ResultBean(3, orderNo = "PO200"))
        awaitMain { server.requests().size > requests }
        assertEquals("order_no=PO200", server.requests().last().query)
    }

    @Test
    fun anInvoiceWithoutATitleStillShowsItsStatus() {
        server.put("/app/api/invoice/v1/detail", """{"result_code":"success","data":{"order_no":"PO200","invoice_status":2,""" +
            """"invoice_status_text":"已开票","is_pass":true,"tax_time":1700000000000,"contact_info":{"email":"fleet@evsano.example"}}}""")
        val activity = open()
        assertEquals("已开票", activity.findViewById<InvoiceStatusItem>(R.id.isi_check_invoice).statusView.text.toString())
    }
}
