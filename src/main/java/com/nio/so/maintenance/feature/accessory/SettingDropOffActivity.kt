/*
 * Collects a vehicle return address and return time for a service order, submits them, and hands
 * them back to the screen that opened it. The order number, order type, action type, city name and
 * city code come from the launching intent. Picking an address stores the location fields and
 * builds a JSON request string. That string is forwarded to the time picker, which opens only once
 * the address field shows text. Submitting checks both fields, highlights the first empty one in
 * red, then posts the stored values through the presenter. finishWithResult, an override from the
 * view contract, returns the same values with result code 8208 and closes the screen.
 */
package com.nio.so.maintenance.feature.accessory

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.nio.so.commonlib.SoKit
import com.nio.so.commonlib.base.BaseHeaderActivity
import com.nio.so.commonlib.feature.address.PickAddressActivity
import com.nio.so.commonlib.utils.LogUtils
import com.nio.so.commonlib.utils.NetworkUtils
import com.nio.so.commonlib.utils.ParamsUtils
import com.nio.so.commonlib.utils.StringUtils
import com.nio.so.commonlib.utils.TimeUtils
import com.nio.so.commonlib.utils.ToastUtils
import com.nio.so.commonlib.utils.context.CommonUtils
import com.nio.so.maintenance.R
import com.nio.so.maintenance.data.DateRequestParam
import com.nio.so.maintenance.feature.accessory.mvp.DropOffPresenterImpl
import com.nio.so.maintenance.feature.accessory.mvp.IDropOffSettingContract
import com.nio.so.maintenance.feature.date.PickTimeActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.android.synthetic.main.maintenance_act_drop_off_info.*

