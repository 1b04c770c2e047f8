package com.nio.vomconfuisdk.feature.car

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.nio.vomconfuisdk.data.repository.CarRepositoryImp
import com.nio.vomconfuisdk.domain.bean.CarVersionBean
import com.nio.vomconfuisdk.feature.car.fragment.BatterySelectFragment
import com.nio.vomconfuisdk.feature.car.fragment.VersionSelectFragment
import com.nio.vomconfuisdk.nio.R
import com.nio.vomconfuisdk.view.TabView2
import com.nio.vomconfuisdk.view.UnSildableViewPager
import com.nio.vomuicore.base.BActivityMvp
import com.nio.vomuicore.feature.pricedetail.PriceDetailDialog
import com.nio.vomuicore.feature.pricedetail.PriceDetailModel
import com.nio.vomuicore.view.picker.view.DialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Choosing a car (deep link nio://cars.vom/select?carSeries=ES6, or extra carSeries): the version page, then the
 * battery page; the chosen version's price, subsidy and coupon, and its price breakdown.
 */
class SelectVersionActivity : BActivityMvp(), SelectVersionPresenter.View {
    private val presenter = SelectVersionPresenter(this)
    private var versionFragment = VersionSelectFragment()
    private var batteryFragment = BatterySelectFragment()
    private val selectedCoupon = SelectedCoupon()
    private var carSeries = "ES6"
    private var preSelectedCarId: String? = null
    private var carId: String? = null
    private var priceDetailModel: PriceDetailModel? = null

    override fun getLayoutId() = R.layout.act_select_version

    override fun initView() {
        val pager = findViewById<UnSildableViewPager>(R.id.vp_content)
        (supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:0") as? VersionSelectFragment)?.let { versionFragment = it }
        (supportFragmentManager.findFragmentByTag("android:switcher:${pager.id}:1") as? BatterySelectFragment)?.let { batteryFragment = it }
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2
            override fun getItem(position: Int): Fragment = if (position == 0) versionFragment else batteryFragment
        }
        val tab = findViewById<TabView2>(R.id.tab)
        tab.setTabs(listOf(getString(R.string.app_conf_tab_version), getString(R.string.app_conf_tab_battery)))
        tab.setOnTabChangeListener(SelectVersionActivityInitView5(this))
        findViewById<View>(R.id.tv_reset).setOnClickListener(SelectVersionActivityInitView3(this))
        findViewById<View>(R.id.btn_next).setOnClickListener { it.post(SelectVersionActivityOnCreate2Runnable(this)) }
        findViewById<View>(R.id.tv_clear_coupon).setOnClickListener { it.post(SelectVersionActivityOnCreate10(this)) }
        findViewById<View>(R.id.tv_price).setOnClickListener {
            priceDetailModel?.let { model -> PriceDetailDialog(DialogBuilder.newDialog(this)).apply { setModel(model) }.show() }
        }
    }

    override fun initPresenter() {}

    override fun initData() {
        carSeries = intent.data?.getQueryParameter("carSeries") ?: intent.getStringExtra("carSeries") ?: "ES6"
        presenter.requestVersionList(carSeries, false)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun showVersions(versions: CarVersionBean) {
        versionFragment.setupAdapter(carSeries)
        versionFragment.showVersionData(versions)
        carId = preSelectedCarId ?: versionFragment.getSelectedModel()
        carId?.let { selectCarType(it, false) }
    }

    /** A version is chosen: its price breakdown, batteries, subsidy and coupon load. */
    fun selectCarType(carType: String?, fromUser: Boolean) {
        carId = carType
        cloudSelection()?.takeIf { !fromUser }?.let { presenter.initDataWithMapFromCloud(carType, it) } ?: presenter.initDataAndSelect(carType)
        batteryFragment.loadBattery(carType)
        val repository = CarRepositoryImp.getInstance()
        addDisposable(repository.getSubsidy(carType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(SelectVersionActivityOnCreate7(this), { }))
        addDisposable(repository.getCoupon(carType).subscribeOn(Schedulers.io())
            .subscribe(SelectVersionActivityOnCreate5(this), { }))
    }

    /** A configuration kept in the cloud (extra "configure": type=option id, separated by ';') for the version first shown. */
    private fun cloudSelection() = intent.getStringExtra("configure")?.split(";")?.associate { it.substringBefore("=") to it.substringAfter("=") }

    override fun showPriceDetail(model: PriceDetailModel) {
        priceDetailModel = model
        findViewById<TextView>(R.id.tv_price).text = model.carPrice ?: model.priceDetailItemList?.firstOrNull()?.price ?: ""
        batteryFragment.setPriceDetailModel(model)
    }

    override fun showErrorState() {
        findViewById<TextView>(R.id.tv_state).setText(R.string.app_conf_load_failed)
    }

    override fun showEmptyState() {
        findViewById<TextView>(R.id.tv_state).text = ""
    }

    fun setPreSelectedCarId(id: String?) {
        preSelectedCarId = id?.takeIf { it.isNotEmpty() }
    }

    /** The picked version becomes the selection again. */
    fun updateSelection() {
        carId = preSelectedCarId ?: versionFragment.getSelectedModel()
    }

    fun getVersionSelector(): VersionSelector? = presenter

    fun getCarId() = carId

    fun getSelectedCoupon() = selectedCoupon

    fun getBatteryFragment(): BatterySelectFragment? = batteryFragment

    fun getVersionFragment(): VersionSelectFragment? = versionFragment

    fun getTabView(): TabView2? = findViewById(R.id.tab)
}
