package com.nio.vomconfuisdk.feature.car.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nio.vomconfuisdk.bean.CommonOptionBean
import com.nio.vomconfuisdk.data.repository.CarRepositoryImp
import com.nio.vomconfuisdk.domain.bean.BatteryInfo
import com.nio.vomconfuisdk.feature.car.SelectedCoupon
import com.nio.vomconfuisdk.feature.car.adapter.BatteryAdapter
import com.nio.vomconfuisdk.nio.R
import com.nio.vomuicore.feature.pricedetail.PriceDetailModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Choosing the battery of a version: the batteries, the range note, the price text of the picked one and the coupon.
 */
class BatterySelectFragment : Fragment() {
    /** The choice as the order takes it: the battery feature and its price text. */
    class DataFactory {
        private var featureId: String? = null
        private var priceText: String? = null

        fun setFeatureId(featureId: String?) {
            this.featureId = featureId
        }

        fun getFeatureId() = featureId

        fun setPriceText(priceText: String?) {
            this.priceText = priceText
        }

        fun getPriceText() = priceText
    }

    /** A tip shown under a view. */
    class TipsDialog(private val fragment: Fragment) {
        private var tips: String? = null

        fun setTips(tips: String?) {
            this.tips = tips
        }

        fun show(anchor: View) {
            val text = TextView(fragment.requireContext()).apply { text = tips; setPadding(24, 16, 24, 16) }
            PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).showAsDropDown(anchor)
        }
    }

    private val disposables = CompositeDisposable()
    private var batteryInfo: BatteryInfo? = null
    private val dataFactory = DataFactory()
    private var batteryAdapter: BatteryAdapter? = null
    private var tipsDialog: TipsDialog? = null
    private var priceDetailModel = PriceDetailModel(null, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frg_battery_select, container, false)
        batteryAdapter = BatteryAdapter(BatteryItemClickListener(this))
        view.findViewById<RecyclerView>(R.id.rv_battery).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = batteryAdapter
        }
        batteryAdapter?.replaceData(batteryInfo?.data)
        tipsDialog = TipsDialog(this)
        view.findViewById<View>(R.id.tv_syn_distance_tips).setOnClickListener(NedcTipsClickListener(this))
        return view
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    fun setPriceDetailModel(model: PriceDetailModel) {
        priceDetailModel = model
    }

    /** The batteries of this car type. */
    fun loadBattery(carType: String?) {
        disposables.add(CarRepositoryImp.getInstance().getBatteryInfo(carType)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info ->
                batteryInfo = info
                batteryAdapter?.replaceData(info.data)
            }, { batteryAdapter?.replaceData(null) }))
    }

    fun updateCoupon(coupon: SelectedCoupon?) {
        view?.findViewById<TextView>(R.id.tv_coupon)?.text = coupon?.getCoupon()?.name ?: ""
    }

    fun getSelectedPriceText() = dataFactory.getPriceText()

    companion object {
        @JvmStatic
        fun setSelectedText(fragment: BatterySelectFragment, text: String) {
            fragment.view?.findViewById<TextView>(R.id.tv_selected)?.text = text
        }

        @JvmStatic
        fun getBatteryInfo(fragment: BatterySelectFragment) = fragment.batteryInfo

        @JvmStatic
        fun getDataFactory(fragment: BatterySelectFragment): DataFactory? = fragment.dataFactory

        @JvmStatic
        fun setSelectedBattery(fragment: BatterySelectFragment, item: BatteryInfo.BatteryBenefitItem) {
            fragment.priceDetailModel.selectedFeatureId = item.featureId
            CapacityPriceAction(fragment, item.mileage, fragment.priceDetailModel).invoke(item.capacity)
        }

        @JvmStatic
        fun getBatteryAdapter(fragment: BatterySelectFragment) = fragment.batteryAdapter

        @JvmStatic
        fun updateSelection(fragment: BatterySelectFragment, title: String?, fromUser: Boolean) {
            fragment.view?.findViewById<TextView>(R.id.tv_selected)?.text = title ?: ""
            fragment.view?.findViewById<TextView>(R.id.tv_battery_price)?.text = fragment.dataFactory.getPriceText()
        }

        /** "75kWh · 续航 510km" (without range when it is unknown). */
        @JvmStatic
        fun buildPriceText(fragment: BatterySelectFragment, capacity: Int, mileage: Int?) =
            "${capacity}kWh" + (mileage?.let { " · 续航 ${it}km" } ?: "")

        @JvmStatic
        fun getTipsDialog(fragment: BatterySelectFragment) = fragment.tipsDialog
    }
}