class SettingDropOffActivity : BaseHeaderActivity(),
    View.OnClickListener, IDropOffSettingContract.IViewSuccess {

    // Created in initPresenter and used only through safe calls, so a submit made while it is
    // still null sends nothing.
    private var presenter: IDropOffSettingContract.IDropOffPresenter<SettingDropOffActivity>? = null
    // These three time fields hold the last selection from the time picker and are passed back
    // into it each time it is reopened.
    private var selectedDate: String? = null
    private var selectedTime: String? = null
    private var timeType: String? = null
    private var address: String? = null
    // Set in setAddressResult. Before the first address pick it is null, and openTimePicker's
    // address check keeps the picker closed while the address text is blank.
    private var jsonParams: String? = null
    // The empty defaults survive when the launching intent lacks the extra, and they go unchanged
    // into both the request JSON and the submit map.
    private var orderType = ""
    private var actionType = ""
    private var soOrderNo = ""
    private var returnAddress: String? = null
    private var returnLng: String? = null
    private var returnLat: String? = null
    private var returnAddressArea: String? = null
    // Epoch milliseconds from the time picker kept as decimal text. A missing extra gives "0".
    private var returnDate: String? = null
    // Comes only from the intent. An address pick updates cityName but never changes this.
    private var cityCode = ""
    private var cityName: String? = null

    override fun setLoadStatus(status: Int) {
        layout_load_data.setStatus(status)
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        presenter = DropOffPresenterImpl(this)
    }

    override fun getTitleText(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.maintenance_act_drop_off_info
    }

    // Each key is read only when present, so the defaults above are kept for any extra the caller
    // leaves out.
    override fun readIntentExtras() {
        super.readIntentExtras()
        if (intent.hasExtra("soOrderNo")) {
            soOrderNo = intent.getStringExtra("soOrderNo")
        }
        if (intent.hasExtra("orderType")) {
            orderType = intent.getStringExtra("orderType")
        }
        if (intent.hasExtra("actionType")) {
            actionType = intent.getStringExtra("actionType")
        }
        if (intent.hasExtra("cityName")) {
            cityName = intent.getStringExtra("cityName")
        }
        if (intent.hasExtra("cityCode")) {
            cityCode = intent.getStringExtra("cityCode")
        }
    }

    override fun bindClickListeners() {
        super.bindClickListeners()
        ivHeaderBack.setOnClickListener(this)
        ll_input_address.setOnClickListener(this)
        ll_input_time.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        setLoadStatus(status = 11)
    }

    override fun showProgress() {
        showLoading()
    }

    override fun hideProgress() {
        hideLoading()
    }

    override fun showMessage(message: String) {
        ToastUtils.show(message)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A null view matches no branch but is still passed to the click tracker below.
        when (v?.id) {
            R.id.iv_header_back -> onBackPressed()
            R.id.ll_input_address -> openAddressPicker()
            R.id.ll_input_time -> openTimePicker()
            R.id.tv_submit -> validateAndSubmit()
        }
        // Runs after the dispatch, so every click is tracked, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun openTimePicker() {
        // Trimming makes an address made only of whitespace count as empty.
        val address = tv_vehicles_address.text
        if (TextUtils.isEmpty(address.trim())) {
            showAddressError()
            return
        }
        val intent = Intent(this@SettingDropOffActivity, PickTimeActivity::class.java)
        intent.putExtra("selected_date", selectedDate)
        intent.putExtra("selected_time", selectedTime)
        intent.putExtra("time_type", timeType)
        intent.putExtra("json_params", jsonParams)
        // request code for picking the return time
        startActivityForResult(
            intent,
            4103
        )
    }

    private fun openAddressPicker() {
        val intent = Intent(
            this@SettingDropOffActivity,
            PickAddressActivity::class.java
        )
        intent.putExtra("pickCityType", 6)
        intent.putExtra("nonEditable", false)
        intent.putExtra("city_name", cityName)
        // Sends the last picked address, which is null before the first pick.
        intent.putExtra("address", address)
        // request code for picking the return address
        startActivityForResult(intent, 4097)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A pick that returns no data leaves all previously stored values untouched.
        if (data == null) return
        // dispatched on the result codes set by the address and time pickers
        when (resultCode) {
            8193 -> {
                setAddressResult(data)
            }

            8199 -> {
                setTimeResult(data)
            }
        }
    }

    private fun setTimeResult(data: Intent) {
        selectedDate = data.getStringExtra("selected_date")
        selectedTime = data.getStringExtra("selected_time")
        timeType = data.getStringExtra("time_type")
        // Defaults to 0 when the picker sends no timestamp.
        val dateAndTime = data.getLongExtra("date_and_time", 0)
        returnDate = dateAndTime.toString() + ""
        // Formats the milliseconds with a month, day, hour and minute pattern for display.
        tv_vehicles_time.text = TimeUtils.formatTime(dateAndTime, "MM\u6708dd\u65e5 HH:mm")
        view_line_two.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.so_grey_dddddd
            )
        )
        view_line_two.setBackgroundResource(
            R.color.so_grey_50_c3c3c3
        )
    }

    private fun setAddressResult(data: Intent) {
        address = StringUtils.isEmptyValue(data.getStringExtra("address"))
        tv_vehicles_address.text = address
        view_line_one.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.so_grey_dddddd
            )
        )
        // The submit map and the returned result both read from returnAddress, not from the text
        // view.
        returnAddress = address
        cityName = StringUtils.isEmptyValue(data.getStringExtra("city_name"))
        returnLng = StringUtils.isEmptyValue(data.getStringExtra("longitude"))
        returnLat = StringUtils.isEmptyValue(data.getStringExtra("latitude"))
        returnAddressArea = StringUtils.isEmptyValue(data.getStringExtra("carAddressArea"))
        // Rebuilt on every address pick, so the time picker always receives the most recent
        // location.
        jsonParams =
            buildRequestJson(returnAddressArea!!, cityName!!, returnLat!!, returnLng!!)
        view_line_one.setBackgroundResource(
            R.color.so_grey_50_c3c3c3
        )
    }

    private fun validateAndSubmit() {
        // The address is checked first. If it is empty, the method returns before the time
        // underline is touched, so only the first empty field turns red.
        if (checkEmptyAndHighlight(tv_vehicles_address.text.toString(), R.id.view_line_one)) {
            LogUtils.log("time or address is null")
            return
        }
        if (checkEmptyAndHighlight(tv_vehicles_time.text.toString(), R.id.view_line_two)) {
            LogUtils.log("time or address is null")
            return
        }
        submitReturnInfo()
    }

    // Returns true when the value is empty. A non-empty value resets the underline to grey, which
    // clears any earlier red highlight.
    private fun checkEmptyAndHighlight(value: String, lineViewId: Int): Boolean {
        val isEmpty = StringUtils.isEmpty(value)
        findViewById<View>(lineViewId).setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (isEmpty) R.color.so_text_warn_red else R.color.so_grey_dddddd
            )
        )
        return isEmpty
    }

    private fun showAddressError() {
        ToastUtils.show(getString(R.string.maintenance_return_car_address_hint))
        // Uses the same red underline that checkEmptyAndHighlight applies. Only the next address
        // pick repaints it.
        view_line_one.setBackgroundResource(R.color.so_text_warn_red)
    }

    // Serializes a DateRequestParam that combines the vehicle identifiers from SoKit, the picked
    // location, and the order fields read from the intent.
    private fun buildRequestJson(areaAddress: String, city: String, lat: String, lng: String): String {
        return CommonUtils.getGson().toJson(
            DateRequestParam().also { param ->
                param.vinCode = SoKit.getInstance().getVinCode()
                param.vehicleId = SoKit.getInstance().getVehicleId()
                param.detailAddress = CommonUtils.nullToEmpty(areaAddress)
                param.cityName = CommonUtils.nullToEmpty(city)
                param.lat = CommonUtils.nullToEmpty(lat)
                param.lng = CommonUtils.nullToEmpty(lng)
                param.actionType = actionType
                param.orderType = orderType
                param.orderNo = soOrderNo
            }
        )
    }

    private fun submitReturnInfo() {
        // When offline, shows a toast and sends no request, so the screen stays open with its
        // values intact.
        if (!NetworkUtils.isConnected()) {
            showMessage(getString(R.string.so_cmn_exception_network_error))
            return
        }
        // A capacity of 7 matches the seven keys put below.
        val hashMap = HashMap<String, String>(7).also { map ->
            map["soOrderNo"] = soOrderNo
            map["returnDate"] = StringUtils.isEmptyValue(returnDate)
            map["returnAddress"] = StringUtils.isEmptyValue(returnAddress)
            map["returnAddressArea"] = StringUtils.isEmptyValue(returnAddressArea)
            map["lat"] = StringUtils.isEmptyValue(returnLat)
            map["lng"] = StringUtils.isEmptyValue(returnLng)
            map["cityCode"] = cityCode
        }
        // The request is tied to the activity lifecycle through bindToLifecycle.
        presenter?.updateSendCarInfo(ParamsUtils.getRequestBody(hashMap), this.bindToLifecycle())
    }

    // Uses the same keys as the submit map, minus soOrderNo, so the caller gets exactly what was
    // sent.
    override fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("returnDate", StringUtils.isEmptyValue(returnDate))
        intent.putExtra("returnAddress", StringUtils.isEmptyValue(returnAddress))
        intent.putExtra("returnAddressArea", StringUtils.isEmptyValue(returnAddressArea))
        intent.putExtra("lat", StringUtils.isEmptyValue(returnLat))
        intent.putExtra("lng", StringUtils.isEmptyValue(returnLng))
        intent.putExtra("cityCode", cityCode)
        // The caller must check for result code 8208 to read these extras.
        setResult(
            8208,
            intent
        )
        finish()
    }
}
