package cn.com.evsano.start

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** The plainest host of a fragment that no screen of the code hosts: the fragment alone, the screen's extras its arguments. */
open class FragmentHost(private val make: () -> Fragment) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, make().apply { arguments = intent.extras }).commitNow()
        }
    }
}

class BConfHost : FragmentHost({ com.nio.vomconfuisdk.feature.conf.BConfFragment() })
class KeyOptionsHost : FragmentHost({ com.nio.vomconfuisdk.feature.conf.OBFragment2() })
class CommentListHost : FragmentHost({ com.nio.comment.ui.fragment.CommentListFragment() })
class CarCityHost : FragmentHost({ cn.com.evsano.account.login.ui.fragment.CarCityFragment() })
// launcher hosts, views
class FindCommunityGroupHost : FragmentHost({ cn.com.evsano.user.app.communitygroup.fragment.FindCommunityGroupFragment() })
// launcher hosts, lists
class LoginQuickBindHost : FragmentHost({ cn.com.evsano.account.login.ui.fragment.LoginQuickBindFragment() })

/** The plainest host of a view that no screen of the code shows: the view alone, made from the screen's extras. */
open class ViewHost(private val make: (AppCompatActivity) -> android.view.View) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(make(this))
    }
}

/** A car's equity (extras goodsName, vehicleId, detailType, parts: its parts' names "a;b") as its two cards. */
class EquityCardsHost : ViewHost({ a ->
    val parts = a.extra("parts")?.split(';').orEmpty().map { com.nio.vom.domian.bean.GetConsumerInfoListBean.UseDetailsBean(it) }
    val info = com.nio.vom.domian.bean.GetConsumerInfoListBean(a.intent.getStringExtra("goodsName"), ArrayList(parts))
    val vehicleId = a.intent.getStringExtra("vehicleId") ?: ""
    val detailType = a.intent.getStringExtra("detailType")?.toIntOrNull() ?: 0
    android.widget.LinearLayout(a).apply {
        orientation = android.widget.LinearLayout.VERTICAL
        addView(com.nio.vom.feature.equity.EquityTypeItemView(a).apply { setData(info, vehicleId, detailType) })
        addView(com.nio.vom.feature.equity.EquityTypeItemView2(a).apply { setData(info, vehicleId, detailType) })
    }
})

/** A station's rated power and pile count (extras named as the fields of RatingPower). */
class PowerDescTipHost : ViewHost({ a ->
    val power = cn.com.evsano.chargingpile.data.model.ChargingLinkContentModel.RatingPower().apply {
        output_power_desc = a.intent.getStringExtra("output_power_desc")
        output_power = a.intent.getStringExtra("output_power")
        charger_total_number_desc = a.intent.getStringExtra("charger_total_number_desc")
        charger_total_number = a.intent.getStringExtra("charger_total_number")
    }
    cn.com.evsano.chargingpile.ui.ChargingPilePowerDescTipView.inflate2(a).setRatingPower(power)
})

// launcher hosts, services
/**
 * The owner's authorization of a key from the screen's extras (vehicleId, pinCode, countryCode, mobile, permissions
 * "a;b", longitude, latitude, radius, geoFenceType, safeboxPwd, grantType): the new authorization's id, or the refusal.
 */
class OwnerAuthHost : ViewHost({ a ->
    val x = a.intent
    android.widget.TextView(a).also { result ->
        com.nio.lib.unlock.tsp.VirtualKeyOwnerLogic.get().createAuth(x.getStringExtra("vehicleId"), x.getStringExtra("pinCode"),
            x.getStringExtra("countryCode"), x.getStringExtra("mobile"), x.getStringExtra("permissions")?.split(";"),
            x.getStringExtra("longitude")?.toDouble(), x.getStringExtra("latitude")?.toDouble(), x.getStringExtra("radius")?.toDouble(),
            x.getStringExtra("geoFenceType"), x.getStringExtra("safeboxPwd"), x.getStringExtra("grantType"),
            object : com.nio.lib.unlock.tsp.`VirtualKeyOwnerLogic$CreateAuthCallback` {
                override fun onSuccess(data: com.nio.lib.unlock.tsp.data.AuthResultData) { result.text = data.authId }
                override fun onFail(code: String?, message: String?) { result.text = message }
            })
    }
})

