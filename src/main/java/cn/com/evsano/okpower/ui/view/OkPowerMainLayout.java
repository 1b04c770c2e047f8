package cn.com.evsano.okpower.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.common.base.dialog.CommonAlertDialog;
import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.contract.OKPowerMainLayoutContract;
import cn.com.evsano.okpower.data.api.CallChargingRequest;
import cn.com.evsano.okpower.data.api.ServiceEstimateRequest;
import cn.com.evsano.okpower.data.model.OkCurrentOrder;
import cn.com.evsano.okpower.data.model.OkPowerSelectedPacketBean;
import cn.com.evsano.okpower.data.model.OkServiceItem;
import cn.com.evsano.okpower.data.model.OkServiceOption;
import cn.com.evsano.okpower.data.model.ServicePackBean;
import cn.com.evsano.okpower.data.model.ServicePromptData;
import cn.com.evsano.okpower.presenter.OKPowerCallLayoutPresenterImpl;
import cn.com.evsano.okpower.presenter.OkPowerSoRequestHelper;
import cn.com.evsano.okpower.ui.OkPowerCurrentProceedOrderActivity;
import cn.com.evsano.okpower.ui.ParkingActivity;
import cn.com.evsano.okpower.ui.ParkingAddressInfo;
import cn.com.evsano.poi.data.model.LatLng;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The one-key power-up screen's view: map with the car, the address and time panel, the packages and the call button.
 * Its presenter ({@link OKPowerCallLayoutPresenterImpl}) is made when the host starts it with the car's id.
 */
public class OkPowerMainLayout extends FrameLayout implements OKPowerMainLayoutContract.View {
    private final CompositeDisposable clicks = new CompositeDisposable();
    private final List<OkServiceItem> serviceItems = new ArrayList<>();
    private OKPowerCallLayoutPresenterImpl presenter;
    private MapView mapView;
    private OkPowerServiceInfoView serviceInfoView;
    private OkPowerProgressView progressView;
    private ServicePackageAdapter packageAdapter;
    private Button callButton;
    private String vehicleId;
    private boolean gpsPermission;
    private LatLng vehicleLatLng;
    private Marker vehicleMarker;
    private ParkingAddressInfo parkingAddressInfo;
    private OkServiceOption serviceOption;
    private OkPowerSelectedPacketBean selectedPacket;
    private List<OkPowerSelectedPacketBean> availablePackets = new ArrayList<>();
    private Calendar selectedTime;
    private CharSequence remark = "";
    private int state;
    private String errorMessage;
    private String promptMessage;

    public OkPowerMainLayout(Context context) {
        super(context);
    }

