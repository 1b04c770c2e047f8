package com.nio.moments.establish

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.evsano.account.area.model.bean.StructAreaBean
import cn.com.evsano.account.base.utils.GsonCore
import cn.com.evsano.base.awaitMain
import cn.com.evsano.base.findText
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import com.nio.moments.R
import com.nio.moments.entity.est.EstLabel
import com.nio.moments.establish.fragment.EstLimitFragment
import com.nio.moments.establish.fragment.EstResultFragment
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
class EstIntroduceActivityTest {
    private lateinit var server: ServerStandIn
    private val ESTABLISH = "/app/api/social/v2/community/establish"

    @Before
    fun setUp() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun tearDown() = server.stop()

    private fun mainActivity(): EstMainActivity {
        val intro = Robolectric.buildActivity(EstIntroduceActivity::class.java).setup().get()
        val start = intro.findViewById<TextView>(R.id.tv_start)
        awaitMain { start.isEnabled }
        start.performClick()
        val started = shadowOf(intro).nextStartedActivityForResult
        assertEquals(10001, started.requestCode)
        return Robolectric.buildActivity(EstMainActivity::class.java, started.intent).setup().get()
    }

    private fun next(activity: EstMainActivity) {
        activity.findViewById<View>(R.id.tv_next_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The create request that the next action sent, once its answer has shown the result page. */
    private fun created(activity: EstMainActivity): String {
        awaitMain { activity.supportFragmentManager.fragments.last() is EstResultFragment }
        return server.requests().last { it.path == ESTABLISH }.body
    }

    @Test
    fun aNamedCircleIsCreatedAndBackFromTheResultClosesTheFlow() {
        val main = mainActivity()
        main.findViewById<EditText>(R.id.et_circle_name).setText("川西自驾")
        main.findViewById<View>(R.id.tv_circle_address).performClick()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("region", GsonCore.toJson(StructAreaBean("北京市", "110000", "北京市", "110100", "朝阳区", "110105"))))
        main.findViewById<View>(R.id.rb_country).performClick() // the chosen city dropped again
        next(main)
        val posted = created(main)
        assertTrue(posted, posted.contains("\"name\":\"川西自驾\"") && posted.contains("\"country\":\"CN\"") && !posted.contains("\"region\""))
        val result = main.supportFragmentManager.fragments.last() as EstResultFragment
        assertEquals("圈子已创建（G4001）", (result.view as TextView).text.toString())
        main.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(main).resultCode)
    }

    @Test
    fun withoutANameOrACityPlaceNothingIsCreated() {
        val main = mainActivity()
        next(main)
        assertEquals("请输入圈子名称", ShadowToast.getTextOfLatestToast())
        main.findViewById<EditText>(R.id.et_circle_name).setText("同城")
        main.findViewById<View>(R.id.tv_circle_address).performClick() // a place picked, then 全国, then 同城: none shown
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("region", GsonCore.toJson(StructAreaBean("北京市", "110000", "北京市", "110100", "朝阳区", "110105"))))
        main.findViewById<View>(R.id.rb_country).performClick()
        main.findViewById<View>(R.id.rb_city).performClick()
        Thread.sleep(1100) // past the one-second guard of the next action
        next(main)
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast())
        assertTrue(server.requests().none { it.path == ESTABLISH })
    }

    @Test
    fun aChosenCityPlaceIsShownAndSentWithoutTheCountry() {
        val main = mainActivity()
        main.findViewById<EditText>(R.id.et_circle_name).setText("朝阳车友")
        main.findViewById<View>(R.id.tv_circle_address).performClick()
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("region", GsonCore.toJson(StructAreaBean("北京市", "110000", "北京市", "110100", "朝阳区", "110105"))))
        assertEquals("北京市 朝阳区", main.findViewById<TextView>(R.id.tv_circle_address).text.toString())
        next(main)
        val body = created(main)
        assertTrue(body, body.contains("\"region\":\"110105\"") && !body.contains("country"))
    }

    @Test
    fun theLimitsPageKeepsEachPlaceOnceAndTheCreateRequestCarriesTheLimits() {
        val main = mainActivity()
        main.findViewById<View>(R.id.tv_circle_limit).performClick()
        awaitMain { main.supportFragmentManager.fragments.any { it is EstLimitFragment && it.isVisible } }
        val region = Intent().putExtra("region", GsonCore.toJson(StructAreaBean("上海市", "310000", "上海市", "310100", "浦东新区", "310115")))
        val limit = main.supportFragmentManager.fragments.first { it is EstLimitFragment } as EstLimitFragment
        limit.requireView().findViewById<View>(R.id.tv_circle_location_limit).performClick()
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(1027, picker.requestCode)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, region)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, region)
        limit.requireView().findViewById<View>(R.id.tv_circle_type).performClick()
        val types = shadowOf(main).nextStartedActivityForResult
        assertEquals(10002, types.requestCode)
        shadowOf(main).receiveResult(types.intent, Activity.RESULT_OK, Intent().putExtra("group_label", arrayListOf(EstLabel("L2", "户外"))))
        shadowOf(Looper.getMainLooper()).idle()
        val places = limit.requireView().findViewById<android.view.ViewGroup>(R.id.fl_circle_location_limit_info)
        assertEquals(1, places.childCount)
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<EditText>(R.id.et_circle_name).setText("浦东车友")
        next(main)
        val body = created(main)
        assertTrue(body, body.contains("\"labels\":[\"L2\"]") && body.contains("\"regions\":[\"310115\"]"))
    }

    @Test
    fun aFailedCircleTypesLoadSaysSoAndATapLoadsThemAgain() {
        val path = "/app/api/social/v2/community/labels"
        server.put(path, """{"result_code":"server_error"}""")
        val types = Robolectric.buildActivity(EstTypeSelectActivity::class.java).setup().get()
        val loading = types.findViewById<View>(R.id.loading_view)
        awaitMain { findText(loading, "加载失败，点击重试")?.visibility == View.VISIBLE }
        server.put(path, """{"result_code":"success","data":[{"id":"L1","name":"车友会"}]}""")
        findText(loading, "加载失败，点击重试")!!.performClick()
        awaitMain { types.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 1 }
        assertEquals(View.GONE, loading.visibility)
    }
}
