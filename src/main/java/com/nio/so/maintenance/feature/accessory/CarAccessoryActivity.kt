/*
 * Hosts the car accessory install booking screen: it reads cityCode, packageNo, vinCode and
 * vehicleId from the launch URI, asks the presenter for accessory details, and fills the order
 * list and appointment view from them. The user picks a place (POI or address picker), then a time
 * (time picker), and the results update a shared PickData and the appointment view. The time step
 * is refused until a place and the accessory info exist. Submission sends the part list, the
 * appointment view's info, packageNo and capacityType to the presenter, which calls back
 * navigateInstallProgress with the new order number.
 */
package com.nio.so.maintenance.feature.accessory

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import cn.com.evsano.pe.data.model.PoiData
import com.alibaba.android.arouter.launcher.ARouter
import com.nio.so.commonlib.RouteUtil
import com.nio.so.commonlib.SoKit
import com.nio.so.commonlib.base.BaseHeaderActivity
import com.nio.so.commonlib.feature.address.PickAddressActivity
import com.nio.so.commonlib.utils.IntentUtils
import com.nio.so.commonlib.utils.KeyboardUtils
import com.nio.so.commonlib.utils.LogUtils
import com.nio.so.commonlib.utils.StringUtils
import com.nio.so.commonlib.utils.ToastUtils
import com.nio.so.commonlib.utils.context.CommonUtils
import com.nio.so.commonlib.view.LoadDataLayout.OnReloadListener
import com.nio.so.commonlib.view.dialog.BottomConfirmDialog
import com.nio.so.maintenance.R
import com.nio.so.maintenance.base.IKcubeExposedAbilityUtil
import com.nio.so.maintenance.data.PickData
import com.nio.so.maintenance.data.caraccessory.CarAccessoryInfo
import com.nio.so.maintenance.data.caraccessory.CarAccessoryOrderInfo
import com.nio.so.maintenance.feature.accessory.mvp.CarAccessoryPresenterImpl
import com.nio.so.maintenance.feature.accessory.mvp.ICarAccessoryContract.ICarAccessoryPresenter
import com.nio.so.maintenance.feature.accessory.mvp.ICarAccessoryContract.ICarAccessoryView
import com.nio.so.maintenance.feature.accessory.view.AppointmentInfoView
import com.nio.so.maintenance.feature.accessory.view.AppointmentInfoView.ViewClickListener
import com.nio.so.maintenance.feature.date.PickTimeActivity
import com.nio.so.maintenance.view.popupwindow.GarageTypePickerView
import com.nio.so.maintenance.view.popupwindow.GarageTypePickerView.IGarageTypePickCallBack
import kotlinx.android.synthetic.main.maintenance_act_car_accessory.*
import java.util.ArrayList
import java.util.HashMap

class CarAccessoryActivity : BaseHeaderActivity(), View.OnClickListener, ICarAccessoryView, ViewClickListener {

    companion object

    /**
     * Created only in initData after both URI parameters are found; until then every presenter
     * call below is skipped by the safe call.
     */
    private var presenter: ICarAccessoryPresenter<CarAccessoryActivity>? = null

    private var cityCode: String? = null

    private var packageNo: String? = null

    private var carAccessoryInfo: CarAccessoryInfo? = null

    private var garageType: String? = null

    private var pickedAddress: String? = null

    /**
     * Taken from the loaded accessory info; submitOrder refuses to send while it is null or empty.
     */
    private var partList: ArrayList<CarAccessoryOrderInfo>? = null

    private var calrarioAbilityUtil: IKcubeExposedAbilityUtil? = null

    /**
     * Created lazily by the first place choice and reused, so a later place choice keeps any date
     * and time already stored on it.
     */
    private var pickData: PickData? = null

    /**
     * Set from the time picker result, with 0 when the picker returns no value.
     */
    private var appointmentTime: Long = 0

