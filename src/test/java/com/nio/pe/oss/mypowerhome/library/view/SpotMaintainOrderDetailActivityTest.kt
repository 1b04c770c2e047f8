package com.nio.pe.oss.mypowerhome.library.view

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.pe.oss.mypowerhome.library.R
import com.nio.pe.oss.mypowerhome.library.view.common.LoadingView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.appcompat.app.AlertDialog
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

@RunWith(RobolectricTestRunner::class)
class SpotMaintainOrderDetailActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(link: String): SpotMaintainOrderDetailActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), SpotMaintainOrderDetailActivity::class.java)
        return Robolectric.buildActivity(SpotMaintainOrderDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun theOrderOfTheLinkIsShownAndPaidInThePayPage() {
        val activity = open("evsano://spotmaintainorder?orderid=M20261201001")
        val status = activity.findViewById<TextView>(R.id.order_status)
        awaitMain { status.text.isNotEmpty() }
        assertEquals("待支付", status.text.toString())
        assertEquals("￥ 199.00", activity.findViewById<TextView>(R.id.mypowerhome_maintain_order_pay_amount).text.toString())
        assertEquals("李师傅", activity.findViewById<TextView>(R.id.spot_maintain_name).text.toString())
        assertEquals("order_id=M20261201001", server.requests().single { it.path.endsWith("/maintain/order/detail") }.query)

        activity.findViewById<View>(R.id.mypowerhome_maintain_order_pay_btn).performClick()
        val pay = shadowOf(activity).nextStartedActivityForResult
        assertEquals(104, pay.requestCode)
        assertEquals(PayActivity::class.java.name, pay.intent.component!!.className)
        assertEquals("PO20261201001", pay.intent.getStringExtra("key_salesNO"))
        assertEquals(PayActivity.PaySource.OTD_MAINTAIN.ordinal, pay.intent.getIntExtra("key_paySource", -1))
    }

    @Test
    fun aLinkWithoutOrderIdAsksNothingAndAFailedLoadOffersARetry() {
        val empty = open("evsano://spotmaintainorder")
        assertEquals(LoadingView.EMPTY, empty.findViewById<LoadingView>(R.id.loading_view).statue)
        assertTrue(server.requests().isEmpty())

        server.put("/pe/app/mypowerhome/v1/maintain/order/detail", "{\"result_code\":\"not_found\",\"message\":\"订单不存在\"}")
        val failed = open("evsano://spotmaintainorder?orderid=X")
        val loading = failed.findViewById<LoadingView>(R.id.loading_view)
        awaitMain { loading.statue == LoadingView.FAIL }
        assertEquals(LoadingView.FAIL, loading.statue)
        assertEquals(View.VISIBLE, loading.visibility)
    }

    private fun find(view: View): View? = when {
        view is RadioGroup -> view.parent as View
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    private fun fillInvoice(activity: SpotMaintainOrderDetailActivity, company: Boolean, title: String, taxCode: String, email: String) {
        activity.findViewById<View>(R.id.mypowerhome_maintain_invoice_titleView).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val form = find(dialog.window!!.decorView) as LinearLayout
        ((form.getChildAt(0) as RadioGroup).getChildAt(if (company) 1 else 0) as RadioButton).isChecked = true
        (form.getChildAt(1) as EditText).setText(title)
        (form.getChildAt(2) as EditText).setText(taxCode)
        (form.getChildAt(3) as EditText).setText(email)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anInvoiceIsSentOnlyComplete() {
        val activity = open("evsano://spotmaintainorder?orderid=M20261201001")
        awaitMain { activity.findViewById<TextView>(R.id.order_status).text.isNotEmpty() }
        val invoiceCalls = { server.requests().filter { it.path.endsWith("/maintain/order/invoice") } }

        fillInvoice(activity, false, "个人", "", "owner@example")
        assertEquals("邮箱信息不全，更新发票信息失败", ShadowToast.getTextOfLatestToast())
        fillInvoice(activity, true, "某某公司", "", "finance@example.com")
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(invoiceCalls().isEmpty())

        fillInvoice(activity, false, "个人", "91310000", "owner@example.com")
        awaitMain { invoiceCalls().isNotEmpty() }
        val body = invoiceCalls().single().body
        assertTrue(body, body.contains("bill_type=1") && body.contains("tax_code=&"))
    }

    @Test
    fun anOrderWithoutChargeInfoIsShownWithoutItsFees() {
        server.put("/pe/app/mypowerhome/v1/maintain/order/detail", """{"result_code":"success","data":{"status":"已完成",""" +
            """"order_info":{"order_no":"M20261201002","reporter_name":"张先生","charger_type":1},"maintainer_info":{"name":"李师傅","phone":"4008009999"}}}""")
        val activity = open("evsano://spotmaintainorder?orderid=M20261201002")
        val status = activity.findViewById<TextView>(R.id.order_status)
        awaitMain { status.text.isNotEmpty() }
        assertEquals("已完成", status.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mypowerhome_fee_view).visibility)
    }
}
