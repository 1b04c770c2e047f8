/*
 * Collects the address and time for a scooter appointment on a service order, and for the send
 * type also gets the user to agree to a protocol. It then submits everything through the
 * presenter. Views and the presenter are set up first, then the intent extras are read, the labels
 * are chosen by appointment type and the protocol text is requested. The address picker and the
 * time picker report back through onActivityResult, keyed by result code. Picking a new address
 * clears the chosen time, and a successful submit returns result 8201 and closes the screen.
 */
package com.nio.so.maintenance.feature.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nio.so.commonlib.SoKit;
import com.nio.so.commonlib.base.BaseHeaderActivity;
import com.nio.so.commonlib.feature.address.PickAddressActivity;
import com.nio.so.commonlib.utils.NetworkUtils;
import com.nio.so.commonlib.utils.ParamsUtils;
import com.nio.so.commonlib.utils.StringUtils;
import com.nio.so.commonlib.utils.TimeUtils;
import com.nio.so.commonlib.utils.ToastUtils;
import com.nio.so.commonlib.utils.context.CommonUtils;
import com.nio.so.commonlib.view.dialog.BottomConfirmDialog;
import com.nio.so.maintenance.R;
import com.nio.so.maintenance.data.CollectionInfo;
import com.nio.so.maintenance.data.DateRequestParam;
import com.nio.so.maintenance.feature.date.PickTimeActivity;
import com.nio.so.maintenance.feature.service.mvp.IScootertOperateContract;
import com.nio.so.maintenance.feature.service.mvp.ScooterOperatePresenterImp;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the presenter's view: loading, error, protocol and submit callbacks arrive through the
 * contract methods below.
 */
public class SettingScooterActivity extends BaseHeaderActivity implements IScootertOperateContract.View {

    private TextView contactInfoTitle;

    private TextView addressDesc;
    private TextView addressView;
    private TextView timeDesc;
    private TextView timeView;
    private LinearLayout protocolTipLayout;
    private TextView submitView;

    private LinearLayout protocolContainer;
    private CheckBox protocolCheckBox;

    private IScootertOperateContract.Presenter<IScootertOperateContract.View> presenter;

    /**
     * Decimal string of the long "date_and_time" that the time picker returns; it is reset to
     * empty whenever the address changes.
     */
    private String appointmentTime;// 预约时间戳
    /**
     * "1" selects the send wording, the protocol and action type "3"; any other value, including
     * null when the extra is absent, selects the return branch.
     */
    private String appointmentType;// 换车类型
    /**
     * Set from the address picker result and kept raw, so it may be null, unlike the other
     * location fields, which are normalized to empty.
     */
    private String address;// 地址，直接从Intent中获取，用于回显
    private String addressArea;// 详细地址
    private String longitude;// 经度
    private String latitude;// 纬度
    private String cityName;// 城市名

    private String orderNo;// 订单号，从上一界面获取后传递
    /**
     * Filled asynchronously by onProtocolInfoLoaded; while it is empty, tapping the protocol tip
     * refetches the text instead of showing the dialog.
     */
    private String protocolHtml;// 协议内容
    private String orderType;// 订单类型

    /**
     * Passed back to the time picker so it can preselect the previous choice; cleared together
     * with appointmentTime.
     */
    private String selectedDate;// 所选日期，用于回显
    private String selectedTime;// 所选时间，用于回显
    private String timeType;// 时段类型，用于回显

    @Override
    protected int getLayoutId() {
        return R.layout.maintenance_act_set_scooter_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // loadProtocol and submitAppointment both call the presenter, so it must be created and
        // attached before initData runs.
        presenter = new ScooterOperatePresenterImp();
        presenter.attachView(this);

        contactInfoTitle = findViewById(R.id.tv_setting_contact_info_title);

        addressDesc = findViewById(R.id.tv_scooter_address_des);
        addressView = findViewById(R.id.tv_scooter_address);
        timeDesc = findViewById(R.id.tv_scooter_time_des);
        timeView = findViewById(R.id.tv_scooter_time);
        protocolTipLayout = findViewById(R.id.ll_setting_scooter_protocol_tip);
        submitView = findViewById(R.id.tv_scooter_info_submit);

        protocolContainer = findViewById(R.id.ll_setting_scooter_protocol_container);
        protocolCheckBox = findViewById(R.id.cb_setting_scooter_protocol);
    }


    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void initData() {
        super.initData();
        // Each field is assigned only when its extra is present, so a missing extra leaves it
        // null.
        if (getIntent().hasExtra("soOrderNo")) {
            orderNo = getIntent().getStringExtra("soOrderNo");
        }
        if (getIntent().hasExtra("orderType")) {
            orderType = getIntent().getStringExtra("orderType");
        }
        if (getIntent().hasExtra("city_name")) {
            cityName = getIntent().getStringExtra("city_name");
        }
        if (getIntent().hasExtra("scooter_appointment_type")) {
            appointmentType = getIntent().getStringExtra("scooter_appointment_type");
        }

        // Must follow the extra reads, because the labels depend on appointmentType.
        updateLabels();
        loadProtocol();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Back closes the screen without setting a result, so the caller never sees 8201 this way.
        headerBackView.setOnClickListener(this::onBackClick);

        addressView.setOnClickListener(this::onAddressClick);
        timeView.setOnClickListener(this::onTimeClick);
        protocolTipLayout.setOnClickListener(this::onProtocolClick);
        // The listener ties submit enablement to the box, including when the dialog buttons change
        // its state through setChecked.
        protocolCheckBox.setOnCheckedChangeListener(this::onProtocolChecked);
        submitView.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String errMsg) {
        showMessage(errMsg);
    }

