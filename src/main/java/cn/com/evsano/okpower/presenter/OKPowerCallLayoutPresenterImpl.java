/*
 * Drives the one-key power-call screen. It locates the vehicle and turns that position into a
 * parking address. It then asks the server for service options, service packs, estimates and
 * prompts, places the power call and restores an order in progress, passing each result to the
 * view. The main path runs tryRecoverOrder → queryCurrentOrder, then, on a recovered order or an
 * OrderCompleteException, loadServiceOptions → buildServiceOptionsStream → locatePoi →
 * fetchOptionsForAddress, with results handed to requestHelper's observers. Subscriptions
 * registered through addDisposable share one CompositeDisposable with requestHelper. release()
 * disposes that composite and clears view, so many callbacks test view for null before touching
 * it.
 */
package cn.com.evsano.okpower.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.base.utils.ResUtils;
import cn.com.evsano.data.api.exceptions.ServiceException;
import cn.com.evsano.data.api.rx2.ExceptionObserver;
import cn.com.evsano.data.api.rx2.Rx2Helper;
import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.contract.OKPowerMainLayoutContract;
import cn.com.evsano.okpower.data.api.CallChargingRequest;
import cn.com.evsano.okpower.data.api.OkPowerApi;
import cn.com.evsano.okpower.data.api.ServiceAvalRequest;
import cn.com.evsano.okpower.data.api.ServiceEstimateRequest;
import cn.com.evsano.okpower.data.api.ServiceOptionRequest;
import cn.com.evsano.okpower.data.model.AvalServicePackBean;
import cn.com.evsano.okpower.data.model.OkCurrentOrder;
import cn.com.evsano.okpower.data.model.OkOrders;
import cn.com.evsano.okpower.data.model.OkPowerSelectedPacketBean;
import cn.com.evsano.okpower.data.model.OkServiceItem;
import cn.com.evsano.okpower.data.model.OkServiceOption;
import cn.com.evsano.okpower.data.model.ServicePackBean;
import cn.com.evsano.okpower.data.model.ServicePackListBean;
import cn.com.evsano.okpower.data.model.ServicePromptData;
import cn.com.evsano.okpower.data.model.SingleService;
import cn.com.evsano.okpower.ui.OkPowerServicePromptActivity;
import cn.com.evsano.okpower.ui.ParkingAddressInfo;
import cn.com.evsano.poi.data.api.CoordinateRequest;
import cn.com.evsano.poi.data.api.LoveCarApi;
import cn.com.evsano.poi.data.model.EntityLocation;
import cn.com.evsano.poi.data.model.EntityLocations;
import cn.com.evsano.poi.data.model.LatLng;
import cn.com.evsano.poi.data.model.OkPowerPoi;
import cn.com.evsano.poi.data.model.PoiData;
import cn.com.evsano.poi.data.model.PoiRequest;

import com.google.gson.Gson;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * 加电业务主界面逻辑处理
 */

