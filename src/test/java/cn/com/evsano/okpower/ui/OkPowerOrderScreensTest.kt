package cn.com.evsano.okpower.ui

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.mixturepay.NioPayDialog
import cn.com.evsano.okpower.R
import cn.com.evsano.okpower.presenter.OkPowerRepo
import cn.com.evsano.stub.server.ServerStandIn
import cn.com.evsano.update.ui.wiget.UpdateDialog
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The order flow after the call: the running order, cancelling, entrusting, the detail with the car's problems, paying. */
@RunWith(RobolectricTestRunner::class)
class OkPowerOrderScreensTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private inline fun <reified A : android.app.Activity> open(vararg extras: Pair<String, String>): A {
        val intent = Intent()
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    private fun requested(path: String) = server.requests().filter { it.path == "/pe/app/okpower/v1/$path" }

    @Test
    fun theRunningOrderShowsItsStateAndAFinishedOneItsDetail() {
        val activity = open<OkPowerCurrentProceedOrderActivity>("order_id" to "OK20261216001")
        awaitMain { activity.findViewById<TextView>(R.id.okpower_order_status).text.isNotEmpty() }
        assertEquals("finished", activity.findViewById<TextView>(R.id.okpower_order_status).text.toString())
        activity.findViewById<View>(R.id.okpower_order_detail).performClick()
        assertEquals(OkPowerServiceDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun anOfferedUpdateIsShownAsOftenAsTheServerAllows() {
        server.put("/pe/app/okpower/v1/order/detail", """{"result_code":"success","data":{"order_id":"OK1","order_status":"serving",
            "update":{"version":"5.1","message":"新版本","remind_count":1}}}""")
        val first = open<OkPowerCurrentProceedOrderActivity>("order_id" to "OK1")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        awaitMain { true }
        first.finish()
        ShadowDialog.reset()
        val asked = requested("order/detail").size
        open<OkPowerCurrentProceedOrderActivity>("order_id" to "OK1")
        awaitMain { requested("order/detail").size > asked }
        awaitMain { true }
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
    }

    @Test
    fun updatingDownloadsTheNewVersionWithItsProgressInTheNotificationThenInstallsIt() {
        cn.com.evsano.base.forgetFileProviderFolders()
        server.put("/app/new.apk", "A".repeat(3000))
        server.put("/pe/app/okpower/v1/order/detail", """{"result_code":"success","data":{"order_id":"OK1","order_status":"serving",
            "update":{"version":"5.2","message":"新版本","is_force":true,"download_url":"${server.baseUrl()}app/new.apk"}}}""")
        val activity = open<OkPowerCurrentProceedOrderActivity>("order_id" to "OK1")
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        ((ShadowDialog.getLatestDialog() as UpdateDialog).mainView as android.view.ViewGroup).getChildAt(1).performClick()
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val install = shadowOf(activity).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content", install.data!!.scheme)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val declared = activity.packageManager.getPackageInfo(activity.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions
        assertTrue(android.Manifest.permission.REQUEST_INSTALL_PACKAGES in declared!!) // the installer takes a package only from an app that declares it
        assertEquals(3000, activity.contentResolver.openInputStream(install.data!!)!!.use { it.readBytes().size })
        val shown = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(3, shown.extras.getInt(Notification.EXTRA_PROGRESS))
        assertEquals(3, shown.extras.getInt(Notification.EXTRA_PROGRESS_MAX))
    }

    @Test
    fun aCancelNeedsAReasonAndSendsIt() {
        val activity = open<OKPowerCancelReasonActivity>("order_id" to "OK1")
        val submit = activity.findViewById<Button>(R.id.okpower_cancel_submit)
        val reasons = (submit.parent as android.view.ViewGroup).getChildAt(1) as RadioGroup
        awaitMain { reasons.childCount == 2 }
        assertFalse(submit.isEnabled)
        (reasons.getChildAt(1) as RadioButton).performClick()
        submit.performClick()
        awaitMain { activity.isFinishing }
        assertEquals("order_id=OK1&reason=%E7%AD%89%E5%BE%85%E6%97%B6%E9%97%B4%E5%A4%AA%E9%95%BF", requested("order/cancel").single().query)
    }

    @Test
    fun aRefusedCancelKeepsTheScreen() {
        server.put("/pe/app/okpower/v1/order/cancel", """{"result_code":"request_forbidden","message":"服务中不可取消"}""")
        val activity = open<OKPowerCancelReasonActivity>("order_id" to "OK1")
        val submit = activity.findViewById<Button>(R.id.okpower_cancel_submit)
        val reasons = (submit.parent as android.view.ViewGroup).getChildAt(1) as RadioGroup
        awaitMain { reasons.childCount == 2 }
        (reasons.getChildAt(0) as RadioButton).performClick()
        submit.performClick()
        awaitMain { requested("order/cancel").isNotEmpty() }
        awaitMain { true }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anEntrustIsSentKeptForTheOrderAndConfirmed() {
        val activity = open<OkPowerAddEntrustActivity>("order_id" to "OK7")
        activity.findViewById<EditText>(R.id.okpower_entrust_name).setText("李四")
        activity.findViewById<EditText>(R.id.okpower_entrust_phone).setText("1380000")
        activity.findViewById<View>(R.id.okpower_entrust_submit).performClick()
        assertTrue(requested("order/entrust").isEmpty())

        activity.findViewById<EditText>(R.id.okpower_entrust_phone).setText("13800000002")
        activity.findViewById<View>(R.id.okpower_entrust_submit).performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("13800000002", OkPowerRepo.INSTANCE.getEntrust("OK7").phone)
        assertEquals("order_id=OK7&name=%E6%9D%8E%E5%9B%9B&phone=13800000002", requested("order/entrust").single().query)
    }

    @Test
    fun theDetailShowsTheCarsProblemsWithTheirPhotosAndTexts() {
        val activity = open<OkPowerServiceDetailActivity>("order_id" to "OK20261216001")
        awaitMain { activity.findViewById<RecyclerView?>(R.id.okpower_detail_rows)?.adapter?.itemCount ?: 0 > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.okpower_detail_rows)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1000, 3000)
        val title = activity.findViewById<TextView>(R.id.car_question_title)
        assertEquals("左前轮胎压偏低", title.text.toString())
        val icons = activity.findViewById<RecyclerView>(R.id.car_question_icons)
        icons.measure(0, 0); icons.layout(0, 0, 600, 200)
        assertEquals(2, icons.adapter!!.itemCount)
        icons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("左前轮胎压偏低", title.text.toString())
        assertEquals("tyre_2.jpg", ShadowToast.getTextOfLatestToast())
        val text = activity.findViewById<TextView>(R.id.car_question_text)
        assertEquals(2, text.maxLines)
        text.performClick()
        assertEquals(Int.MAX_VALUE, text.maxLines)
    }

    @Test
    fun anUnpaidOrderIsPaidThroughTheCashierWhichAnswersUnpaid() {
        val detail = open<OkPowerServiceDetailActivity>("order_id" to "OK20261216001")
        val pay = detail.findViewById<Button>(R.id.okpower_pay)
        awaitMain { pay.visibility == View.VISIBLE }
        pay.performClick()
        (ShadowDialog.getLatestDialog() as NioPayDialog).payButton.performClick()
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(PayActivity::class.java.name, started.component!!.className)
        val payActivity = Robolectric.buildActivity(PayActivity::class.java, started).setup().get()
        awaitMain { requested("order/pay").isNotEmpty() && (payActivity.window.decorView.findViewById<View>(android.R.id.content)
            as android.view.ViewGroup).getChildAt(0).let { (it as TextView).text != "支付中…" } }
        val status = (payActivity.findViewById<android.view.ViewGroup>(android.R.id.content)).getChildAt(0) as TextView
        assertEquals("未支付", status.text.toString())
    }
}
