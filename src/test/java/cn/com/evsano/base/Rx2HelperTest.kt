package cn.com.evsano.base

import android.content.Context
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.chargingmap.service.repository.api.ChargingPileApi
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.data.api.exceptions.ServiceException
import cn.com.evsano.data.api.rx2.ConsumerObserver
import cn.com.evsano.data.api.rx2.ExceptionObserver
import cn.com.evsano.stub.server.ServerStandIn
import com.google.gson.Gson
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class Rx2HelperTest {
    private lateinit var server: ServerStandIn

    @Before
    fun start() {
        server = ServerStandIn.start()
        NIONetwork.baseUrl = server.baseUrl()
    }

    @After
    fun stop() = server.stop()

    private fun reply(json: String): BaseModel<String> =
        Gson().fromJson(json, object : com.google.gson.reflect.TypeToken<BaseModel<String>>() {}.type)

    @Test
    fun serverReplyArrivesOnTheMainThreadAsItsData() {
        val got = mutableListOf<String>()
        NIONetwork.getInstance().create(ChargingPileApi::class.java).getOrderId()
            .compose(Rx2Helper.ioMain())
            .filter(Rx2Helper.jsonPrettyPrinting())
            .compose(Rx2Helper.filterResult())
            .subscribe { got += it + "@" + Thread.currentThread().name }
        awaitMain { got.isNotEmpty() }
        assertEquals(listOf("CO2026121600001@" + Thread.currentThread().name), got)
    }

    @Test
    fun refusedReplyBecomesServiceExceptionWithTheAppCode() {
        val codes = listOf("auth_failed" to -6, "resource_not_found" to -5, "pin_error" to -21, "something_new" to -4)
        for ((resultCode, appCode) in codes) {
            val error = Observable.just(reply("""{"result_code":"$resultCode","message":"no"}"""))
                .compose(Rx2Helper.filterResult()).test().errors().single() as ServiceException
            assertEquals(appCode, error.code)
            assertEquals(resultCode, error.errorCode)
            assertEquals("no", error.errorMessage)
        }
        // filterModel hands on the whole successful reply; a success without data completes empty in filterResult
        val ok = reply("""{"result_code":"success","message":"m"}""")
        Observable.just(ok).compose(Rx2Helper.filterModel()).test().assertValue(ok)
        Observable.just(ok).compose(Rx2Helper.filterResult()).test().assertNoValues().assertComplete()
    }

    @Test
    fun observersSplitServerRefusalsFromOtherFailures() {
        val seen = mutableListOf<String>()
        val consumer = object : ConsumerObserver<String>() {
            override fun onError(code: Int, resultCode: String?, message: String?, model: BaseModel<*>?) {
                seen += "$code/$resultCode/$message"
            }
        }
        val exception = object : ExceptionObserver<String>() {
            override fun onServiceError(code: Int, resultCode: String?, message: String?, model: BaseModel<*>?) {
                seen += "service:$resultCode"
            }
            override fun onOtherError(e: Throwable?) {
                seen += "other:${e?.message}"
            }
        }
        val refusal = ServiceException(-6, "auth_failed", "login", null)
        Observable.error<String>(refusal).subscribe(consumer)
        Observable.error<String>(java.io.IOException("offline")).subscribe(consumer)
        Observable.error<String>(refusal).subscribe(exception)
        Observable.error<String>(java.io.IOException("offline")).subscribe(exception)
        assertEquals(listOf("-6/auth_failed/login", "-1/null/offline", "service:auth_failed", "other:offline"), seen)
    }

    @Test
    fun lastLocationIsKeptInPreferences() {
        val context: Context = RuntimeEnvironment.getApplication()
        UserLocation.saveLocation(context, null)
        UserLocation.saveLocation(context, LatLng(31.2304, 121.4737))
        assertEquals(31.2304, UserLocation.getLocation(context)!!.latitude, 0.0)
        val prefs = context.getSharedPreferences(UserLocation::class.java.name + "USERLOCATION", Context.MODE_PRIVATE)
        assertEquals("121.4737", prefs.getString(UserLocation::class.java.name + "longitude", null))
        assertTrue(prefs.contains(UserLocation::class.java.name + "latitude"))
    }
}