    /**
     * Stays empty until a time result carries capacityType, and is passed to submitAppointment as
     * is.
     */
    private var capacityType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Router injection runs before super.onCreate, ahead of the base-class setup that super
        // starts.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    private fun loadAccessory(cityCode: String?, packageNo: String?) {
        // Requests the data only when both keys are present, so a reload or new intent without
        // them does nothing.
        if (cityCode != null && packageNo != null) {
            presenter?.getCarAccessoryInfo(cityCode, packageNo)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is needed first because parseIntentParams reads the activity's intent, not the
        // parameter.
        setIntent(intent)
        parseIntentParams()
        loadAccessory(cityCode, packageNo)
    }

    private fun updatePickData(lat: String, lng: String, city: String, address: String) {
        if (pickData == null) pickData = PickData()

        pickData?.lat = lat
        pickData?.lng = lng
        pickData?.cityName =  CommonUtils.nullToEmpty(city)
        pickData?.address =  CommonUtils.nullToEmpty(address)
    }

    private fun showNoConfirmDialog() {
        // A null or empty protocol HTML falls back to "about:blank", so the dialog always gets
        // some content.
        val content = carAccessoryInfo?.installProtocols?.html.let {
            if (StringUtils.isEmpty(it)) "about:blank" else carAccessoryInfo?.installProtocols?.html
        }

        BottomConfirmDialog.Builder(this)
                .setTitle(getString(R.string.maintenance_dialog_accessory_protocol_title))
                .setContent(StringUtils.nullToEmpty(content))
                .setNegativeButton(R.string.maintenance_dialog_against, BottomConfirmDialog.OnClickListener { _, _ -> cb_tag.isChecked = false })
                .setPositiveButton(R.string.maintenance_dialog_aggress, BottomConfirmDialog.OnClickListener { _, _ -> cb_tag.isChecked = true })
                .setCancelable(false)
                .build()
                .show()
    }

    override fun getLayoutId(): Int {
        return R.layout.maintenance_act_car_accessory
    }

    override fun initAbility(savedInstanceState: Bundle?) {
        statusBar.fitsSystemWindows(true)
        statusBar.init()
        calrarioAbilityUtil = IKcubeExposedAbilityUtil()
    }


    override fun initData() {
        super.initData()

        parseIntentParams()
        // Both keys are required; without either the screen closes before the presenter exists.
        if (TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(packageNo)) {
            LogUtils.d("carAccessory----->", "cityCode must not null,please check param cityCode")
            onBackPressed()
            return
        }
        LogUtils.d("carAccessory----->", "cityCode is $cityCode")
        presenter = CarAccessoryPresenterImpl(this)
        loadAccessory(cityCode, packageNo)
    }

    override fun addListeners() {
        super.addListeners()
        ivHeaderIcon.setOnClickListener(this)
        ivHeaderBack.setOnClickListener(this)
        load_data_layout_contain.setOnReloadListener(OnReloadListener { _, _ -> loadAccessory(cityCode, packageNo) })
        view_appointment_install_info.viewClickListener = this
        tv_accessory_protocol.setOnClickListener { showNoConfirmDialog() }
        // Tapping the checkbox opens the same protocol dialog, which then decides whether it ends
        // up checked.
        cb_tag.setOnClickListener { showNoConfirmDialog() }
        btn_submit.setOnClickListener(this)
    }

    private fun showGarageTypeDialog() {
        val dialog = GarageTypePickerView(this)
        val parkType = carAccessoryInfo?.parkType
        dialog.setGarageTypes(parkType)
        // Preselects the last chosen type name, and the callback stores the picked name and value
        // for the next opening.
        dialog.setSelectedType(garageType)
        dialog.setPickCallBack(IGarageTypePickCallBack { typeName, typeValue ->
            garageType = typeName
            pickedAddress = typeValue
        })
        dialog.showAtLocation(dialog.contentView, Gravity.CENTER, 0, 0)
    }

    override fun hideLoading() {
        hideProtocolDialogLoading()
    }