/** The goods orders (the mall's, `getGoodsAllOrder`) in `GoodsOrderAdapter`; a finished pay countdown loads them again. */
class GoodsOrdersHost : AppCompatActivity() {
    private val list by lazy { androidx.recyclerview.widget.RecyclerView(this) }
    private var cancel: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        setContentView(list)
        com.nio.domobile.nioapp.myorders.feature.main.adapter.GoodsOrderAdapter.setRefresh { load() }
        load()
    }

    private fun load() {
        cancel?.invoke()
        val d = com.nio.domobile.nioapp.myorders.data.remote.DataRepositoryImpl().getGoodsOrders(emptyMap())
            .subscribe({ list.adapter = com.nio.domobile.nioapp.myorders.feature.main.adapter.GoodsOrderAdapter(it.orders.orEmpty()) }, { timber.log.Timber.w(it) })
        cancel = { d.dispose() }
    }

    override fun onDestroy() {
        com.nio.domobile.nioapp.myorders.feature.main.adapter.GoodsOrderAdapter.setRefresh(null)
        cancel?.invoke()
        cancel = null
        super.onDestroy()
    }
}

// launcher hosts, dialogs
private fun AppCompatActivity.extra(key: String) = intent.extras?.get(key)?.toString()

/** The plainest host of a dialog that no screen of the code opens: the dialog over an empty screen, made from the extras; closing it closes the host. */
open class DialogHost(private val make: (AppCompatActivity) -> com.nio.vomuicore.base.BDialog) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        make(this).setOnDismissListener { finish() }
    }
}

/** Whom to call about an order (extras mobile, fellow). */
class TabCallHost : DialogHost({ a ->
    com.nio.vomorderuisdk.feature.dialog.TabCallDialog(com.nio.vomuicore.view.picker.view.DialogBuilder.newDialog(a)).apply {
        show(com.nio.vomordersdk.model.ContactInfo().apply { mobile = a.extra("mobile"); isFellow = a.extra("fellow") == "true" })
    }
})

/** A loan plan for a price (extras price, downPaymentRatio, periods, annualRate). */
class LoansHost : DialogHost({ a ->
    val loan = com.nio.vomuicore.domain.bean.LoanDetailInfo().apply {
        downPaymentRatio = a.extra("downPaymentRatio")?.toDoubleOrNull() ?: 0.0
        periods = a.extra("periods")?.toIntOrNull() ?: 0
        annualRate = a.extra("annualRate")?.toDoubleOrNull() ?: 0.0
    }
    com.nio.vomorderuisdk.feature.dialog.LoansDialog(com.nio.vomuicore.view.picker.view.DialogBuilder.newDialog(a)).apply {
        show(a.extra("price")?.toDoubleOrNull() ?: 0.0, loan)
    }
})

/** Whether to keep the car chosen (extra message); "other" opens the version page to choose again. */
class ChooseCarInfoHost : DialogHost({ a ->
    com.nio.vomconfuisdk.feature.dialog.ChooseCarInfoDialog(com.nio.vomuicore.view.picker.view.DialogBuilder.newDialog(a), a.extra("message")) {
        a.startActivity(android.content.Intent(a, com.nio.vomconfuisdk.feature.car.SelectVersionActivity::class.java).putExtras(a.intent))
    }.apply { show() }
})

/** The parking place's photos (extra images: addresses split by ';'); one past the most shows the notice. */
class ParkingPhotosHost : ViewHost({ a ->
    cn.com.evsano.okpower.ui.view.ImageListLayout(a).apply { a.extra("images")?.split(';')?.forEach { addImage(android.net.Uri.parse(it)) } }
})
