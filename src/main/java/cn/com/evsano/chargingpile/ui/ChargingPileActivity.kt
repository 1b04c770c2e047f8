package cn.com.evsano.chargingpile.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import cn.com.evsano.base.Rx2Helper
import cn.com.evsano.chargingmap.chargingpile.ChargingPileFragmentKt
import cn.com.evsano.chargingmap.checkversion.MapVersionManager
import cn.com.evsano.chargingmap.checkversion.VersionDescModel
import cn.com.evsano.chargingmap.service.repository.ChargingMapRepository
import cn.com.evsano.chargingpile.data.api.PEApi
import cn.com.evsano.chargingpile.data.model.ChargingOrder
import cn.com.evsano.map.R
import io.reactivex.disposables.Disposable

/**
 * The charging screen: behind the version gate it loads the order (extra EXTRA_ORDER_ID, else the user's current
 * order) and shows its charging fragment.
 */
class ChargingPileActivity : AppCompatActivity() {
    private var disposable: Disposable? = null
    private var order: ChargingOrder? = null
    private var fragment: ChargingPileFragmentKt? = null
    private val versionManager = MapVersionManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.charging_pile_activity)
        findViewById<View>(R.id.charging_pile_help).setOnClickListener(`ChargingPileActivity$$Lambda$2`(this))
        versionManager.versionCheckCallback = `ChargingPileActivity$$Lambda$0`(this)
        versionManager.checkCurrentVersion(VERSION_MODULE, this)
    }

    override fun onDestroy() {
        versionManager.disposable?.dispose()
        disposable?.dispose()
        super.onDestroy()
    }

    /** A refused version gets the update dialog from the version manager and loads nothing. */
    fun handleVersionCheck(model: VersionDescModel?) {
        if (model == null) return
        val orderId = intent.getStringExtra(EXTRA_ORDER_ID)
        if (orderId != null) loadOrder(orderId)
        else ChargingMapRepository().getOrderId().observe(this, Observer { loadOrder(it) })
    }

    private fun loadOrder(orderId: String) {
        PEApi.getOrderInfo(orderId)
                .compose(Rx2Helper.ioMain())
                .compose(Rx2Helper.filterResult())
                .subscribe(`ChargingPileActivity$1`(this))
    }

    fun handleClick(view: View) {
        if (view.id == R.id.charging_pile_help) ChargingPileHelpActivity.start(this, 1)
    }

    fun onOrderFinished() {
        title = getString(R.string.charging_pile_order_finished)
    }

    companion object {
        const val EXTRA_ORDER_ID = "order_id"
        const val VERSION_MODULE = "pe_charging"

        @JvmStatic
        fun setDisposable(activity: ChargingPileActivity, disposable: Disposable?) {
            activity.disposable = disposable
        }

        @JvmStatic
        fun getDisposable(activity: ChargingPileActivity) = activity.disposable

        @JvmStatic
        fun setOrder(activity: ChargingPileActivity, order: ChargingOrder?) {
            activity.order = order
        }

        @JvmStatic
        fun setFragment(activity: ChargingPileActivity, fragment: ChargingPileFragmentKt?) {
            activity.fragment = fragment
        }

        @JvmStatic
        fun getFragment(activity: ChargingPileActivity) = activity.fragment
    }
}