    @Override
    public void onProtocolInfoLoaded(CollectionInfo collectionInfo) {
        protocolHtml = collectionInfo.getInsteadCarHtml();
    }

    @Override
    public void onSubmitSuccess() {
        // 8201 tells the caller that the appointment was saved.
        setResult(8201);
        finish();
    }

    private void updateLabels() {
        // The protocol section is shown only for send appointments; the hints set here also serve
        // as the toast text in checkInputs and onTimeClick.
        if ("1".equals(appointmentType)) {
            protocolContainer.setVisibility(View.VISIBLE);
            contactInfoTitle.setText(getString(R.string.maintenance_setting_scooter_send_title));
            addressDesc.setText(getString(R.string.maintenance_setting_scooter_send_address_des));
            addressView.setHint(getString(R.string.maintenance_setting_scooter_send_address_hint));
            timeDesc.setText(getString(R.string.maintenance_setting_scooter_send_time_des));
            timeView.setHint(getString(R.string.maintenance_setting_scooter_send_time_hint));
        } else {
            protocolContainer.setVisibility(View.GONE);
            contactInfoTitle.setText(getString(R.string.maintenance_setting_scooter_return_title));
            addressDesc.setText(getString(R.string.maintenance_setting_scooter_return_address_des));
            addressView.setHint(getString(R.string.maintenance_setting_scooter_return_address_hint));
            timeDesc.setText(getString(R.string.maintenance_setting_scooter_return_time_des));
            timeView.setHint(getString(R.string.maintenance_setting_scooter_return_time_hint));
        }
    }

