/*
 * Shows the payment-succeeded screen for a car order, built from either new-car order details or a
 * car-detail bean passed in the arguments. onCreate reads the arguments and turns the order's
 * options into a type-to-code map. onCreateView binds the views, sizes the car image and creates
 * the configuration callback when options exist, then requests the pay tips under a loading
 * dialog. onTipsLoaded and onTipsLoadFailed both end in refreshPaySucceedView, which fills the tip
 * text and button from the response or from defaults and then asks VomConfSDK for the
 * configuration. onDestroyView drops the callback, cancels pending requests and closes the dialog.
 */
package com.nio.integrated.feature.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nio.core.http.entry.BaseEntry;
import com.nio.integrated.R;
import com.nio.vomconfsdk.VomConfSDK;
import com.nio.vomconfuisdk.data.repository.MercuryApiProviderImpl;
import com.nio.vomcore.log.Logger;
import com.nio.vomordersdk.model.OptionInfo;
import com.nio.vomordersdk.model.OrderDetailsInfo;
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp;
import com.nio.vomorderuisdk.domain.bean.PaySucceedTipsBean;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.BaseInfoBean;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.CarDetailBean;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.VehicleInfoBean;
import com.nio.vomuicore.messenger.Messenger;
import com.nio.vomuicore.utils.ActivityOpenHelper;
import com.nio.vomuicore.utils.DeviceUtil;
import com.nio.vomuicore.utils.GiftLetterUtils;
import com.nio.vomuicore.utils.OrderAndConfUtils;
import com.nio.vomuicore.utils.RecordUtil;
import com.nio.vomuicore.utils.StrUtil;
import com.nio.vomuicore.view.loading.LoadingDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CarOrderSucceedFragment extends Fragment {
    /**
     * True only when the fragment comes from the OrderDetailsInfo factory; the CarDetailBean
     * factory leaves the key out, so onCreate reads the default of false.
     */
    private boolean isNewCar;

    private OrderDetailsInfo orderDetails;
    
    /**
     * Set only when isNewCar is false; it supplies the order number through its base info and the
     * car type through its vehicle info.
     */
    private CarDetailBean carDetail;
    
    /**
     * Maps option type to option code, built in onCreate; it stays null when no option list was
     * available.
     */
    private Map<String, String> optionMap;
    
    /**
     * Created by setupMap only when optionMap has entries and nulled in onDestroyView, so
     * refreshPaySucceedView may pass null here.
     */
    private VomConfSDK.Callback configCallback;
    
    /**
     * Created in onCreate and cleared, not disposed, in onDestroyView, so a later onCreateView on
     * the same fragment can still add to it.
     */
    private CompositeDisposable disposables;

    /**
     * Stays null until onTipsLoaded receives a response with result data; while it is null,
     * refreshPaySucceedView uses built-in strings.
     */
    private PaySucceedTipsBean tipsBean = null;
    
    private LoadingDialog loadingDialog;
    
    private TextView tipsView;
    
    private ImageView carImage;
    
    private Button actionButton;

    /**
     * Stores the order details and sets isNewCar to true, which selects the new-car path in
     * onCreate.
     */
    public static CarOrderSucceedFragment newInstance(OrderDetailsInfo info) {
        CarOrderSucceedFragment fragment = new CarOrderSucceedFragment();
        Bundle bd = new Bundle();
        bd.putParcelable("orderDetails", info);
        bd.putBoolean("isNewCar", true);
        fragment.setArguments(bd);
        return fragment;
    }

    /**
     * Stores only the car detail; with no isNewCar key, onCreate takes the non-new-car path.
     */
    public static CarOrderSucceedFragment newInstance(CarDetailBean carDetail) {
        CarOrderSucceedFragment fragment = new CarOrderSucceedFragment();
        Bundle bd = new Bundle();
        bd.putParcelable("carDetails", carDetail);
        fragment.setArguments(bd);
        return fragment;
    }

    private void loadPayTips(String carType, boolean isNewCar) {
        // The dialog is shown before subscribing, so even an immediate failure finds it open and
        // hides it.
        showLoading();
        // The second consumer sends errors to onTipsLoadFailed. The subscription joins
        // disposables, so onDestroyView can cancel a request that is still pending.
        this.disposables.add(OrderRepositoryImp.Companion.getInstance().queryPaySucceedTips2(carType, isNewCar).subscribe(
            new CarOrderSucceedFragment$$Lambda$2(this), 
            new CarOrderSucceedFragment$$Lambda$3(this), 
            new CarOrderSucceedFragment$$Lambda$4(this)));
    }

    private void setupMap() {
        // With no options, the image keeps its layout size and configCallback stays null.
        if (optionMap != null && !optionMap.isEmpty()) {
            // Needs carImage, so this must run only after onCreateView has bound the views.
            adjustImageSize();
            Logger.d("configureMap", "configureMap not null ");
            this.configCallback = new CarOrderSucceedFragment$1(this);
        }
    }

    private void refreshPaySucceedView() {
        this.actionButton.setVisibility(View.VISIBLE);
        if (this.isNewCar) {
            if (OrderAndConfUtils.isSupportedCarType(this.orderDetails.getCarType())) {
                // Server tips and button text take priority; the gift-letter defaults fill in only
                // when no tips arrived.
                if (this.tipsBean != null) {
                    this.tipsView.setText(this.tipsBean.getTips());
                    this.actionButton.setText(this.tipsBean.getButtonTxt());
                } else {
                    this.tipsView.setText(R.string.pay_letter_tips);
                    this.actionButton.setText(R.string.vom_integrated_view_letter);
                }
            } else if (this.tipsBean != null) {
                this.tipsView.setText(this.tipsBean.getTips());
                this.actionButton.setText(this.tipsBean.getButtonTxt());
            } else {
                this.tipsView.setText(R.string.pay_letter_tips);
                this.actionButton.setText(R.string.vom_integrated_view_letter);
            }
            this.actionButton.setOnClickListener(new CarOrderSucceedFragment$$Lambda$0(this));
        } else {
            // The non-new-car path falls back to the used-car tip string and the view-order label.
            if (this.tipsBean != null) {
                this.tipsView.setText(this.tipsBean.getTips());
                this.actionButton.setText(this.tipsBean.getButtonTxt());
            } else {
                this.tipsView.setText(R.string.pay_succeed_tips_used_car);
                this.actionButton.setText(R.string.vom_order_view_order);
            }
            this.actionButton.setOnClickListener(new CarOrderSucceedFragment$$Lambda$1(this));
        }
        // Runs after every tips outcome and passes a fresh copy of optionMap, so the SDK never
        // receives the fragment's own map, together with whatever configCallback currently holds.
        VomConfSDK.getInstance().fetchConfiguration(getCarType(), copyOptionMap(), "", new MercuryApiProviderImpl(), this.configCallback);
    }

    /**
     * Reads orderDetails on the new-car path and carDetail's base info otherwise; it returns null
     * when the needed object is missing and never falls back to the other source.
     */
    private String getOrderNo() {
        if (this.isNewCar) {
            if (this.orderDetails != null) {
                return this.orderDetails.getOrderNo();
            }
        } else if (this.carDetail != null) {
            BaseInfoBean baseInfoBd = this.carDetail.getBaseInfo();
            if (baseInfoBd != null) {
                return baseInfoBd.getOrderNo();
            }
        }
        return null;
    }

    /**
     * Follows the same split as getOrderNo, using vehicle info on the car-detail path; the result
     * keys both the tips query and the configuration fetch.
     */
    private String getCarType() {
        if (this.isNewCar) {
            if (this.orderDetails != null) {
                return this.orderDetails.getCarType();
            }
        } else {
            VehicleInfoBean vehicleBean = null;
            if (this.carDetail != null) {
                vehicleBean = this.carDetail.getVehicleInfo();
            }
            if (vehicleBean != null) {
                return vehicleBean.getCarType();
            }
        }
        return null;
    }

    /**
     * Builds a new HashMap on every call, empty when optionMap is null or empty, so callers always
     * get a non-null map they can change without affecting optionMap.
     */
    private Map<String, String> copyOptionMap() {
        Map<String, String> optionMapCopy = new HashMap<>();
        Set<String> optionKeys = this.optionMap == null ? null : this.optionMap.keySet();
        if (optionKeys != null && !optionKeys.isEmpty()) {
            for (String optKey : optionKeys) {
                optionMapCopy.put(optKey, this.optionMap.get(optKey));
            }
        }
        return optionMapCopy;
    }

    // Stretches the car image to screen width, keeping a 1080x675 aspect ratio.
    private void adjustImageSize() {
        int screenWidth = DeviceUtil.getScreenWidth();
        // The cast assumes the image's parent is a LinearLayout; any other layout params would
        // throw ClassCastException.
        LinearLayout.LayoutParams carImgParams = (LinearLayout.LayoutParams) this.carImage.getLayoutParams();
        carImgParams.width = screenWidth;
        // Multiplying before dividing keeps precision: a 1440-pixel-wide screen gives
        // 1440*675/1080 = 900 pixels of height.
        carImgParams.height = (screenWidth * 675) / 1080;
        this.carImage.setLayoutParams(carImgParams);
    }

    private void showLoading() {
        // Created on first use with the current activity and reused on later calls.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(getActivity());
        }
        // The visibility check keeps repeated loads from showing the same dialog twice.
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    private void hideLoading() {
        // Does nothing if the dialog was never created or is already closed, so both the failure
        // handler and onDestroyView can call it.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    final void onTipsLoadComplete() throws Exception {
        hideLoading();
    }

    final void onViewOrderClick(View view) {
        // The UPDATE_ORDER message is sent only on the car-detail path and only with a non-empty
        // order number; the navigation below runs either way.
        if (this.carDetail != null && StrUtil.isNotEmpty(getOrderNo())) {
            Messenger.getInstance().send(getOrderNo(), "UPDATE_ORDER");
        }
        ActivityOpenHelper.open(getActivity(), "nio://order.car.otd/details?orderNo=" + getOrderNo(), Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        getActivity().finish();
    }

    final void onTipsLoaded(BaseEntry res) throws Exception {
        // A null response or null result data keeps the previous tipsBean, so the refresh falls
        // back to defaults unless tips were set earlier.
        if (!(res == null || res.getResultData() == null)) {
            // Unchecked cast: result data of any other type throws ClassCastException.
            this.tipsBean = (PaySucceedTipsBean) res.getResultData();
        }
        // Refreshes even without data; this handler does not hide the loading dialog.
        refreshPaySucceedView();
    }

    final void onTipsLoadFailed(Throwable it) throws Exception {
        // Hides the dialog first, then refreshes with tipsBean, which is null unless an earlier
        // load set it, so the default strings appear.
        hideLoading();
        refreshPaySucceedView();
    }

    final void onViewLetterClick(View view) {
        RecordUtil.record("Order_Pay_ViewLetter_Click");
        // The order number goes out with UPDATE_ORDER only when it is non-empty; the gift letter
        // opens and the activity finishes regardless.
        if (this.orderDetails != null && StrUtil.isNotEmpty(this.orderDetails.getOrderNo())) {
            Messenger.getInstance().send(this.orderDetails.getOrderNo(), "UPDATE_ORDER");
        }
        GiftLetterUtils.getInstance().openGiftLetter(getActivity(), this.orderDetails, null);
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the arguments are read, so onCreateView and onDestroyView can use it even
        // when no arguments exist.
        this.disposables = new CompositeDisposable();
        if (getArguments() != null) {
            this.isNewCar = getArguments().getBoolean("isNewCar", false);
            if (this.isNewCar) {
                this.orderDetails = (OrderDetailsInfo) getArguments().getParcelable("orderDetails");
                // Without an option list, optionMap stays null and setupMap skips image sizing and
                // the callback.
                if (this.orderDetails != null && this.orderDetails.getFullOptionList() != null) {
                    this.optionMap = new HashMap<>();
                    Iterator<OptionInfo> it = this.orderDetails.getFullOptionList().iterator();
                    while (it.hasNext()) {
                        OptionInfo optionBean = it.next();
                        String optionCode = null;
                        // Null entries, empty types and empty codes are skipped, and a repeated
                        // type overwrites the earlier code: type A with code X and then code Y
                        // leaves A mapped to Y.
                        String optionType = optionBean == null ? null : optionBean.getType();
                        if (!StrUtil.isEmpty(optionType)) {
                            if (optionBean != null) {
                                optionCode = optionBean.getCode();
                            }
                            if (!StrUtil.isEmpty(optionCode)) {
                                this.optionMap.put(optionType, optionCode);
                            }
                        }
                    }
                    return;
                }
                return;
            }
            // Reached only when isNewCar is false.
            this.carDetail = (CarDetailBean) getArguments().getParcelable("carDetails");
            Logger.d("configureMap", "trying to get configureMap");
            if (this.carDetail != null && this.carDetail.getVehicleInfo() != null) {
                Logger.d("configureMap", "configureMap will not be null");
                this.optionMap = new HashMap<>();
                for (VehicleInfoBean.OptionListBean optionBean2 : this.carDetail.getVehicleInfo().getOptionList()) {
                    String optionType2 = optionBean2 == null ? null : optionBean2.getType();
                    // Entries without a type are logged and skipped; entries without a code are
                    // skipped with no log.
                    if (StrUtil.isEmpty(optionType2)) {
                        Logger.d("configureMap", "something is wrong");
                    } else {
                        String optionCode2 = optionBean2 == null ? null : optionBean2.getCode();
                        if (!StrUtil.isEmpty(optionCode2)) {
                            this.optionMap.put(optionType2, optionCode2);
                        }
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound before setupMap and loadPayTips, because both end up touching
        // carImage, tipsView or actionButton.
        View view = inflater.inflate(R.layout.fragment_car_order_succeed, container, false);
        this.tipsView = (TextView) view.findViewById(R.id.tv_letter_tips);
        this.carImage = (ImageView) view.findViewById(R.id.iv_car);
        this.actionButton = (Button) view.findViewById(R.id.btn_view);
        setupMap();
        // Runs on every view creation, so each new view requests the tips again.
        loadPayTips(getCarType(), this.isNewCar);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so that setupMap builds a fresh callback for the next view.
        this.configCallback = null;
        // Cancels a pending tips request, so its handlers do not run against views that are gone.
        this.disposables.clear();
        hideLoading();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // Each of the four overrides calls the framework method first and then reports the same
        // lifecycle event to the Sensors Analytics tracking helper.
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