    public OkPowerMainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mapView = findViewById(R.id.okpower_map);
        serviceInfoView = findViewById(R.id.okpower_service_info);
        progressView = findViewById(R.id.okpower_progress);
        callButton = findViewById(R.id.okpower_call);
        RecyclerView packages = findViewById(R.id.okpower_packages);
        packages.setLayoutManager(new LinearLayoutManager(getContext()));
        packageAdapter = new ServicePackageAdapter(packages, (button, position) -> selectPack(position));
        packages.setAdapter(packageAdapter);
        getViewTreeObserver().addOnGlobalLayoutListener(new OkPowerMainLayout$3(this));
        clicks.add(serviceInfoView.parkingSelectClicks().subscribe(new OkPowerMainLayout$$Lambda$11(this)));
        clicks.add(serviceInfoView.canNotCallClicks().subscribe(new OkPowerMainLayout$$Lambda$6(this)));
        clicks.add(serviceInfoView.subscribeClicks().subscribe(new OkPowerMainLayout$$Lambda$4(this)));
        clicks.add(serviceInfoView.timeSelectClicks().subscribe(ignored -> new CarPickerRangeDialog(getContext())
                .show(calendar -> new OkPowerMainLayout$$Lambda$42(this).accept(calendar))));
        EditText remarkInput = findViewById(R.id.okpower_remark);
        clicks.add(RxTextView.textChanges(remarkInput).subscribe(new OkPowerMainLayout$$Lambda$39(this)));
        clicks.add(RxView.clicks(callButton).subscribe(ignored -> call()));
        clicks.add(RxView.clicks(findViewById(R.id.okpower_selected_pack)).subscribe(ignored -> onSelectedPackClick()));
    }

    /** Starts the screen for a car: its running order, or else the services at its parking place. */
    public void start(String vehicleId, boolean gpsPermission) {
        this.vehicleId = vehicleId;
        this.gpsPermission = gpsPermission;
        presenter = new OKPowerCallLayoutPresenterImpl(this);
        presenter.tryRecoverOrder();
    }

    public void release() {
        clicks.dispose();
        if (presenter != null) {
            presenter.release();
        }
    }

    public TencentMap getMap() {
        return mapView.getMap();
    }

    void onLocationClick(Object poiText) {
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(new Intent(context, ParkingActivity.class)
                    .putExtra(ParkingActivity.EXTRA_VEHICLE_ID, vehicleId), ParkingActivity.REQUEST_CODE);
        }
    }

    /** A tap on the cannot-call line opens the order that blocks the call, where there is one to look at. */
    void onServiceClick(Object click) {
        if (OkPowerSoRequestHelper.canLook(serviceInfoView.getCanNotCallResulrCode())) {
            OkPowerCurrentProceedOrderActivity.start(getContext(), null, vehicleId);
        }
    }

    /** The subscribe button of a failed instruction: the stored failure message is shown. */
    void onEntrustClick(Object failureMessage) {
        showErrorMessage(failureMessage == null ? null : failureMessage.toString());
    }

    void onInputTextChanged(CharSequence text) {
        remark = text;
    }

    void onTimeSelected(Calendar calendar) {
        selectedTime = calendar;
        serviceInfoView.setSelectTime(android.text.format.DateFormat.format("MM-dd HH:mm", calendar));
        if (presenter != null && selectedPacket != null) {
            presenter.estimateService(new ServiceEstimateRequest(vehicleId, serviceIdOf(firstItem()), packIdOf(selectedPacket),
                    parkingAddressInfo), parkingAddressInfo, false);
        }
    }

    static void onAlertConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void onAlertCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** The result of the parking screen: the address chosen there, for which the services are asked again. */
    public void onParkingChosen(ParkingAddressInfo info) {
        setParkingPoi(info);
        showParkingAddress(info);
        if (presenter != null) {
            presenter.callWithCurrentAddress("");
        }
    }

    private void selectPack(int position) {
        if (presenter != null) {
            presenter.requestBillingService("", false, packageAdapter.getItem(position), null, firstItem(), position);
        }
    }

    private void call() {
        OkServiceItem item = firstItem();
        if (presenter == null || item == null) {
            return;
        }
        presenter.callOneKeyPower(new CallChargingRequest(vehicleId, item.getServiceId(), packIdOf(selectedPacket),
                selectedTime == null ? item.getStartTime() : selectedTime.getTimeInMillis(), item.getEndTime(),
                parkingAddressInfo, remark.toString()));
    }

    private OkServiceItem firstItem() {
        return serviceItems.isEmpty() ? null : serviceItems.get(0);
    }

    private static String serviceIdOf(OkServiceItem item) {
        return item == null ? null : item.getServiceId();
    }

    private static String packIdOf(OkPowerSelectedPacketBean packet) {
        return packet == null || packet.getServicePack() == null ? null : packet.getServicePack().getPackId();
    }

    // -- OKPowerMainLayoutContract.View

    @Override
    public String getVehicleId() {
        return vehicleId;
    }

    @Override
    public LatLng getVehicleLatLng() {
        return vehicleLatLng != null ? vehicleLatLng : parkingAddressInfo != null ? parkingAddressInfo.getLatLng() : new LatLng(0, 0);
    }

    @Override
    public boolean getGPSPermission() {
        return gpsPermission;
    }

    @Override
    public void onGpsPermissionDenied() {
        serviceInfoView.showWeakGps(getContext().getString(R.string.you_can_not_call));
    }

    @Override
    public ParkingAddressInfo getParkingAddressInfo() {
        return parkingAddressInfo;
    }

    @Override
    public void setParkingPoi(ParkingAddressInfo info) {
        parkingAddressInfo = info;
    }

    @Override
    public void showParkingAddress(ParkingAddressInfo info) {
        if (info.isDefault()) {
            return;
        }
        serviceInfoView.setParkingAddress(info.getAddressName(), info.getAddress());
        serviceInfoView.setParkingDetail(null);
    }

    /** The address type sent with the options: none is left out. */
    @Override
    public String getIgnore() {
        return "";
    }

    @Override
    public boolean isPromptAllowed() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void setLocationState(int locationState) {
    }

    @Override
    public void showVehicleMarker(LatLng latLng, int iconRes, boolean animate, int type) {
        vehicleLatLng = latLng;
        com.tencent.tencentmap.mapsdk.maps.model.LatLng position =
                new com.tencent.tencentmap.mapsdk.maps.model.LatLng(latLng.getLatitude(), latLng.getLongitude());
        if (vehicleMarker != null) {
            vehicleMarker.remove();
        }
        vehicleMarker = getMap().addMarker(new MarkerOptions(position)
                .icon(BitmapDescriptorFactory.fromResource(iconRes)).tag(iconRes));
        if (animate) {
            getMap().animateCamera(CameraUpdateFactory.newLatLng(position));
        } else {
            getMap().moveCamera(CameraUpdateFactory.newLatLng(position));
        }
    }

    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
        if (state == 3 || state == 5) {
            serviceInfoView.showCanNotCall(errorMessage, null);
            callButton.setEnabled(false);
        }
    }

    @Override
    public void showStatus(int status, String message) {
        progressView.setVisibility(VISIBLE);
        progressView.setLoadingViewVisibility(status == 0 ? VISIBLE : GONE);
        progressView.setMessage(message);
    }

    @Override
    public void hideLoading() {
        progressView.setVisibility(GONE);
    }

    @Override
    public void hideLoading(int type) {
        hideLoading();
    }

    @Override
    public boolean isLoadingHidden() {
        return progressView.getVisibility() != VISIBLE;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void showErrorMessage(String message) {
        errorMessage = TextUtils.isEmpty(message) ? getContext().getString(R.string.ok_power_network_exception) : message;
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showServiceError(int type, String message, String resultCode) {
        errorMessage = message;
        serviceInfoView.showCanNotCall(message, resultCode);
        callButton.setEnabled(false);
    }

    @Override
    public void showErrorDialog(int type, String message, String resultCode) {
        errorMessage = message;
        serviceInfoView.setCanNotCallResultCode(resultCode);
        CommonAlertDialog dialog = new CommonAlertDialog.Builder(getContext()).setMessage(message)
                .setPositiveButton(R.string.ok_power_confirm, OkPowerMainLayout$$Lambda$33.INSTANCE)
                .setNegativeButton(android.R.string.cancel, OkPowerMainLayout$$Lambda$44.INSTANCE)
                .create();
        dialog.show();
    }

    @Override
    public void showNoPermission(String message) {
        errorMessage = message;
        serviceInfoView.showCanNotCall(message, "no_permission");
        callButton.setEnabled(false);
    }

    @Override
    public void showNoService() {
        serviceInfoView.showNoService();
        callButton.setEnabled(false);
    }

    @Override
    public void showUnavailable(int type, String message) {
        if (type == 1) {
            serviceInfoView.showPeUpdate();
        } else {
            serviceInfoView.showBCity(message, null);
        }
        callButton.setEnabled(false);
    }

    @Override
    public void addServiceItem(OkServiceItem item) {
        serviceItems.add(item);
        callButton.setEnabled(true);
        serviceInfoView.showServiceAddressTime();
        serviceInfoView.setPickTime(item.getStartTime());
        serviceInfoView.setReturnTime(item.getEndTime());
        serviceInfoView.updateDateLabels(item.getStartTime(), item.getEndTime());
    }

    @Override
    public void setUploadPicCredits(int credits) {
        serviceInfoView.setUploadPicCredits(credits);
    }

    @Override
    public void showServiceOption(OkServiceOption option) {
        serviceOption = option;
        serviceInfoView.applyInstruction(option.getInstruction());
        serviceInfoView.setPointReward(option.getUploadPicCredits());
        if (option.getRequestType() == 1 && !serviceItems.isEmpty() && parkingAddressInfo != null) {
            presenter.subscribeAvailableService("", parkingAddressInfo, firstItem(), 0);
        }
    }

    public OkServiceOption getServiceOption() {
        return serviceOption;
    }

    /** The packages for the service: listed with the preselected one checked; a tap on the chosen one opens them all. */
    @Override
    public void showAvailableServices(List<OkPowerSelectedPacketBean> packets, OkServiceItem item, int index) {
        availablePackets = packets;
        List<ServicePackBean> packs = new ArrayList<>();
        int checked = -1;
        for (OkPowerSelectedPacketBean packet : packets) {
            if (packet.getServicePack() != null) {
                if (packet.isSelected()) {
                    checked = packs.size();
                }
                packs.add(packet.getServicePack());
            }
        }
        packageAdapter.setPacks(packs, checked);
        if (checked >= 0) {
            selectPack(checked);
        }
    }

    @Override
    public void showSelectedPacket(OkPowerSelectedPacketBean packet, boolean show) {
        selectedPacket = packet;
        TextView selected = findViewById(R.id.okpower_selected_pack);
        selected.setText(packet == null ? "" : packet.getServicePack() != null ? packet.getServicePack().getVersionName()
                : packet.getSingleService() != null ? packet.getSingleService().getName() : "");
        selected.setVisibility(show && packet != null ? VISIBLE : GONE);
    }

    private void onSelectedPackClick() {
        if (!availablePackets.isEmpty()) {
            new NewSelectedServiceDialog(getContext(), availablePackets, packet -> showSelectedPacket(packet, true)).show();
        }
    }

    public OkPowerSelectedPacketBean getSelectedPacket() {
        return selectedPacket;
    }

    @Override
    public void showOrder(OkCurrentOrder order) {
        presenter.updateOrderState(order.getServiceCode(), order.getOrderStatus());
        presenter.queryOrderStatus(order.getOrderId(), true);
        OkPowerCurrentProceedOrderActivity.start(getContext(), order.getOrderId(), vehicleId);
    }

    @Override
    public Consumer<Boolean> getCallStateConsumer() {
        return callButton::setEnabled;
    }

    @Override
    public void showPromptMessage(ServicePromptData data) {
        promptMessage = data.getPromptText();
    }

    @Override
    public void setMsgChangeTimeCredits(String message) {
    }

    @Override
    public void setMsgChangeOfflinePrompt(String message) {
    }

    @Override
    public void setMsgArtificialCallCharging(String message) {
    }

    @Override
    public void refreshPrompt() {
        if (!TextUtils.isEmpty(promptMessage)) {
            ((TextView) findViewById(R.id.okpower_prompt)).setText(promptMessage);
        }
    }
}
