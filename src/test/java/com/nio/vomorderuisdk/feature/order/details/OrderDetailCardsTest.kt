package com.nio.vomorderuisdk.feature.order.details

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.com.evsano.base.awaitMain
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.start.LauncherActivity
import cn.com.evsano.stub.server.ServerStandIn
import com.google.gson.Gson
import com.nio.vomordersdk.model.OrderDetailsInfo
import com.nio.vomorderuisdk.feature.order.details.cardetail.CarDetailModel
import com.nio.vomorderuisdk.feature.order.details.model.FinanceModel
import com.nio.vomorderuisdk.feature.order.details.model.SignEntryModel
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.PriceInfoBean
import com.nio.vomorderuisdk.feature.order.details.state.IDetailState
import com.nio.vomorderuisdk.feature.order.details.view.RecommendFinancialView
import com.niohouse.orderuisdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderDetailCardsTest {
    private lateinit var server: ServerStandIn
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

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
    fun thePurchaseCardListsTheRegistrationCityThatOpensItsServices() {
        val model = CarDetailModel().apply { setContext(activity) }
        val price = Gson().fromJson("""{"title":"购车信息","registrationCity":{"cityId":"310100","cityName":"上海"},
            "detailsInfo":[{"key":"车价","value":"468000"}]}""", PriceInfoBean::class.java)

        val card = model.getPurchaseDetailModel(price)!!

        assertEquals(listOf("上牌城市", "车价"), card.detailsInfo!!.map { it.key })
        card.detailsInfo!![0].itemClickListener!!.onClick(TextView(activity))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CityServiceQueryActivity::class.java.name, started.component!!.className)
        assertEquals("310100", started.getStringExtra("cityId"))
    }

    @Test
    fun theLauncherEntryCityServiceQueryShowsTheCitysDiscount() {
        val start = Intent(activity, LauncherActivity::class.java).putExtra(LauncherActivity.EXTRA_SCREEN, "CityServiceQuery")
            .putExtra("cityName", "上海").putExtra("cityId", "310100")
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()
        val city = Robolectric.buildActivity(CityServiceQueryActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val discount = city.findViewById<TextView>(R.id.tv_discount)
        awaitMain { discount.text.isNotEmpty() }
        assertEquals("上海", city.findViewById<TextView>(R.id.tv_city).text.toString())
        assertEquals("上海上牌享 3000 元置换补贴", discount.text.toString())
    }

    @Test
    fun theFinanceCardShowsTheRecommendedLoanOfTheOrder() {
        val view = RecommendFinancialView(activity)
        val finance = FinanceModel().apply {
            isDisplayRecommendLoan = true
            orderDetailsInfo = OrderDetailsInfo().apply { orderNo = "CO1" }
        }

        view.updateData(object : IDetailState {
            override fun getFinanceModel() = finance
            override fun isEC6Reservation() = false
            override fun getSignEntryModel(): SignEntryModel? = null
        })
        val title = view.findViewById<TextView>(R.id.tv_title)
        awaitMain { title.text.isNotEmpty() }

        assertEquals("36期低息贷", title.text.toString())
        assertEquals("140400.00", view.findViewById<TextView>(R.id.tv_first).text.toString())
        assertEquals("36期", view.findViewById<TextView>(R.id.tv_month).text.toString())
    }
}