    override fun showLoading() {
        showProtocolDialogLoading()
    }

    private fun parseIntentParams() {
        val uri = intent.data
        cityCode = uri?.getQueryParameter("cityCode")
        packageNo = uri?.getQueryParameter("packageNo")
        SoKit.getInstance().vin = uri?.getQueryParameter("vinCode")
        SoKit.getInstance().vehicleId = uri?.getQueryParameter("vehicleId")
    }

    override fun showCarInfo(info: CarAccessoryInfo) {
        this.carAccessoryInfo = info
        partList = info.carPartsList
        // The !! expects the info to carry a parts list and throws NullPointerException when
        // carPartsList is null.
        view_order_list.setOrderList(partList!!)
        view_appointment_install_info.setCityInfo(info.cityName, info.cityCode)
        // The string template itself calls obtainAbility(), and that call runs before ability is
        // read on the next line.
        LogUtils.d("车附件", "车辆所在城市---->iCalrarioExposedAbilityUtil${calrarioAbilityUtil?.obtainAbility()}")
        // Vehicle location is requested only when an ability object is available, bound to this
        // activity's lifecycle.
        calrarioAbilityUtil?.ability?.let {
            LogUtils.d("车附件", "车辆所在城市---->获取车辆信息为好的")
            presenter?.getVehicleLocation(SoKit.getInstance().vehicleId, bindToLifecycle(), it)
        }
    }

    override fun setLoadStatus(status: Int) {
        load_data_layout_contain.setStatus(status)
    }

    override fun onChooseCityClick(view: View) {

    }

    override fun onChooseGarageTypeClick(view: View) {
        KeyboardUtils.hideSoftInput(view)
        // With no park types there is nothing to pick, so the picker is not shown.
        if (carAccessoryInfo?.parkType == null || carAccessoryInfo?.parkType?.size == 0)
            return
        showGarageTypeDialog()
    }

    override fun onPoiSelected(poiData: PoiData) {
        LogUtils.d("车附件","车辆所在城市---->${poiData.city}")
        LogUtils.d("车附件","配附件所在城市---->${carAccessoryInfo?.cityName}")
        // A POI from another city is dropped silently; the match is exact string equality with the
        // accessory's city name.
        if (poiData.city != carAccessoryInfo?.cityName)
            return
        val poiName = poiData.poiName
        val lng = poiData.lng
        val lat = poiData.lat
        val address = poiData.address
        updatePickData(lat, lng, poiData.city, address)
        view_appointment_install_info.setAddressInfo(address, poiName, lat, lng)
    }

    override fun onChooseTimeClick(view: View) {
        // A place must be chosen first, because the presenter builds the time picker's parameters
        // from pickData and carAccessoryInfo.
        if (pickData == null || carAccessoryInfo == null) return ToastUtils.show(this, getString(R.string.maintenance_address_hint))
        val intent = Intent(this, PickTimeActivity::class.java)
        // The previously chosen date, time and type are passed back so the picker can show them as
        // selected.
        intent.putExtra("selected_time", pickData?.timeContent)
        intent.putExtra("selected_date", pickData?.dateContent)
        intent.putExtra("time_type", pickData?.timeType)
        val params = presenter?.getTimeParams(pickData!!, carAccessoryInfo!!)
        intent.putExtra("json_params", params)
        LogUtils.d("carAccessory----->", pickData.toString())
        startActivityForResult(intent, 4103)
    }

