package cn.com.evsano.chargingmap.view.common

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.chargingmap.view.common.bannerview.BannerView
import cn.com.evsano.chargingpile.data.model.ChargingOrder
import cn.com.evsano.chargingpile.data.model.PowerSwapOrderDetail
import cn.com.evsano.map.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowView
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CommonViewsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Before
    fun realAnimations() = ShadowView.setUseRealViewAnimations(true)

    @After
    fun plainAnimations() = ShadowView.setUseRealViewAnimations(false)

    @Test
    fun loadingViewShowsTheErrorAndRetries() {
        var retries = 0
        val loading = activity.layoutInflater.inflate(R.layout.chargingmap_view_power_charger_card, null)
            .findViewById<ChargingMapCardLoadingView>(R.id.card_loading)
        loading.setRetryListener(object : ChargingMapCardLoadingView.OnRetryListener {
            override fun onRetry() { retries++ }
        })
        loading.showError("加载超时")
        assertEquals(View.VISIBLE, loading.findViewById<View>(R.id.loading_failed).visibility)
        assertEquals(View.GONE, loading.findViewById<View>(R.id.charging_map_loading).visibility)
        assertEquals("加载超时", loading.findViewById<TextView>(R.id.tv_loading_failed_tip).text.toString())
        loading.findViewById<View>(R.id.tv_loading_failed_retry).performClick()
        assertEquals(1, retries)
        loading.hideAll()
        assertEquals(View.GONE, loading.visibility)
    }

    @Test
    fun fullScreenDialogShowsItsButtonAndReportsTheTap() {
        var taps = 0
        val dialog = ChargingMapFullScreenFragmentDialog.newInstance(null, "立即领取")
        dialog.setListener(object : FullScreenFragmentListener {
            override fun onButtonClick() { taps++ }
        })
        dialog.show(activity.supportFragmentManager, "poster")
        shadowOf(Looper.getMainLooper()).idle()
        val button = dialog.requireView().findViewById<View>(R.id.btn_desc)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("立即领取", (button as TextView).text.toString())
        button.performClick()
        assertEquals(1, taps)
        dialog.requireView().findViewById<View>(R.id.iv_dismiss).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun orderStripDescribesChargingOrdersAndReportsTheTap() {
        val tapped = mutableListOf<Any>()
        val adapter = object : OrderAdapter() {
            override fun onItemClick(item: Any) { tapped += item }
        }
        val charging = ChargingOrder().apply { orderId = "CO1"; status = "charging" }
        val unpaid = ChargingOrder().apply { orderId = "CO2"; status = "end" }
        val queued = PowerSwapOrderDetail().apply { status = "await"; swapNumber = 12 }
        adapter.list.addAll(listOf(charging, unpaid, queued))
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list, FrameLayout.LayoutParams(1080, 1920))
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val first = list.findViewHolderForAdapterPosition(0) as OderViewholder
        val second = list.findViewHolderForAdapterPosition(1) as OderViewholder
        assertEquals("你有一个充电订单", first.binding!!.unfinishedOrderDescription.text.toString())
        assertEquals("正在进行", first.binding!!.unfinishedOrderStatus.text.toString())
        assertEquals("待支付", second.binding!!.unfinishedOrderStatus.text.toString())
        val third = list.findViewHolderForAdapterPosition(2) as OderViewholder
        assertEquals("换电等待中，换电号 ", third.binding!!.unfinishedOrderDescription.text.toString())
        assertEquals("12", third.binding!!.unfinishedOrderStatus.text.toString())
        second.itemView.performClick()
        assertEquals(listOf<Any>(unpaid), tapped)
    }

    @Test
    fun bannerTurnsPagesAndStopsAtTheEndWithoutLoop() {
        val banner = BannerView(activity)
        activity.setContentView(banner)
        banner.setting.setLoop(false)
        banner.setPages(listOf(TextView(activity), TextView(activity), TextView(activity)))
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(2000, TimeUnit.MILLISECONDS)
        assertEquals(1, banner.pager.currentItem)
        looper.idleFor(2000, TimeUnit.MILLISECONDS)
        assertEquals(2, banner.pager.currentItem)
        looper.idleFor(4000, TimeUnit.MILLISECONDS)
        assertEquals(2, banner.pager.currentItem)
    }

    @Test
    fun dismissedBannerStaysPutAndLoopingBannerStartsOver() {
        val banner = BannerView(activity)
        activity.setContentView(banner)
        banner.setPages(listOf(TextView(activity), TextView(activity)))
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(2000, TimeUnit.MILLISECONDS)
        assertEquals(1, banner.pager.currentItem)
        looper.idleFor(2000, TimeUnit.MILLISECONDS)
        assertEquals(0, banner.pager.currentItem)
        banner.setting.setDismissed(true)
        looper.idleFor(2000, TimeUnit.MILLISECONDS)
        assertEquals(0, banner.pager.currentItem)
    }

    @Test
    fun permissionCallbackPassesEachOutcomeOn() {
        val seen = mutableListOf<String>()
        val callback = RequestPermissionCallback({ p, all -> seen += "granted $p $all" }, null)
        callback.onGranted(mutableListOf("android.permission.CAMERA"), true)
        callback.onDenied(mutableListOf("android.permission.CAMERA"), true)
        assertEquals(listOf("granted [android.permission.CAMERA] true"), seen)
    }

    @Test
    fun distancesAndPricesAreShortened() {
        assertEquals("850m", DistanceUtil.formatDistance(850))
        assertEquals("1.3km", DistanceUtil.formatDistance(1250.0))
        assertEquals("2km", DistanceUtil.formatDistance(2000))
        assertEquals("", DistanceUtil.formatDistance(null))
        assertEquals("1.5", Util.formatPrice(1.50))
        assertEquals("2", Util.formatPrice(2.0f))
        assertEquals("0.13", Util.formatPrice(0.125))
        assertTrue(Util.formatPrice(100).equals("100"))
    }
}