    /**
     * 获取协议内容
     */
    private void loadProtocol() {
        // Offline, no request is made and protocolHtml stays empty, so a later tap on the protocol
        // tip tries again.
        if (NetworkUtils.isConnected()) {
            Map<String, Object> map = new HashMap<>(1);
            map.put("cityName", cityName);
            map.put("isServiceBagUser", SoKit.getInstance().isServiceBagUser());
            // bindUntilEvent(DESTROY) ties the request to this activity's lifecycle, so it is
            // disposed when the activity is destroyed.
            presenter.queryCollectionInfo(ParamsUtils.buildParams(map), bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            showError(getString(R.string.so_cmn_exception_network_error));
        }
    }

    /**
     * 提交预约信息
     */
    private void submitAppointment() {
        // The loading dialog is shown before the connectivity check, so the offline branch must
        // hide it again itself.
        showLoading();
        if (NetworkUtils.isConnected()) {
            Map<String, Object> map = new HashMap<>(8);
            // Values that were never supplied go out as null, except where the address-picker
            // result has normalized them to empty.
            map.put("soOrderNo", orderNo);
            map.put("cityName", cityName);
            map.put("appointmentType", appointmentType);
            map.put("appointmentTime", appointmentTime);
            map.put("appointmentAddress", address);
            map.put("appointmentAddressArea", addressArea);
            map.put("lat", latitude);
            map.put("lng", longitude);
            presenter.submitScooterInfo(ParamsUtils.buildParams(map), bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            hideLoading();
            showError(getString(R.string.so_cmn_exception_network_error));
        }
    }

    /**
     * 检查是否都有输入
     *
     * @return true ok / false not
     */
    private boolean checkInputs() {
        // Validation reads the displayed text rather than the fields, and the toast reuses the
        // hint, so the message follows the current mode.
        if (TextUtils.isEmpty(addressView.getText().toString().trim())) {
            ToastUtils.show(addressView.getHint().toString());
            return false;
        }

        // Time text is set only by a time-picker result and is cleared by each address change, so
        // a new address forces the time to be picked again.
        if (TextUtils.isEmpty(timeView.getText().toString().trim())) {
            ToastUtils.show(timeView.getHint().toString());
            return false;
        }
        return true;
    }

    /**
     * Builds the JSON context that the time picker receives. Location strings are made non-null,
     * while orderType and orderNo go through as they are. For example, appointmentType "1" yields
     * actionType "3", and anything else yields "4".
     */
    private String buildRequestJson() {
        DateRequestParam param = new DateRequestParam();
        param.setVinCode(SoKit.getInstance().getVinCode());
        param.setVehicleId(SoKit.getInstance().getVehicleId());
        param.setDetailAddress(StringUtils.nullToEmpty(addressArea));
        param.setCityName(CommonUtils.safeString(cityName));
        param.setLat(CommonUtils.safeString(latitude));
        param.setLng(CommonUtils.safeString(longitude));
        param.setOrderType(orderType);
        param.setOrderNo(orderNo);
        if ("1".equals(appointmentType)) {
            param.setActionType("3");
        } else {
            param.setActionType("4");
        }
        return CommonUtils.getGson().toJson(param);
    }

    /**
     * The time picker's request carries the address, so a slot chosen for an earlier address is
     * discarded here.
     */
    private void clearTimeSelection() {
        selectedDate = "";
        selectedTime = "";
        timeType = "";

        appointmentTime = "";
        timeView.setText("");
    }

    // region----------------------------------------------------视图事件回调---------------------------------------------------------------

    /*package*/ final void onBackClick(View view) {
        finish();
    }

    /*package*/ final void onAddressClick(View view) {
        Intent intent = new Intent(this, PickAddressActivity.class);
        intent.putExtra("pickCityType", 3);
        intent.putExtra("nonEditable", false);
        // The city extra is sent only when a city is already known.
        if (!TextUtils.isEmpty(cityName)) {
            intent.putExtra("city_name", cityName);
        }
        intent.putExtra("address", addressView.getText());
        // The request code 4097 is not checked in onActivityResult, which dispatches on the result
        // code instead.
        startActivityForResult(intent, 4097);
    }

    /*package*/ final void onProtocolClick(View view) {
        showProtocolDialog();
    }

    /*package*/ final void onProtocolAgree(BottomConfirmDialog bottomConfirmDialog, View view) {
        // Sets both the box and the button explicitly, so they agree even when the box was already
        // checked and its listener does not fire.
        protocolCheckBox.setChecked(true);
        submitView.setEnabled(true);
        bottomConfirmDialog.dismissDialog();
    }

    /*package*/ final void onProtocolDisagree(BottomConfirmDialog bottomConfirmDialog, View view) {
        protocolCheckBox.setChecked(false);
        submitView.setEnabled(false);
        bottomConfirmDialog.dismissDialog();
    }

    /*package*/ final void onProtocolChecked(CompoundButton buttonView, boolean isChecked) {
        submitView.setEnabled(isChecked);
    }

    private void showProtocolDialog() {
        // While the text has not loaded, a tap only starts a fetch; the user must tap again once
        // it arrives.
        if (TextUtils.isEmpty(protocolHtml)) {
            loadProtocol();
        } else {
            // setCancelable(false) means the dialog closes only through agree or disagree, each of
            // which dismisses it.
            new BottomConfirmDialog.Builder(this)
                    .setTitle(getString(R.string.maintenance_setting_scooter_protocol))
                    .setContent(StringUtils.nullToEmpty(protocolHtml))
                    .setOptions(true, false)
                    .setNegativeButton(R.string.maintenance_dialog_against,
                            this::onProtocolDisagree)
                    .setPositiveButton(R.string.maintenance_dialog_aggress,
                            this::onProtocolAgree)
                    .setCancelable(false)
                    .build()
                    .showDialog();
        }
    }

    /*package*/ final void onTimeClick(View view) {
        // Time needs an address first, because buildRequestJson sends the picked location to the
        // time picker.
        if (TextUtils.isEmpty(addressView.getText().toString().trim())) {
            ToastUtils.show(addressView.getHint().toString());
            return;
        }

        Intent intent = new Intent(this, PickTimeActivity.class);
        intent.putExtra("selected_date", selectedDate);
        intent.putExtra("selected_time", selectedTime);
        intent.putExtra("time_type", timeType);
        intent.putExtra("json_params", buildRequestJson());
        startActivityForResult(intent, 4103);
    }

    /*package*/ final void onSubmitClick(View view) {
        if (checkInputs()) {
            submitAppointment();
        }
    }

    // endregion

    // region----------------------------------------------------视图状态回调---------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, such as when a picker is left without a result, changes nothing. Result 8193
        // carries an address and 8199 carries a time.
        if (data != null) {
            switch (resultCode) {
                case 8193: {
                    // Location strings are normalized to empty so that buildRequestJson never sees
                    // null.
                    longitude = StringUtils.nullToEmpty(data.getStringExtra("longitude"));
                    latitude = StringUtils.nullToEmpty(data.getStringExtra("latitude"));
                    cityName = StringUtils.nullToEmpty(data.getStringExtra("city_name"));
                    addressArea = StringUtils.nullToEmpty(data.getStringExtra("carAddressArea"));
                    // Only the raw address is kept unnormalized; the text view still gets an empty
                    // string in its place.
                    address = data.getStringExtra("address");
                    addressView.setText(StringUtils.nullToEmpty(address));

                    clearTimeSelection();
                    break;
                }
                case 8199: {
                    selectedDate = data.getStringExtra("selected_date");
                    selectedTime = data.getStringExtra("selected_time");
                    timeType = data.getStringExtra("time_type");

                    // A missing extra defaults to 0, which is then formatted and stored as "0".
                    long dateAndTime = data.getLongExtra("date_and_time", 0);
                    timeView.setText(TimeUtils.format(dateAndTime, "MM月dd日 HH:mm"));
                    // String concatenation gives the decimal form, for example 12345 becomes
                    // "12345".
                    appointmentTime = dateAndTime + "";
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    protected void initHeader() {
        super.initHeader();
    }

    // endregion
}