    override fun onChooseAddressClick(view: View) {
        val intent = Intent(this, PickAddressActivity::class.java)
        // Opens the address picker limited to the city the appointment view currently shows.
        intent.putExtra("pickCityType", 6)
        intent.putExtra("nonEditable", false)
        intent.putExtra("city_name", view_appointment_install_info.cityName)
        startActivityForResult(intent, 4097)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker that returns no data intent changes nothing; the branch is chosen by
        // the result code the picker set.
        data?.let {
            when (resultCode) {
                // an address was picked
                8193 -> {
                    val address = StringUtils.nullToEmpty(it.getStringExtra("address"))
                    LogUtils.d("carAccessory----->", address)
                    val longitude = StringUtils.nullToEmpty(it.getStringExtra("longitude"))
                    LogUtils.d("carAccessory----->", longitude)
                    val latitude = StringUtils.nullToEmpty(it.getStringExtra("latitude"))
                    LogUtils.d("carAccessory----->", latitude)
                    val carAddressArea = StringUtils.nullToEmpty(it.getStringExtra("carAddressArea"))
                    LogUtils.d("carAccessory----->", carAddressArea)
                    val cityName = StringUtils.nullToEmpty(it.getStringExtra("city_name"))
                    LogUtils.d("carAccessory----->", cityName)
                    // Here the area text is stored as PickData.address, while the view gets both
                    // the area and the detailed address.
                    updatePickData(latitude, longitude, cityName, carAddressArea)
                    val view = findViewById<View>(R.id.view_appointment_install_info) as AppointmentInfoView
                    view.setAddressInfo(carAddressArea, address, latitude, longitude)
                    LogUtils.d("carAccessory----->", carAddressArea)
                }
                // a date and time were picked
                8199 -> {
                    // If no place was picked yet, pickData is null and these three values are
                    // dropped, but capacityType and appointmentTime below are still stored.
                    pickData?.dateContent = it.getStringExtra("selected_date")
                    pickData?.timeContent = it.getStringExtra("selected_time")
                    pickData?.timeType = it.getStringExtra("time_type")
                    capacityType  = it.getStringExtra("capacityType") ?: ""
                    appointmentTime = it.getLongExtra("date_and_time", 0)
                    (findViewById<View>(R.id.view_appointment_install_info) as AppointmentInfoView).setVehiclesTime(appointmentTime)
                }
            }
        }
    }

    private fun submitOrder() {
        LogUtils.d("carAccessory----->submit partList size is -----", partList?.size)
        // Returns the toast's Unit result, which ends the method when there are no parts.
        if (partList == null || partList?.size == 0) return ToastUtils.show(this, R.string.maintenance_act_car_accessory_title_toast_text)
        // The appointment view validates its own fields and returns false to stop submission.
        val isChecked = view_appointment_install_info.checkInfo()
        if (!isChecked) return
        LogUtils.d("carAccessory----->submit partList size is ", partList?.size)
        // All three values must be non-null; if any is missing the submit is skipped without a
        // message.
        partList?.let { list ->
            packageNo?.let { packageNo ->
                view_appointment_install_info.mInfo?.let { info ->
                    presenter?.submitAppointment(list, info, packageNo,capacityType)
                }
            }
        }
    }

    override fun navigateInstallProgress(orderNo: String?) {
        // For example orderNo "A1" builds the /installProgress URL with orderNo=A1 plus the cached
        // vehicleId and vinCode from SoKit.
        orderNo?.let {
            val param = HashMap<String, String>()
            param["orderNo"] = it
            param["vehicleId"] = SoKit.getInstance().vehicleId
            param["vinCode"] = SoKit.getInstance().vin
            val url = RouteUtil.getInstance().buildUrl("/installProgress", param)
            RouteUtil.getInstance().navigate(this@CarAccessoryActivity, url)
        }
        // The booking screen closes whether or not an order number came back.
        onBackPressed()
    }

    override fun getSubtitle(): String = ""

    override fun onClick(v: View?) {
        when (v?.id) {
            // The header icon opens whatever intent is built from headerIconTarget.
            R.id.iv_header_ic -> startActivity(IntentUtils.buildIntent(headerIconTarget))
            R.id.iv_header_back -> onBackPressed()
            R.id.btn_submit -> submitOrder()
        }
    }

    override fun setupHeaderIcon() {
        super.setupHeaderIcon()
        // Shows the header icon after the base class has set it up.
        ivHeaderIcon.visibility = View.VISIBLE
    }
}
