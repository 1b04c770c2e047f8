package cn.com.evsano.chargingmap.chargingpile

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import android.view.View
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.chargingmap.data.PrepaymentResultData
import cn.com.evsano.chargingpile.data.model.ChargingInfo
import cn.com.evsano.map.R
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class ChargingPileRulesTest {
    private val events = mutableListOf<String>()
    private val manager = ChargingPileStateManagerKt().apply {
        listener = object : ChargingPileStateListenerKt {
            override fun hideLoading() { events += "hideLoading" }
            override fun stopPollingCharging() { events += "stopPolling" }
            override fun showToggleButtonText(showStart: Boolean) { events += "toggle:$showStart" }
            override fun showMessage(message: String?) { events += "message:$message" }
            override fun showStartCharge() { events += "startCharge" }
            override fun showStartCharging() { events += "startCharging" }
            override fun onChargingInfo(chargingInfo: ChargingInfo) { events += "info" }
            override fun onOrderFinished() { events += "finished" }
            override fun onServiceError(code: Int, message: String?, detail: String?, model: BaseModel<*>?) { events += "serviceError" }
            override fun onPrepaymentPaid() { events += "paid" }
            override fun onPrepaymentFailed() { events += "unpaid" }
        }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun customPrepaymentMustBeAtLeastTenYuan() {
        val view = PrePayConfigViewKt(RuntimeEnvironment.getApplication())
        val input = view.findViewById<EditText>(R.id.prepay_input)
        val confirm = view.findViewById<View>(R.id.prepay_custom_confirm)
        view.findViewById<View>(R.id.prepay_custom_tag).performClick()
        input.setText("9")
        confirm.performClick()
        assertEquals("请输入大于10的金额", ShadowToast.getTextOfLatestToast())
        assertEquals(PrePayConfigViewKt.DEFAULT_NUM, view.mCurrentNum)
        assertEquals(View.VISIBLE, view.mPrepaymentCustomViewContainer!!.visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        input.setText("10")
        confirm.performClick()
        assertEquals(10, view.mCurrentNum)
        assertEquals("自定义：10元", view.mCurrentTagView!!.text.toString())
        assertEquals("预付金额：10元", view.findViewById<TextView>(R.id.prepay_amount).text.toString())
        assertEquals(View.GONE, view.mPrepaymentCustomViewContainer!!.visibility)
    }

    @Test
    fun prepaymentCheckGivesUpAfterTheThirdUnpaidAnswer() {
        val unpaid = PrepaymentResultData()
        val observer = PrepaymentStatusObserver(manager, Ref.IntRef())
        observer.onNext(unpaid)
        observer.onNext(unpaid)
        assertTrue(events.isEmpty())
        observer.onNext(unpaid)
        assertEquals(listOf("unpaid"), events)

        events.clear()
        val counter = Ref.IntRef()
        Observable.just(unpaid, unpaid, PrepaymentResultData().apply { paid = true })
                .subscribe(PrepaymentStatusObserver(manager, counter))
        assertEquals(listOf("paid"), events)
        assertEquals(3, counter.element)
    }

    @Test
    fun statusRetryWaitsFiveSecondsAndPrepaymentRecheckTwo() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val retry = PullStatusRetryDelay.instance.retryDelay(RuntimeException()).test()
        clock.advanceTimeBy(4999, TimeUnit.MILLISECONDS)
        retry.assertNoValues()
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        retry.assertValueCount(1)

        val recheck = PrepaymentStatusDelay.instance.delayStatusCheck(Observable.just<Any>(1)).test()
        clock.advanceTimeBy(1999, TimeUnit.MILLISECONDS)
        recheck.assertNoValues()
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        recheck.assertValueCount(1)
    }

    @Test
    fun pileThatDoesNotStartIsReportedEndedOrderFinishesAndFailureResetsTheSession() {
        manager.updateChargeState(true, false)
        events.clear()
        ChargeCommandObserver(manager).onNext(ChargingInfo().apply { orderId = "CO1001" })
        assertEquals(listOf("info", "message:启动充电失败，桩状态异常。请扫码重新尝试!"), events)

        events.clear()
        ChargeCommandObserver(manager).onNext(ChargingInfo().apply { orderId = "CO1001"; workState = ChargingInfo.WorkState.END })
        assertEquals(listOf("info", "finished"), events)
        assertTrue(manager.isOrderFinished("CO1001"))

        events.clear()
        val failed = ChargeCommandObserver(manager)
        Observable.error<ChargingInfo>(java.io.IOException("offline")).subscribe(failed)
        assertEquals(listOf("hideLoading", "stopPolling", "toggle:true"), events)
        val next = Observable.never<ChargingInfo>().subscribe()
        manager.disposables.add(next)
        assertTrue(!next.isDisposed)
    }
}
