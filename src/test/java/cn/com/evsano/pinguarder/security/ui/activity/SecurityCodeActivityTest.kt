package cn.com.evsano.pinguarder.security.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.pinguarder.NormalPinOperationResult
import cn.com.evsano.pinguarder.PinManager
import cn.com.evsano.pinguarder.R
import cn.com.evsano.pinguarder.security.PinEncryption
import cn.com.evsano.pinguarder.security.ui.fragment.CheckAndDownloadFragment
import cn.com.evsano.pinguarder.security.ui.fragment.ConfirmSecCodeFragment
import cn.com.evsano.pinguarder.security.ui.fragment.VerifyMobileFragment
import cn.com.evsano.pinguarder.security.ui.fragment.v2.CannotSkipResetSecCodeFragmentV2
import cn.com.evsano.pinguarder.security.ui.fragment.v2.VerifyIdentifyFragment
import cn.com.evsano.pinguarder.security.ui.views.InputPwdView
import cn.com.evsano.pinguarder.security.viewmodel.SecurityCodeViewModel
import cn.com.evsano.stub.server.ServerStandIn
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SecurityCodeActivityTest {
    private lateinit var server: ServerStandIn

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(code: Int): ActivityController<SecurityCodeActivity> = Robolectric.buildActivity(SecurityCodeActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SecurityCodeActivity::class.java).putExtra(SecurityCodeActivity.ACTION_CODE, code)).setup()

    private fun SecurityCodeActivity.page(): Fragment? = supportFragmentManager.findFragmentById(R.id.security_code_layout)

    private fun SecurityCodeActivity.typePin(pin: String) {
        (page()!!.requireView().findViewById<InputPwdView>(R.id.checkSecCodeView).getChildAt(0) as EditText).setText(pin)
    }

    private fun results(): MutableList<NormalPinOperationResult?> {
        val results = mutableListOf<NormalPinOperationResult?>()
        SecurityCodeActivity.normalPinResultOb = PublishSubject.create<NormalPinOperationResult?>().also { it.subscribe { r -> results += r } }
        return results
    }

    @Test
    fun theLauncherEntryVerifiesAPinOnTheServerAndHandsBackTheResult() {
        SecurityCodeViewModel().setPin("135790").subscribe()
        awaitMain { server.requests().any { it.path == "/api/1/poseidon/set_pin" } }
        val trans = Robolectric.buildActivity(PinTransActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PinTransActivity::class.java).putExtra("action", "102")).setup().get()
        val results = mutableListOf<NormalPinOperationResult?>()
        PinTransActivity.normalPinResultOb = PublishSubject.create<NormalPinOperationResult?>().also { it.subscribe { r -> results += r } }
        val started = shadowOf(trans).nextStartedActivity
        val activity = Robolectric.buildActivity(SecurityCodeActivity::class.java, started).setup().get()
        assertTrue(activity.page() is CheckAndDownloadFragment)
        assertTrue(PinManager.pinProgressing)

        activity.typePin("135790")
        awaitMain { activity.isFinishing }
        awaitMain { results.isNotEmpty() }

        val request = server.requests().single { it.path == "/api/1/poseidon/verify_pin" }
        assertTrue(request.body.contains(PinEncryption.hashPin("135790")))
        assertEquals(true, results.single()!!.success)
        assertTrue(trans.isFinishing)
    }

    @Test
    fun aResultAfterThePinScreenWasRecreatedStillReachesTheCaller() {
        val results = mutableListOf<NormalPinOperationResult?>()
        PinTransActivity.normalPinResultOb = PublishSubject.create<NormalPinOperationResult?>().also { it.subscribe { r -> results += r } }
        val trans = Robolectric.buildActivity(PinTransActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PinTransActivity::class.java).putExtra("action", "102")).setup()
        trans.recreate()

        SecurityCodeActivity.normalPinResultOb!!.onNext(NormalPinOperationResult(true, null))
        assertEquals(true, results.single()!!.success)
        assertTrue(trans.get().isFinishing)
    }

    @Test
    fun eachActionCodeOpensItsPageAndTheUnskippablePagesBlockBack() {
        assertTrue(open(104).get().page() is VerifyMobileFragment)
        assertTrue(open(100).get().page() is VerifyIdentifyFragment)
        assertNull(open(0).get().page())

        for (code in listOf(102, 99)) {
            val activity = open(code).get()
            activity.onBackPressed()
            assertFalse(activity.isFinishing)
        }
        val setPin = open(99).get()
        assertTrue(setPin.page() is CannotSkipResetSecCodeFragmentV2)
        assertEquals(View.GONE, setPin.findViewById<View>(R.id.navibarLeftIcon).visibility)
    }

    @Test
    fun leavingWithoutAResultHandsTheWaitingCallerTheInvalidResult() {
        val results = results()
        val controller = open(100)
        controller.get().onBackPressed()
        controller.pause()
        assertEquals(false, results.single()!!.success)
        assertNull(SecurityCodeActivity.normalPinResultOb)
    }

    @Test
    fun aWrongPinOffersTheResetAndAForgottenPinIsResetWithTheSmsCode() {
        val activity = open(102).get()
        activity.typePin("111111")
        awaitMain { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { activity.page() is VerifyIdentifyFragment }

        val results = results()
        activity.supportFragmentManager.executePendingTransactions()
        val identity = activity.page()!!.requireView()
        identity.findViewById<EditText>(R.id.inputIdCodeEdt).setText("110101199001011234")
        identity.findViewById<EditText>(R.id.inputVcodeEdt).setText("8642")
        identity.findViewById<View>(R.id.nextBtn).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        activity.typePin("246810")
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.page() is ConfirmSecCodeFragment)
        activity.typePin("246811")
        assertTrue(server.requests().none { it.path == "/api/1/poseidon/reset_pin" })
        activity.typePin("246810")
        awaitMain { results.isNotEmpty() }

        val reset = server.requests().single { it.path == "/api/1/poseidon/reset_pin" }.body
        assertTrue(reset.contains("\"verification_code\":\"8642\"") && reset.contains("110101199001011234"))
        assertEquals(true, results.single()!!.success)
    }
}