public class OKPowerCallLayoutPresenterImpl implements
        OKPowerMainLayoutContract.Presenter {
    /**
     * Set by the constructor and cleared by release(). Callbacks that may fire after release
     * compare it to null before calling into the screen.
     */
    private OKPowerMainLayoutContract.View view;
    /**
     * Holds the subscriptions passed to addDisposable. After release() it is null, so
     * addDisposable then skips any further subscriptions instead of adding them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Receives the view, this presenter and the same composite at construction. It supplies the
     * subscribe consumer, the per-notification observer and the final observer that
     * subscribeServiceOptions and loadServiceOptions both attach.
     */
    private final RequestHelper<OkServiceOption> requestHelper;
    private PublishSubject<Boolean> firstFlagSubject = PublishSubject.create();
    private PublishSubject<Boolean> secondFlagSubject = PublishSubject.create();


    public OKPowerCallLayoutPresenterImpl(OKPowerMainLayoutContract.View view) {
        this.view = view;
        this.requestHelper = new OkPowerSoRequestHelper(this.view, this, disposables);
    }

    @Override
    public void subscribeServiceOptions(ParkingAddressInfo address, String type, String vehicleId) {
        // The vehicleId argument travels on as the request code and also keys the helper's
        // subscribe consumer. doOnEach runs the helper's success observer for every notification,
        // errors included, before doOnError hides the loading view and the helper's error observer
        // receives the failure.
        fetchServiceOptions(address, type, vehicleId)
                .doOnSubscribe(requestHelper.getDisposableConsumer(vehicleId))
                .doOnEach(requestHelper.getSuccessObserver())
                .doOnError(this::onSubscribeError)
                .subscribe(requestHelper.getErrorObserver());
    }

    @Override
    public void subscribeAvailableService(String requestCode, ParkingAddressInfo info, OkServiceItem okServiceItem, int index) {
        // The location fields and the request code always come from the address info. The
        // service-specific fields below are added only when a concrete service item is given.
        ServiceAvalRequest.Builder builder = ServiceAvalRequest.builder()
                .cityCode(info.getCityCode())
                .longitude(info.getLongitude())
                .latitude(info.getLatitude())
                .addressName(info.getAddressName())
                .areaCode(info.getAreaCode())
                .requestCode(requestCode);
        if (okServiceItem != null) {
            // The numeric service id becomes a string by concatenation, for example 12 → "12".
            builder.serviceId(okServiceItem.getServiceId() + "")
                    .serviceType(okServiceItem.getServiceType())
                    .billType(okServiceItem.getBillType())
                    .startTime(okServiceItem.getStartTime())
                    .endTime(okServiceItem.getEndTime());
        }
        // A non-empty response is flattened by toSelectedPackets and shown together with the item
        // and index that the caller passed in, so the view can tell which entry the list belongs
        // to.
        OkPowerApi.getAvailableServices(builder.build())
                .compose(Rx2Helper.applySchedulers())
                .compose(Rx2Helper.handleResult())
                .subscribe(new ExceptionObserver<AvalServicePackBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets release() cancel it if the screen
                        // closes first.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AvalServicePackBean avalServiceBean) {
                        if (view == null || avalServiceBean == null)
                            return;
                        view.showAvailableServices(toSelectedPackets(avalServiceBean), okServiceItem, index);
                    }

                    @Override
                    public void onServiceError(int errorCode, String resultCode, String errorMsg, BaseModel<?> baseModel) {

                    }

                    @Override
                    public void onOtherError(Throwable e) {

                    }
                });
    }

    /**
     * Adds the subscription to the composite and shows status 0 with an empty request code. It is
     * the shared start-of-request step for the call, estimate and recovery flows.
     */
    private void trackDisposable(Disposable disposable) {
        showStatusWithDisposable(disposable, "");
    }

    /**
     * Tells the view whether a power call may be placed now. Any exception thrown by the view's
     * consumer is caught here and not rethrown, so the Rx callbacks that call this keep running.
     */
    private void acceptCallState(boolean isPosit) {
        if (view == null) return;
        try {
            view.getCallStateConsumer().accept(isPosit);
        } catch (Exception e) {

        }
    }


    /**
     * view must be set when this runs, because the vehicle id is read while the request is built,
     * before any subscription exists.
     */
    public void queryOrders() {
        OkPowerApi.getOrders(view.getVehicleId(), 0, 20)
                .compose(Rx2Helper.handleResult())
                .compose(Rx2Helper.applySchedulers())
                .subscribe(new ExceptionObserver<OkOrders>() {

                    @Override
                    public void onServiceError(int errorCode, String s, String message, BaseModel<?> baseModel) {

                    }

                    @Override
                    public void onOtherError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(OkOrders okOrders) {
                        handleOrders(okOrders);
                    }

                    public void handleOrders(OkOrders okOrders) {
                        okOrders.getOrders();
                        if (view == null) {
                        }
                    }
                });
    }


    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a prompt without text never reaches
     * the view.
     */
    private void showServicePrompt(ServicePromptData servicePromptData) {

        if (TextUtils.isEmpty(servicePromptData.getPromptText())) {
            return;
        }
        view.showPromptMessage(servicePromptData);
    }

    /**
     * Places the vehicle marker. A null location or one at (0, 0) is replaced by
     * getDefaultLocation before the marker is drawn, and location state 1 is set each time.
     */
    private void showLocation(LatLng location, boolean isAnimation) {
        if (view != null) {
            LatLng target;
            if (isZeroLocation(location)) {
                // 没有有效经纬度时使用默认位置
                target = getDefaultLocation();
            } else {
                target = location;
            }

            view.setLocationState(1);

            view.showVehicleMarker(target, R.drawable.vehicle_location, isAnimation, 1);
        }
    }


    /**
     * 位置为空或经纬度均为 0 时返回 true
     */
    public boolean isZeroLocation(LatLng location) {
        // Both coordinates must be zero for a non-null location to count. For example, (0, 5)
        // returns false and (0, 0) returns true.
        return location == null || (location.getLatitude() == 0 && location.getLongitude() == 0);
    }

    /**
     * Returns the vehicle's resolved POI, or an empty source when it cannot be found. Callers such
     * as buildServiceOptionsStream therefore see either one POI or a plain completion with no
     * items.
     */
    public Observable<OkPowerPoi> locatePoi() {
        if (view != null && !view.getGPSPermission()) {
            // 车辆没有定位权限
            ParkingAddressInfo lastVehicleAddress = view.getParkingAddressInfo();
            // The previous address is read before this line because setParkingPoi replaces it with
            // the default address. Its area code is still needed for the prompt lookup below.
            view.setParkingPoi(new ParkingAddressInfo(true));
            view.onGpsPermissionDenied();
            if (lastVehicleAddress != null && !TextUtils.isEmpty(lastVehicleAddress.getAreaCode())) {
                tryPopServicePrompt2(lastVehicleAddress.getAreaCode());
            }
            Timber.d("one_key_power -->  requestVehiclePoiInfo() 车辆没有定位权限 。");
            return ResultMapHelper.empty();
        } else {
            // Without an error, the chain runs: location list → first non-zero LatLng → animated
            // marker → reverse geocode → OkPowerPoi → prompt lookup by area code → nearby
            // order-history search. doOnError sits before resolveAroundHistory, so it reacts only
            // to failures upstream of it. onErrorResumeNext then turns any error, including one
            // from the history search, into an empty completion.
            return LoveCarApi.getVehicleLocations(CoordinateRequest.builder().vehicleId(view.getVehicleId()).build())
                    .compose(Rx2Helper.applySchedulers())
                    .compose(ResultMapHelper.mapResult(ResultMapHelper.empty()))
                    .flatMap(this::resolveVehicleLocation)
                    .doOnNext(this::refreshVehicleLocation)
                    .flatMap(this::resolvePoi)
                    .map(ResultMapHelper::toOkPowerPoi)
                    .doOnNext(this::handlePoi)
                    .doOnError(this::fallbackToShanghai)
                    .flatMap(this::resolveAroundHistory)
                    .onErrorResumeNext(OKPowerCallLayoutPresenterImpl::emptyOnError);
        }
    }

    /**
     * Ignores the throwable and completes without items, keeping locatePoi from signalling an
     * error to its subscriber.
     */
    static final ObservableSource<OkPowerPoi> emptyOnError(Throwable throwable) throws Exception {
        return ResultMapHelper.empty();
    }

    /**
     * Uses the POI's area code as the request code for the prompt lookup. A null POI triggers no
     * lookup.
     */
    final void handlePoi(OkPowerPoi poi) throws Exception {
        if (poi == null) {
            return;
        }
        tryPopServicePrompt2(poi.getAreaCode());
    }


    /**
     * Sends the availability check with a lead time of 0 ms. sendCallRequest itself returns early
     * for zero-coordinate or default addresses.
     */
    final void onParkingAddressReady(ParkingAddressInfo info) throws Exception {

        sendCallRequest(info, 0L);
    }

    /**
     * Applies the same zero-location and default-address guard as sendCallRequest.
     * view.getIgnore() is used as the address type, so view must be set when this runs.
     */
    final ObservableSource<OkServiceOption> fetchOptionsForAddress(String requestCode, ParkingAddressInfo info) throws Exception {
        if (!isZeroLocation(info.getLatLng()) && !info.isDefault()) {
            return fetchServiceOptions(info, view.getIgnore(), requestCode);
        }
        return ResultMapHelper.empty();
    }


    /**
     * This adapter and the next three let locatePoi use method references whose signatures fit
     * flatMap and doOnNext.
     */
    final ObservableSource<OkPowerPoi> resolveAroundHistory(OkPowerPoi poi) {
        return searchAroundHistory(poi);
    }

    final ObservableSource<PoiData> resolvePoi(LatLng location) {
        return queryPoi2(location);
    }

    final void refreshVehicleLocation(LatLng location) {
        showLocationAnimated(location);
    }

    final ObservableSource<LatLng> resolveVehicleLocation(EntityLocations locations) {
        return getVehicleLocation(locations);
    }

    private void showLocationAnimated(LatLng location) {
        showLocation(location, true);
    }

    /**
     * Registers the subscription first, then shows status 0 with the given request code, but only
     * when a view is attached.
     */
    private void showStatusWithDisposable(Disposable disposable, String vRequestCode) {
        addDisposable(disposable);
        if (view != null)
            view.showStatus(0, vRequestCode);
    }

    /**
     * The null check covers calls that arrive after release() has cleared the composite.
     */
    private void addDisposable(Disposable disposable) {
        if (disposables != null) {
            disposables.add(disposable);
        }
    }


    /**
     * 查询车辆附近的历史下单地址，没有结果时返回原 poi
     */
    private ObservableSource<OkPowerPoi> searchAroundHistory(OkPowerPoi poi) {
        Timber.d("one_key_power -->  searchFirstAroundHistory() 获取车辆位置，100米范围内有没有历史下单地址");

        // A getter that throws leaves its coordinate null instead of failing the stream, and the
        // history request is still sent with the null value.
        Double lat = null;
        Double lon = null;
        try {
            lat = poi.getLatitude();
        } catch (Exception e) {

        }

        try {
            lon = poi.getLongitude();
        } catch (Exception e) {

        }


        // The untouched poi is handed to mapResult as its fallback source. The vehicle id is read
        // from view while the chain is built.
        return OkPowerApi.searchAroundHistory(ServiceOptionRequest.builder()
                .vehicleId(view.getVehicleId())
                .latitude(lat)
                .longitude(lon)
                .poiCode(poi.getPoiCode())
                .build())
                .compose(Rx2Helper.applySchedulers())
                .compose(ResultMapHelper.mapResult(Observable.just(poi)));
    }

    /**
     * Runs as a side effect of an upstream failure in locatePoi. It stores and shows the default
     * address and animates the marker to the default location. The error itself keeps flowing and
     * is later replaced by an empty completion.
     */
    final void fallbackToShanghai(Throwable e) throws Exception {
        Timber.d("one_key_power -->  requestVehiclePoiInfo() 获取车辆位置信息失败，默认上海 。");
        ParkingAddressInfo defaultAddressInfo = new ParkingAddressInfo(true);
        view.setParkingPoi(defaultAddressInfo);

        showLocationAnimated(getDefaultLocation());
        view.showParkingAddress(defaultAddressInfo);
    }

    private ObservableSource<LatLng> getVehicleLocation(EntityLocations locations) {
        Timber.d("one_key_power -->  getVehicleLocation() 获取车辆位置信息。");

        // Each early return below yields an empty source: no locations, no first entry, a first
        // entry without LatLng, or coordinates at (0, 0). Only a real position reaches resolvePoi.
        if (locations.isEmpty()) return ResultMapHelper.empty();

        EntityLocation entityLocation = locations.getFirstLocation();

        if (entityLocation == null || entityLocation.getLatLng() == null)
            return ResultMapHelper.empty();

        LatLng location = entityLocation.getLatLng();


        if (isZeroLocation(location)) {
            return ResultMapHelper.empty();
        }
        return Observable.just(location);
    }

    /**
     * 经纬度为 0 时返回默认的 PoiData，否则对车辆位置进行反编码
     */
    private ObservableSource<PoiData> queryPoi2(LatLng location) {
        // A position at (0, 0) skips the network. It yields a PoiData parsed by Gson from inline
        // JSON whose poi coordinates are both 0.
        if (location.getLatitude() == 0 && location.getLongitude() == 0) {
            Timber.d("one_key_power -->  queryPoi() 获取车辆位置信息。经纬度为0，按照默认经纬度处理");
            String mockPoiData = "{\n" +
                    "    \"poi\": {\n" +
                    "        \"poi_latitude\": 0,\n" +
                    "        \"poi_longitude\": 0\n" +
                    "    }\n" +
                    "}";
            return Observable.just(new Gson().fromJson(mockPoiData, PoiData.class));
        }

        Timber.d("one_key_power -->  queryPoi() 获取车辆位置信息。地理位置反编码");

        // The API result goes through mapResult with an empty source as its fallback.
        return LoveCarApi.reverseGeocode(PoiRequest.builder().latLng(location).build())
                .compose(Rx2Helper.applySchedulers())
                .compose(ResultMapHelper.mapResult(ResultMapHelper.empty()));
    }

    /**
     * The request is built with a lead time of 0 and the given address type. The coordinates come
     * from the view's vehicle position, not from the parking address.
     */
    public Observable<OkServiceOption> fetchServiceOptions(ParkingAddressInfo parkingAddressInfo, String addressType, String requestCode) {
        ServiceOptionRequest request = buildOptionRequest(parkingAddressInfo, addressType, 0);
        return OkPowerApi.getServiceOptions(request)
                .compose(Rx2Helper.applySchedulers())
                .compose(Rx2Helper.handleResult());
    }

    /**
     * serviceAheadOfTime is in milliseconds and is sent as whole seconds in text. TimeUnit
     * truncates, so 90000 becomes "90" and 1500 becomes "1".
     */
    private ServiceOptionRequest buildOptionRequest(ParkingAddressInfo parkingAddressInfo, String addressType, long serviceAheadOfTime) {
        LatLng location = view.getVehicleLatLng();
        return ServiceOptionRequest.builder()
                .vehicleId(view.getVehicleId())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .aheadTime(TimeUnit.MILLISECONDS.toSeconds(serviceAheadOfTime) + "")
                .parkingAddress(parkingAddressInfo)
                .addressType(addressType)
                .build();
    }

    /**
     * Disposes every tracked request and then drops both references. Later addDisposable calls are
     * skipped and callbacks see a null view.
     */
    @Override
    public void release() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        view = null;
    }


    @Override
    public void requestServiceOptions(String requestCode, boolean isAuto) {
        // Delegates with no pack, single service or service item, so the bill type sent becomes
        // "".
        requestServiceItems(requestCode, isAuto, null, null, null);
    }

    @Override
    public void requestServiceItems(String requestCode, boolean isAuto, ServicePackBean servicePackBean, SingleService singleService, OkServiceItem okServiceItem) {
        // Passes index 0, so the first converted packet is the one shown.
        requestBillingService(requestCode, isAuto, servicePackBean, singleService, okServiceItem, 0);
    }

    static final void logArrearsCheckError(Throwable e) throws Exception {
        Timber.d("one_key_power --->  检查是否欠费出错。error msg = %s ", e.getMessage());
    }

    @Override
    public void requestBillingService(String requestCode, boolean isAuto, ServicePackBean servicePackBean, SingleService singleService, OkServiceItem goodsByServiceItem, int index) {
        // A pack's bill type wins over a single service's, and "" is used when both are null. For
        // example, with a null pack and a single service billed "X", the bill type is "X".
        String serviceType = servicePackBean == null ? (singleService == null ? "" : singleService.getBillType()) : servicePackBean.getBillType();

        OkPowerApi.getServicePacks(requestCode, serviceType, goodsByServiceItem)
                .compose(Rx2Helper.handleResult())
                .compose(Rx2Helper.applySchedulers())
                .doOnError(OKPowerCallLayoutPresenterImpl::logArrearsCheckError)
                .subscribe(new ExceptionObserver<AvalServicePackBean>() {
                    @Override
                    public void onServiceError(int errorCode, String resultCode, String errorMsg, BaseModel<?> baseModel) {
                        if (view == null)
                            return;

                        // Automatic requests show no service error. Manual ones show the
                        // invalid-address error 8 or, for other codes, the message together with
                        // state 3.
                        if (!isAuto) {
                            if (OkPowerSoRequestHelper.isInvalidAddress(resultCode)) {
                                view.showServiceError(8, errorMsg, resultCode);
                            } else {
                                view.showErrorMessage(errorMsg);
                                view.setState(3);
                            }
                        }
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        if (view == null)
                            return;

                        if (!isAuto) {
                            view.showErrorMessage(ResUtils.getString(R.string.ok_power_network_exception));
                        }
                        // State 3 is set here even for automatic requests, unlike the
                        // service-error branch above.
                        view.setState(3);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Automatic requests skip trackDisposable, so they neither show status 0
                        // nor join the composite that release() disposes.
                        if (isAuto) {
                            return;
                        }
                        trackDisposable(d);
                    }

                    @Override
                    public void onNext(AvalServicePackBean avalServiceBean) {
                        if (view == null) return;

                        if (avalServiceBean == null)
                            return;

                        List<OkPowerSelectedPacketBean> selectedPacketBeans = toSelectedPackets(avalServiceBean);
                        OkPowerSelectedPacketBean selectedPacketBean = null;
                        // A negative index leaves the packet null, and an index past the end falls
                        // back to the first entry. For example, with three packets, index 5 picks
                        // element 0 and index -1 shows null.
                        if (!selectedPacketBeans.isEmpty() && index >= 0) {
                            selectedPacketBean = selectedPacketBeans.get(index >= selectedPacketBeans.size() ? 0 : index);
                        }

                        view.showSelectedPacket(selectedPacketBean, true);
                    }
                });
    }

    /**
     * Flattens every pack group, in order and skipping null groups, into view items that keep each
     * pack's own selected flag. The single service goes last and is pre-selected only when no pack
     * was selected. For example, packs A and B with B selected give [A, B*, S], while with neither
     * selected they give [A, B, S*].
     */
    private List<OkPowerSelectedPacketBean> toSelectedPackets(AvalServicePackBean avalBean) {
        List<OkPowerSelectedPacketBean> selectedPacketBeans = new ArrayList<>();
        List<ServicePackListBean> servicePackListBeans = avalBean.getServicePackLists();
        SingleService singleService = avalBean.getSingleService();
        boolean selectedPacket = false;
        if (servicePackListBeans != null) {

            for (ServicePackListBean servicePackListBean : servicePackListBeans) {
                if (servicePackListBean == null) {
                    continue;
                }

                for (ServicePackBean packBean : servicePackListBean.getServicePacks()) {
                    OkPowerSelectedPacketBean selectedBean = new OkPowerSelectedPacketBean();
                    selectedBean.setServicePack(packBean);
                    selectedBean.setSelected(packBean.isSelected());
                    if (packBean.isSelected())
                        selectedPacket = true;
                    selectedPacketBeans.add(selectedBean);
                }
            }
        }


        if (singleService != null) {
            OkPowerSelectedPacketBean packetBean = new OkPowerSelectedPacketBean();
            packetBean.setSingleService(singleService);

            // 如果 没有选中，用单点服务
            if (!selectedPacket) {
                packetBean.setSelected(true);
            }

            selectedPacketBeans.add(packetBean);
        }

        return selectedPacketBeans;
    }

    @Override
    public void updateOrderState(String serviceCode, String orderStatus) {
        // The outcome is only logged and no view method is called. The subscription is tracked so
        // release() can cancel it.
        OkPowerApi.updateOrderState(serviceCode, orderStatus)
                .subscribe(new ExceptionObserver<Object>() {
                    @Override
                    public void onServiceError(int errorCode, String resultCode, String errorMsg, BaseModel<?> baseModel) {
                        //若失败不重试
                        Timber.d(" one_key_power updateOrderState() service error");
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        //若失败不重试
                        Timber.d(" one_key_power updateOrderState() others error");
                    }


                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object result) {
                        //成功
                        Timber.d(" one_key_power updateOrderState() success");
                    }
                });
    }

    @Override
    public void queryOrderStatus(String orderId, boolean isAuto) {
        //查询
        OkPowerApi.queryOrderStatus(orderId).subscribe(new ExceptionObserver<Object>() {
            @Override
            public void onServiceError(int errorCode, String resultCode, String errorMsg, BaseModel<?> baseModel) {
                if (view == null || isAuto) return;
                view.showErrorMessage(errorMsg);
            }

            @Override
            public void onOtherError(Throwable e) {
                if (view == null || isAuto) return;

                // Non-service failures show an empty message rather than the throwable's text.
                view.showErrorMessage("");
            }

            @Override
            public void onSubscribe(Disposable d) {
                Timber.d("queryOrderStatus() Subscribe");
                addDisposable(d);
            }

            @Override
            public void onNext(Object result) {
                Timber.d("queryOrderStatus() Success");
                if (view == null || isAuto) return;

                callWithCurrentAddress(orderId);
            }
        });
    }

    /**
     * Uses the view's stored parking address and its ignore value as the address type, so view
     * must be set when this runs.
     */
    public void callWithCurrentAddress(String requestCode) {
        subscribeServiceOptions(view.getParkingAddressInfo(), view.getIgnore(), requestCode);
    }

    public void callWithDefaultAddress() {
        callWithCurrentAddress("");
    }

    /**
     * mill is the lead time in milliseconds. It is converted to seconds in buildOptionRequest and
     * sent with an empty address type.
     */
    public void sendCallRequest(ParkingAddressInfo info, long mill) {
        // 地址没有有效经纬度或为默认地址时不请求
        if (isZeroLocation(info.getLatLng()) || info.isDefault()) {
            return;

        }


        // Only the subscription is tracked; the response and any error trigger no call on the
        // view.
        OkPowerApi.checkServiceAvailable(buildOptionRequest(info, "", mill))
                .subscribe(new ExceptionObserver<Object>() {
                    @Override
                    public void onServiceError(int errorCode, String resultCode, String errorMsg, BaseModel<?> baseModel) {

                    }

                    @Override
                    public void onOtherError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * ResultMapHelper.orderCompleted() is passed to mapResult as the fallback source.
     * tryRecoverOrder calls this with a null request code.
     */
    public Observable<OkCurrentOrder> queryCurrentOrder(String requestCode) {
        return OkPowerApi.getCurrentOrder(requestCode, view.getVehicleId())
                .compose(Rx2Helper.applySchedulers())
                .compose(ResultMapHelper.mapResult(ResultMapHelper.orderCompleted()));
    }

    /**
     * showLocation uses this whenever a location is null or all zero, and fallbackToShanghai
     * animates to it when locating fails.
     */
    public LatLng getDefaultLocation() {
        // 默认上海
        return new LatLng(31.27889, 121.19613);
    }

    /**
     * An OrderCompleteException leads to the ordinary service-option load. Every other failure,
     * NullPointerException included, shows status 2 with a fixed failure text.
     */
    final void handleRecoverError(Throwable e) throws Exception {
        Timber.d("one_key_power -->  tryRecoverOrder() 进入下单界面获取进行中的订单出错。 error msg ： %s", e.getMessage());

        if (e instanceof OrderCompleteException) {
            Timber.d("one_key_power -->  tryRecoverOrder() 没有正在进行中的订单,获取服务选项 ");
            loadDefaultServiceOptions();
        } else if (e instanceof NullPointerException) {
            view.showStatus(2, "订单查询失败");
        } else if (view != null) {
            view.showStatus(2, "订单查询失败");
        }
    }

    /**
     * Starts the located-address flow with an empty request code.
     */
    public void loadDefaultServiceOptions() {
        loadServiceOptions("");
    }

    @Override
    public void estimateService(ServiceEstimateRequest serviceRequest, ParkingAddressInfo address, boolean isAuto) {
        // In automatic mode the subscription is not tracked and handleServiceResult returns at
        // once. The final observer then only shows a received option and logs errors and
        // completion.
        OkPowerApi.estimateService(serviceRequest)
                .compose(Rx2Helper.applySchedulers())
                .compose(Rx2Helper.handleResult())
                .doOnSubscribe(disposable -> disposeIfNotSilent(isAuto, disposable))
                .doOnEach(serviceItemNotification -> handleServiceResult(isAuto, serviceItemNotification))
                .subscribe(new Observer<OkServiceOption>() {
            @Override
            public void onSubscribe(Disposable d) {
                Timber.d("one_key_power -->  start estimate service");
            }

            @Override
            public void onNext(OkServiceOption o) {
                Timber.d("one_key_power -->  estimate service success");
                if (view == null) return;
                view.showServiceOption(o);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "one_key_power -->  estimate service error");
            }

            @Override
            public void onComplete() {
                Timber.d("one_key_power -->  estimate service complete");
            }
        });
    }

    /**
     * Shows the tracked status and disables calling while the request is in flight. Each terminal
     * branch of callOneKeyPower turns it back on.
     */
    final void onCallSubscribe(Disposable disposable) throws Exception {
        trackDisposable(disposable);
        acceptCallState(false);
    }

    @Override
    public void callOneKeyPower(CallChargingRequest callChargingRequest) {

        // A null request is dropped before any subscription, so the call state is left unchanged.
        if (callChargingRequest == null) {
            return;
        }

        // The ExceptionObserver inside doOnEach handles completion and errors as side effects, and
        // the final Observer shows each returned order. Completion sets state 1. A "no_permission"
        // code shows the permission message with state 3. Other service codes only show their
        // message, and non-service failures show an empty message with state 3. Each of these
        // re-enables calling when a view is attached.
        OkPowerApi.callCharging(callChargingRequest)
                .compose(Rx2Helper.applySchedulers())
                .compose(Rx2Helper.handleResult())
                .doOnSubscribe(this::onCallSubscribe)
                .doOnEach(new ExceptionObserver<OkCurrentOrder>() {
                    @Override
                    public void onComplete() {
                        if (view == null)
                            return;
                        view.setState(1);
                        acceptCallState(true);

                    }

                    @Override
                    public void onServiceError(int errorCode, String resultCode, String errorMsg, BaseModel<?> baseModel) {
                        Timber.d("one_key_power -->  callOneKeyPowerUp() 呼叫加电出现错误，result code = %s , error msg = %s", resultCode, errorMsg);
                        if (view == null) return;
                        if ("no_permission".equals(resultCode)) {
                            view.showNoPermission(errorMsg);
                            view.setState(3);

                        } else
                            view.showErrorMessage(errorMsg);
                        acceptCallState(true);
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        if (view == null)
                            return;
                        view.showErrorMessage("");
                        view.setState(3);
                        acceptCallState(true);
                    }
                })
                .subscribe(new Observer<OkCurrentOrder>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Timber.d("one_key_power -->  onSubscribe() callOneKeyPowerUp()");
                    }

                    @Override
                    public void onNext(OkCurrentOrder okCurrentOrder) {
                        if (view == null) return;
                        view.showOrder(okCurrentOrder);
                        Timber.d("one_key_power -->  onNext() callOneKeyPowerUp()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("one_key_power -->  onError() callOneKeyPowerUp() %s", e.getMessage() + "");
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("one_key_power -->  onComplete() callOneKeyPowerUp()");
                    }
                });
    }

    static final void logPromptError(Throwable e) throws Exception {
        Timber.d("one_key_power -->  tryPopServicePrompt() 获取Prompt提示信息错误 。 error_msg = %s", e.getMessage());
    }

    @Override
    public void tryPopServicePrompt2(String requestCode) {
        // The context and vehicle id are read from view while the request is built. Any exception
        // thrown at this stage, including one caused by a null view, is caught here and only
        // logged.
        try {
            Timber.d("one_key_power -->  tryPopServicePrompt() 获取Prompt提示信息");
            Context context = view.getContext();
            OkPowerApi.getServicePrompt(requestCode, view.getVehicleId(), ServicePromptData.getSavedVersion(context))
                    .compose(Rx2Helper.applySchedulers()).compose(Rx2Helper.handleResult())
                    .subscribe(promptData -> handlePromptData(context, requestCode, promptData), OKPowerCallLayoutPresenterImpl::logPromptError);
        } catch (Exception e) {
            Timber.d("one_key_power -->  tryPopServicePrompt() error 。 error_msg = %s", e.getMessage());
        }

    }


    /**
     * The popup activity starts only when the view allows prompts, the data enables a popup and it
     * has not yet been shown for this request code. markShown follows start, so a later call with
     * the same code skips the popup. The three messages, the prompt text, persist and
     * refreshPrompt run whether or not a popup appeared.
     */
    final void handlePromptData(Context context, String requestCode, ServicePromptData promptDatas) throws Exception {
        if (view == null || promptDatas == null) return;

        if (view.isPromptAllowed() && promptDatas.isPopupEnabled()) {
            if (!promptDatas.hasShown(context, requestCode)) {
                OkPowerServicePromptActivity.start(context, promptDatas.getPopupInfo());
                promptDatas.markShown(context, requestCode);
            }
        }

        view.setMsgChangeTimeCredits(promptDatas.getTimeCreditsMsg());
        view.setMsgChangeOfflinePrompt(promptDatas.getOfflinePromptMsg());
        view.setMsgArtificialCallCharging(promptDatas.getArtificialCallChargingMsg());
        showServicePrompt(promptDatas);
        promptDatas.persist();

        view.refreshPrompt();
    }

    /**
     * Builds the same subscription as subscribeServiceOptions, but the address comes from locating
     * the vehicle and there is no doOnError step that hides loading.
     */
    public void loadServiceOptions(String vRequestCode) {
        buildServiceOptionsStream(vRequestCode)
                .doOnSubscribe(requestHelper.getDisposableConsumer(vRequestCode))
                .doOnEach(requestHelper.getSuccessObserver())
                .subscribe(requestHelper.getErrorObserver());

    }


    /**
     * Each located POI becomes a ParkingAddressInfo that is stored and shown by the view, triggers
     * the availability check and then fetches options. view must be non-null when this builds,
     * because view::setParkingPoi evaluates its receiver immediately. A zero or default address
     * ends with no options.
     */
    public Observable<OkServiceOption> buildServiceOptionsStream(String vRequestCode) {
        return this.locatePoi()
                .map(ParkingAddressInfo::new)
                .doOnNext(view::setParkingPoi)
                .doOnNext(view::showParkingAddress)
                .doOnNext(this::onParkingAddressReady)
                .flatMap(it -> fetchOptionsForAddress(vRequestCode, it));
    }

    /**
     * Turns each estimate notification into screen state for manual requests. Automatic requests
     * and a released view are skipped.
     */
    final void handleServiceResult(boolean isAutoSubscribe, Notification<OkServiceOption> serviceItemNotification) throws Exception {
        if (view == null || isAutoSubscribe)
            return;
        if (serviceItemNotification.isOnError()) {
            view.hideLoading();
            Throwable throwable = serviceItemNotification.getError();
            Timber.d("one key power getService() error . error msg : %s ", throwable.getMessage());
            // Service errors branch on their result code. An invalid address shows error 8,
            // "no_quota" shows the message with state 3, and any other code sets state 5.
            if (throwable instanceof ServiceException) {
                ServiceException serviceException = (ServiceException) throwable;
                String error2Code = serviceException.getResultCode();
                if (OkPowerSoRequestHelper.isInvalidAddress(error2Code)) {
                    view.showServiceError(8, serviceException.getDisplayMessage(), error2Code);

                } else if ("no_quota".equals(error2Code)) {
                    view.showErrorMessage(serviceException.getDisplayMessage());
                    view.setState(3);
                } else {
                    view.setState(5);
                }
            } else {
                String errorMsg;
                // An IOException shows the network-error string, while other exceptions show their
                // own message with status 2.
                if (throwable instanceof IOException) {
                    errorMsg = ResUtils.getString(R.string.ok_power_network_exception);
                } else {
                    errorMsg = throwable.getMessage();
                }
                view.showStatus(2, errorMsg);
            }
        } else if (serviceItemNotification.isOnComplete()) {
            view.setState(3);
        } else if (serviceItemNotification.isOnNext()) {
            // 有服务项时才允许呼叫
            List<?> itemList = serviceItemNotification.getValue().getServiceItems();
            // Calling stays enabled only when the option carries at least one service item. A null
            // or empty list disables it.
            acceptCallState(!(itemList == null || itemList.isEmpty()));
        }
    }


    /**
     * Automatic estimates are neither tracked nor shown as status 0. Manual ones go through
     * trackDisposable.
     */
    final void disposeIfNotSilent(boolean isAutoSubscribe, Disposable disposable) throws Exception {
        if (isAutoSubscribe) {
            return;
        }

        trackDisposable(disposable);
    }

    final void onRecoverSubscribe(Disposable disposable) throws Exception {
        trackDisposable(disposable);
    }

    /**
     * Loads the default service options and then shows the recovered order, so the option request
     * starts before the order appears.
     */
    final void recoverOrder(OkCurrentOrder okCurrentOrder) throws Exception {
        if (view == null) return;

        Timber.d("one_key_power -->  tryRecoverOrder() 显示订单展示界面 ");
        loadDefaultServiceOptions();
        view.showOrder(okCurrentOrder);
    }

    /**
     * 查询当前是否有进行中的订单,需要处理恢复订单数据
     */
    public void tryRecoverOrder() {
        // A null request code queries the vehicle's current order. Success goes to recoverOrder
        // and failure to handleRecoverError, and both of these load service options in some
        // branch.
        queryCurrentOrder(null)
                .doOnSubscribe(this::onRecoverSubscribe)
                .subscribe(this::recoverOrder, this::handleRecoverError);
    }

    /**
     * Only hides the loading view. The failure continues to requestHelper's error observer in
     * subscribeServiceOptions.
     */
    final void onSubscribeError(Throwable throwable) throws Exception {
        view.hideLoading();
    }

}
