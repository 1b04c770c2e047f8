/*
 * Runs a vehicle maintenance booking screen. It first finds the current vehicle, then asks a
 * presenter for service info and location, and then fills one shared fragment transaction with
 * either a city-preparation fragment or the repair-question and collection-info fragments. The
 * activity is the presenter's view: callbacks such as onVehicleReady, onWtiLoaded,
 * onMainEntryLoaded and showNoTspView decide which fragments to add and then commit the
 * transaction created in initView. Vehicle id, VIN, coordinates and city pass through the SoKit
 * singleton. WTI comments and multimedia info are kept as JSON in shared preferences under one
 * key, which is read again when the order is submitted.
 */
package com.nio.so.maintenance.feature.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.valrenia.calrario.kit.ICalrarioExposedAbility;
import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListItem;
import cn.com.valrenia.calrario.kit.vehiclestatus.api.WTIEntry;
import cn.com.evsano.permission.NPermissions;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.nio.media.sdk.utils.context.App;
import com.nio.so.commonlib.RouteUtil;
import com.nio.so.commonlib.SoKit;
import com.nio.so.commonlib.base.BaseActivity;
import com.nio.so.commonlib.utils.AccountUtil;
import com.nio.so.commonlib.utils.ActivityStack;
import com.nio.so.commonlib.utils.DeviceUtils;
import com.nio.so.commonlib.utils.ImageUtils;
import com.nio.so.commonlib.utils.IntentUtils;
import com.nio.so.commonlib.utils.KeyboardUtils;
import com.nio.so.commonlib.utils.LogUtils;
import com.nio.so.commonlib.utils.NetworkUtils;
import com.nio.so.commonlib.utils.ParamsUtils;
import com.nio.so.commonlib.utils.SPUtils;
import com.nio.so.commonlib.utils.StringUtils;
import com.nio.so.commonlib.utils.TencentLocationUtil;
import com.nio.so.commonlib.utils.ToastUtils;
import com.nio.so.commonlib.view.LoadDataLayout;
import com.nio.so.commonlib.view.dialog.BottomConfirmDialog;
import com.nio.so.commonlib.view.popupwindow.CenterConfirmDialog;
import com.nio.so.maintenance.R;
import com.nio.so.maintenance.data.DateRequestParam;
import com.nio.so.maintenance.data.MultimediaLocalFileInfo;
import com.nio.so.maintenance.data.OrderCommitEntity;
import com.nio.so.maintenance.data.OrdersTip;
import com.nio.so.maintenance.data.ParkingFeeBean;
import com.nio.so.maintenance.data.PickData;
import com.nio.so.maintenance.data.ServiceOrderWayInfo;
import com.nio.so.maintenance.feature.main.activity.OrdersCommitSuccessActivity;
import com.nio.so.maintenance.feature.main.fragment.CityPrepareFragment;
import com.nio.so.maintenance.feature.main.fragment.CollectionInfoFragment;
import com.nio.so.maintenance.feature.main.fragment.RepairQuestionFragment;
import com.nio.so.maintenance.feature.parkingfee.ParkingFeeDetailActivity;
import com.nio.so.maintenance.view.popupwindow.ScooterTipView;
import com.nio.statistics.NioStats;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

import io.reactivex.MaybeObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * One object handles its own view clicks, app bar scroll offsets, reload taps from the error
 * layout, presenter callbacks and location updates from the location SDK, so all of them share the
 * fields below.
 */
public class MaintenanceActivity extends BaseActivity implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener, LoadDataLayout.OnReloadListener, MaintenanceMvpView, TencentLocationListener {


    private TextView submitButton;
    private TextView telNumberView;
    private TextView bottomTipView;
    /**
     * Default dial number, shown in the hint and used by the call buttons until setTelNumber
     * replaces it.
     */
    private String telNumber = " 400 000 0000";

    /**
     * Set from either the "type" extra or the "type" query parameter of the launch URI. Only
     * saveWtiComments reads it.
     */
    public boolean wtiMode;

    /**
     * Filled by ARouter.inject in onCreate, which runs before the presenter is built from it.
     */
    @Autowired
    ICalrarioExposedAbility exposedAbility;

    private ServiceOrderWayInfo.OrderInfoBean orderInfo;
    private ParkingFeeBean parkingFeeBean;
    private String pickCityName = null;
    /**
     * The single transaction begun in initView. Whichever display path runs adds fragments to it
     * and commits it, and a FragmentTransaction can be committed only once.
     */
    private FragmentTransaction fragmentTransaction = null;
    private ImageView historyIcon;
    private List<WTIEntry> wtiList;
    public String[] issusList;
    /**
     * Passed to every prepareCommit call and cleared after a successful commit.
     */
    public String pendingOrderNo;
    public List<ServiceOrderWayInfo.ActivityListBean> activityList;

    private AppBarLayout appBarLayout;

    //标识错误页面
    private LoadDataLayout loadDataLayout;

    private CenterConfirmDialog confirmDialog = null;
    public ScooterTipView scooterTipView;
    private String bottomTip;
    private DateRequestParam dateRequestParam;
    /**
     * Never reassigned in this class, so every branch that checks for "maintenance" sees it as
     * true.
     */
    private String businessType = "maintenance";
    private Toolbar toolbar;
    private ImageView backIcon;
    private String entryType;
    private MaintenanceMvpPresenter<MaintenanceMvpView> presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.maintenance_act_main;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void initData() {
        // The picked city decides later whether the flow goes to the repair view or to the
        // city-preparation view.
        if (getIntent().hasExtra("pickCityName")) {
            pickCityName = getIntent().getStringExtra("pickCityName");
        }

        if (getIntent().hasExtra("type") && getIntent().getStringExtra("type").equalsIgnoreCase("wti")) {
            wtiMode = true;
        }
        // Vehicle data from the URI must be in SoKit before loadVehicleInfo checks it.
        parseIntentData();
        loadVehicleInfo();
    }

    /**
     * Sends the user role to the presenter, tied to this activity's lifecycle. Without a
     * connection it sets status 14 on the load layout instead, which onReload treats as retryable.
     */
    private void requestMaintenanceInfo() {
        if (NetworkUtils.isConnected()) {
            Map<String, String> params = new HashMap<>(1);
            params.put("userRole", AccountUtil.getInstance().getUserRole(exposedAbility));
            presenter.requestServiceInfo(ParamsUtils.buildParams(params), bindToLifecycle());
        } else {
            // network error
            loadDataLayout.setStatus(14);
        }
    }

    /**
     * 停车费支付相关的弹框
     */
    @Override
    public void showParkingFeeDialog(final ParkingFeeBean parkingFeeBean) {
        // A null bean, or one with no parking fee, shows nothing. The dialog cannot be cancelled,
        // so the user must choose pay, which opens the fee detail for that order number.
        if (null != parkingFeeBean && parkingFeeBean.isHasParkingFee()) {
            new BottomConfirmDialog.Builder(this).setTitle(StringUtils.nullToEmpty(parkingFeeBean.getParkingFeeTitle()))
                    .setContent(StringUtils.nullToEmpty(parkingFeeBean.getParkingFeeTip()))
                    .setButton(R.string.maintenance_pay_button_text, (dialog, view) -> {
                        Intent parkingIntent = new Intent(this, ParkingFeeDetailActivity.class);
                        parkingIntent.putExtra("soOrderNo", parkingFeeBean.getSoOrderNo());
                        startActivity(parkingIntent);
                        dialog.dismissDialog();
                    })
                    .setCancelable(false)
                    .build().showDialog();
        }
    }

    /**
     * City-preparation path: it adds CityPrepareFragment to the shared transaction. The commit,
     * the toolbar setup with two buttons, the banner and the content status happen only while the
     * activity is not finishing, so a finishing activity leaves the fragment added but never
     * committed.
     */
    private void showCityPrepareView() {
        findViewById(R.id.main_content_view).setVisibility(View.VISIBLE);
        findViewById(R.id.order_way_title).setVisibility(View.VISIBLE);
        historyIcon = findViewById(R.id.iv_history_order);
        historyIcon.setOnClickListener(this);
        fragmentTransaction.add(R.id.fl_vehicle_check, CityPrepareFragment.newInstance());
        if (!isFinishing()) {
            fragmentTransaction.commit();
            setupToolbar(true);
            loadBanner(SoKit.getInstance().getBannerUrl());
            showContentLayout();
        }
    }

    /**
     * Re-finds the toolbar views each time setupToolbar runs. The bottom tip is shown only when
     * setBottomTip stored a non-empty text before this call.
     */
    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        submitButton = findViewById(R.id.tv_submit);
        appBarLayout = findViewById(R.id.app_bar);
        backIcon = findViewById(R.id.tv_toolbar_back);
        telNumberView = findViewById(R.id.tv_tel_number);
        bottomTipView = findViewById(R.id.tv_maintenance_booking_bottom_tip);

        if (!TextUtils.isEmpty(bottomTip)) {
            bottomTipView.setText(bottomTip);
            bottomTipView.setVisibility(View.VISIBLE);
        } else {
            bottomTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Appends the number in a colored font tag to the tip string and renders it as HTML.
     * Concatenation turns a null number into the text "null", so the null check is what keeps it
     * off screen. If the text view is not yet bound, the exception is only logged.
     */
    private void showTelHint() {
        try {
            String hintTxt = "";
            hintTxt = getResources().getString(R.string.maintenance_car_tip);
            hintTxt = hintTxt + "<font color=\"#00bcbc\">" + telNumber + "</font>";
            if (telNumber != null) {
                telNumberView.setText(Html.fromHtml(hintTxt));
            }
        } catch (Exception ex) {
            LogUtils.error(ex);
        }
    }

    /**
     * Only in WTI mode with a non-empty list. It joins each entry's display text with commas, for
     * example entries "A" and "B" give "A,B". It then merges the result into the stored JSON under
     * multimedia_local_file_info.
     */
    private void saveWtiComments() {
        if (wtiMode) {
            if (wtiList != null && !wtiList.isEmpty()) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < wtiList.size(); i++) {
                    if (i != 0) {
                        sb.append(",");
                    }
                    sb.append(wtiList.get(i).getWtiInfo().getAppDisplay());
                }
                String commentFromSp = SPUtils.getInstance(App.getContext()).getString("multimedia_local_file_info");
                MultimediaLocalFileInfo fileInfo = new MultimediaLocalFileInfo();
                if (!TextUtils.isEmpty(commentFromSp)) {
                    Gson gson = new Gson();
                    MultimediaLocalFileInfo fileInfoFromSp = gson.fromJson(commentFromSp, new TypeToken<MultimediaLocalFileInfo>() {
                    }.getType());
                    if (fileInfoFromSp != null) {
                        //本地已经保存
                        if (fileInfoFromSp.getComments() != null && fileInfoFromSp.getComments().contains(sb.toString())) {
                            return;
                        } else {
                            fileInfoFromSp.setComments(sb.toString());
                            fileInfo = fileInfoFromSp;
                        }
                    } else {
                        fileInfo.setComments(sb.toString());
                    }
                } else {
                    fileInfo.setComments(sb.toString());
                }
                SPUtils.getInstance(App.getContext()).put("multimedia_local_file_info", new Gson().toJson(fileInfo));
            }
        }
    }

    /**
     * @param entryTypeParam        entry type
     * @param isOpenSubmissionCard  Used to judge whether or not to open the submission card
     * @param isOpenMultimediaAlbum Used to judge whether or not to open multimedia album
     */
    private void setEntryType(String entryTypeParam, boolean isOpenSubmissionCard, boolean isOpenMultimediaAlbum) {
        // "no_tsp" always adds the two fragments. Other entry types add them only for the
        // maintenance business, and a requested submission card also asks the presenter to load
        // it. The commit allows state loss and is skipped once the activity is finishing or
        // destroyed; status 11 is the same content state that showContentLayout sets.
        findViewById(R.id.main_content_view).setVisibility(View.VISIBLE);
        this.entryType = entryTypeParam;
        if ("no_tsp".equals(entryTypeParam)) {
            showFragments(isOpenSubmissionCard, isOpenMultimediaAlbum);
        } else if (isOpenSubmissionCard && "maintenance".equals(businessType)) {
            showFragments(isOpenSubmissionCard, isOpenMultimediaAlbum);
            presenter.loadSubmissionCard();
        } else if (!isOpenSubmissionCard && "maintenance".equals(businessType)) {
            showFragments(isOpenSubmissionCard, isOpenMultimediaAlbum);
        }
        if (!isFinishing() && !isDestroyed()) {
            fragmentTransaction.commitAllowingStateLoss();
            loadDataLayout.setStatus(11);
        }
    }

    /**
     * show RepairQuestionFragment and CollectionInfoFragment
     *
     * @param isOpenSubmissionCard  open submission card
     * @param isOpenMultimediaAlbum open multimedia album
     */
    private void showFragments(boolean isOpenSubmissionCard, boolean isOpenMultimediaAlbum) {
        // The tags given here are the keys that submitOrder, getIssueList, updatePickData,
        // refreshCollectionInfo, updateCollectionInfo and checkSubmitEnable use with
        // findFragmentByTag, so they must stay in sync.
        findViewById(R.id.main_title).setVisibility(View.VISIBLE);
        historyIcon = findViewById(R.id.iv_history_order);
        historyIcon.setOnClickListener(this);

        String callTitle = getString(R.string.maintenance_call_vehicles);
        //Add fragment
        fragmentTransaction.add(R.id.fl_vehicle_check, RepairQuestionFragment.newInstance(false), "RepairQuestionFragment");
        fragmentTransaction.add(R.id.fl_collection_info, CollectionInfoFragment.
                newInstance(callTitle, isOpenMultimediaAlbum), "CollectionInfoFragment");
    }

    /**
     * With both VIN and vehicle id already in SoKit, it requests service info at once. Otherwise
     * it loads the account's current vehicle on an IO thread and continues on the main thread.
     */
    private void loadVehicleInfo() {
        if (!TextUtils.isEmpty(SoKit.getInstance().getVin()) && !TextUtils.isEmpty(SoKit.getInstance().getVehicleId())) {
            requestMaintenanceInfo();
        } else {
            AccountUtil.getInstance().getCurrentVehicle()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MaybeObserver<VehicleListItem>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(VehicleListItem vehicleListItem) {
                            bindVehicleItem(vehicleListItem);
                        }

                        // Stores the VIN always and the vehicle id only when a profile exists,
                        // then makes the same request as the fast path.
                        private void bindVehicleItem(VehicleListItem vehicleListItem) {
                            SoKit.getInstance().setVin(vehicleListItem.getVin());
                            if (vehicleListItem.getVehicleProfile() != null) {
                                SoKit.getInstance().setVehicleId(vehicleListItem.getVehicleProfile().getVehicleId());
                            }
                            requestMaintenanceInfo();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Status 13 marks a load failure, which onReload retries.
                            loadDataLayout.setStatus(13);
                        }

                        // An empty result ends here without a request, so the screen stays in
                        // whatever status it had.
                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * 在订单页面的提交
     */
    private void submitOrder() {
        LogUtils.debug("getSubmitOrderInformation");
        // Entry types "main" and "no_tsp" submit the chosen issues with the media check. Any other
        // value, including null when showRepairView ran without setEntryType, submits the
        // collection info with an empty issue array.
        boolean isOpeningMultimediaAlbum = "main".equals(entryType);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (isOpeningMultimediaAlbum || "no_tsp".equals(entryType)) {
            commitCollectionInfo(fragmentManager);
        } else {
            submitCollectionOnly(fragmentManager);
        }
    }

    /**
     * show the repair question and collection info fragments
     */
    private void showRepairView() {
        // Repair path used when a city was picked. It commits both fragments with the submission
        // card and album enabled and sets up a single-button toolbar.
        findViewById(R.id.main_content_view).setVisibility(View.VISIBLE);
        showContentLayout();
        showFragments(true, true);
        fragmentTransaction.commit();
        setupToolbar(false);
    }

    /**
     * Asks for coarse location. Only a granted result starts a location request, which reports to
     * onLocationChanged and onStatusUpdate. A refusal is only logged and nothing else continues
     * the flow.
     */
    private void requestPermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.ACCESS_COARSE_LOCATION");
        NPermissions.with(this)
                .permissions(permissions)
                .setShowTip(true)
                .request(new NPermissions.OnRequestResultListener() {
                    @Override
                    public void onRequestPermissionsResult(boolean success, Map<String, Integer> grantResults) {
                        if (success) {
                            LogUtils.debug("tencent location get permission");
                            TencentLocationUtil.getInstance(com.nio.so.commonlib.utils.context.App.getContext()).requestLocation(MaintenanceActivity.this);
                        } else {
                            LogUtils.debug("tencent location get permission failed");
                        }
                    }
                });
    }

    /**
     * Both tagged fragments must exist. Nothing is committed if no issues are chosen, if the media
     * check fails, or if the collection fragment returns no entity.
     */
    private void commitCollectionInfo(FragmentManager fragmentManager) {
        CollectionInfoFragment collectionInfoFragment = (CollectionInfoFragment) fragmentManager.findFragmentByTag("CollectionInfoFragment");
        RepairQuestionFragment repairQuestionFragment = (RepairQuestionFragment) fragmentManager.findFragmentByTag("RepairQuestionFragment");
        String[] chosenIssueList = repairQuestionFragment.getChosenIssueList();
        if (chosenIssueList != null) {
            boolean isCommit = checkMultimediaRequired(chosenIssueList);
            OrderCommitEntity submitParams = collectionInfoFragment.getCommitEntity();
            if (isCommit && submitParams != null) {
                presenter.prepareCommit(submitParams, chosenIssueList, wtiList, pendingOrderNo);
            }
        }
    }

    private void submitCollectionOnly(FragmentManager fragmentManager) {
        OrderCommitEntity submitParams = ((CollectionInfoFragment) fragmentManager.findFragmentByTag("CollectionInfoFragment")).getCommitEntity();
        if (submitParams != null) {
            presenter.prepareCommit(submitParams, new String[0], wtiList, pendingOrderNo);
        }
    }

    /**
     * Returns false, with a toast, when any chosen code equals "20090000" ignoring case and no
     * multimedia info is stored. For example, {"x", "20090000"} with an empty store gives false.
     * Any other input gives true.
     */
    private boolean checkMultimediaRequired(String[] chosenIssueList) {
        for (String s : chosenIssueList) {
            if ("20090000".equalsIgnoreCase(s)) {
                String mediaInformation = SPUtils.getInstance(com.nio.so.commonlib.utils.context.App.getContext()).getString("multimedia_local_file_info");
                if (TextUtils.isEmpty(mediaInformation)) {
                    ToastUtils.show(getResources().getString(R.string.maintenance_multimedia_empty));
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the confirm dialog or the scooter tip is showing, so those popups
        // cannot be skipped by pressing back.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            if ((confirmDialog != null && confirmDialog.isShowing()) || (scooterTipView != null && scooterTipView.isShowing())) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showCallDialog(String message, final boolean isFinishing) {
        // Once order info is set, this call dialog is never shown. The order dialog covers that
        // case.
        if (orderInfo != null) {
            return;
        }
        // Cancel finishes the screen only when asked to. Calling always dials the current number
        // and then finishes.
        confirmDialog = new CenterConfirmDialog.Builder(this)
                .setContent(message)
                .setNegativeButton(R.string.so_cmn_cancel, (dialog, which) -> {
                    dialog.dismiss();
                    if (isFinishing) {
                        finish();
                    }
                })
                .setPositiveButton(R.string.maintenance_make_call, (dialog, which) -> {
                    dialog.dismiss();
                    startActivity(IntentUtils.getDialIntent(telNumber));
                    finish();
                }).build();
        confirmDialog.setOutsideTouchable(false);
        confirmDialog.setFocusable(false);
        confirmDialog.showDialog();
    }

    private void parseIntentData() {
        Uri data = getIntent().getData();
        try {
            // A URI containing "vehicle_emergency" dials the fixed number and calls finish, but
            // execution still goes on into the vehicle setup below. An exception here returns and
            // skips that setup.
            if (data != null && data.toString().contains("vehicle_emergency")) {
                startActivity(IntentUtils.getDialIntent("400 000 0000"));
                finish();
            }
        } catch (Exception exception) {
            LogUtils.error(exception);
            return;
        }
        try {
            // Both query values must be present to take the URI's vehicle. Otherwise the account's
            // vehicle id and VIN fill SoKit.
            if (data != null && data.getQueryParameter("vehicleId") != null && data.getQueryParameter("vinCode") != null) {
                SoKit.getInstance().setVehicleId(data.getQueryParameter("vehicleId"));
                SoKit.getInstance().setVin(data.getQueryParameter("vinCode"));
            } else {
                SoKit.getInstance().setVehicleId(AccountUtil.getInstance().getVehicleId());
                SoKit.getInstance().setVin(AccountUtil.getInstance().getVin());
            }
            if (data != null && data.getQueryParameter("type") != null
                    && data.getQueryParameter("type").equalsIgnoreCase("wti")) {
                wtiMode = true;
            }
        } catch (Exception exception) {
            LogUtils.error(exception);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Begun once here and shared by every later path that adds fragments.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        loadDataLayout = findViewById(R.id.loadlayout_view);
        loadDataLayout.setOnReloadListener(this);
    }

    @SuppressLint("CheckResult")
    private void setListeners() {
        backIcon.setOnClickListener(this);
        telNumberView.setOnClickListener(this);
        appBarLayout.addOnOffsetChangedListener(this);

        // throttleFirst passes the first tap and drops any others within the following 2000 ms,
        // which guards against double submission. The subscription is not kept.
        RxView.clicks(submitButton)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(ingore -> submitOrder());
    }

    @Override
    public void onLoadFailed(String message) {
        loadDataLayout.setStatus(13);
    }

    @Override
    public void onVehicleReady() {
        // After the vehicle is known, the presenter loads the service way for the id stored in
        // SoKit.
        presenter.loadServiceWay(SoKit.getInstance().getVehicleId(), bindToLifecycle());
    }

    /**
     * Shows the order dialog when order info exists, or else the parking fee dialog. It then
     * continues without a city by loading TSP info. If that call throws, it goes to the no-TSP
     * entry; offline, it sets the retryable status 14.
     */
    @Override
    public void onLocationFailed() {
        if (orderInfo != null) {
            showOrderDialog();
        } else {
            showParkingFeeDialog(parkingFeeBean);
        }
        if (NetworkUtils.isConnected()) {
            try {
                presenter.loadTspInfo(SoKit.getInstance().getVehicleId(), bindToLifecycle());
            } catch (Exception exception) {
                LogUtils.error(exception);
                showNoTspView();
            }
        } else {
            loadDataLayout.setStatus(14);
        }
    }

    @Override
    public void startLocation() {
        requestPermission();
    }

    /**
     * The order dialog appears only when order info exists and no city was picked. In every other
     * case the parking fee dialog is shown.
     */
    public void onCityReady() {
        if (orderInfo != null && StringUtils.isEmpty(pickCityName)) {
            showOrderDialog();
        } else {
            showParkingFeeDialog(parkingFeeBean);
        }
        // With businessType fixed, an empty picked city always leads to the city-preparation view.
        // With a city picked, the view appears only if WTI entries are already loaded; otherwise
        // they are loaded first, and a throwing call falls back to onWtiLoaded(null).
        if (StringUtils.isEmpty(pickCityName) && "maintenance".equals(businessType)) {
            showCityPrepareView();
        } else if (wtiList != null) {
            showCityPrepareView();
        } else {
            try {
                presenter.loadWtiList(SoKit.getInstance().getVehicleId(), bindToLifecycle());
            } catch (Exception exception) {
                LogUtils.error(exception);
                onWtiLoaded(null);
            }
        }
    }

    /**
     * A picked city skips reverse geocoding. Otherwise the presenter resolves the city from the
     * coordinates.
     */
    public void onLocationReady(Double latitude, Double longitude) {
        if (!StringUtils.isEmpty(pickCityName)) {
            onCityReady();
        } else {
            presenter.requestCityByLocation(latitude, longitude, bindToLifecycle());
        }
    }


    /**
     * Entry with no submission card and no album, then a single-button toolbar.
     */
    @Override
    public void showNoTspView() {
        //跳转到订单提交页面
        setEntryType("no_tsp", false, false);
        setupToolbar(false);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String[] getIssueList() {
        // Assumes the repair fragment has been added under its tag.
        RepairQuestionFragment repairQuestionFragment = (RepairQuestionFragment) getSupportFragmentManager().findFragmentByTag("RepairQuestionFragment");
        String[] issueList = repairQuestionFragment.getIssueList();
        return issueList;
    }

    /**
     * Stored in issusList, which getDateRequestParam sends with each date request.
     */
    public void setIssueList(String[] issueList) {
        this.issusList = issueList;
    }

    @Override
    public void loadBanner(String url) {
        // Returns without loading if the layout has no banner view.
        ImageView imageView = findViewById(R.id.main_banner);
        if (imageView == null) {
            LogUtils.debug("view id  null");
            return;
        }
        Glide.with(this).load(url).asBitmap().placeholder(R.drawable.so_ic_default_picture)
                .error(R.drawable.so_ic_default_picture)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The load finishes asynchronously, so the views are touched only while
                        // the activity is still alive.
                        if (!MaintenanceActivity.this.isFinishing() && !MaintenanceActivity.this.isDestroyed()) {
                            int screenWidth = DeviceUtils.getScreenSize((Context) MaintenanceActivity.this)[0];
                            // Height is half the screen width in integer math, for example 1080 px
                            // wide gives 540 px tall.
                            int height = (screenWidth * 375) / 750;

                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = height;
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                            imageView.setLayoutParams(layoutParams);
                            imageView.setImageBitmap(resource);
                        }
                    }
                });
    }

    //获取电话
    @Override
    public void setTelNumber(String args) {
        // Refreshes the hint at once. If the views are not bound yet, the error is logged and the
        // next showTelHint call shows the new number.
        telNumber = args;
        showTelHint();
    }

    //获取服务底部显示文案
    @Override
    public void setBottomTip(String tip) {
        // Only stored here. bindViews and setContentHidden read it later, so it must arrive before
        // setupToolbar to be shown.
        bottomTip = tip;
    }

    @Override
    public void onMainEntryLoaded(List<WTIEntry> wtiEntryList, boolean storeStatus) {
        // Keeps the list for later submits and saves its comments before the "main" entry adds the
        // fragments. The store status decides whether the submission card loads.
        wtiList = wtiEntryList;
        saveWtiComments();
        setEntryType("main", storeStatus, true);
        setupToolbar(false);

    }

    @Override
    public void setContentHidden(boolean isContentHide) {
        // The bottom tip is shown again only if there is text for it, so an empty tip stays
        // hidden.
        submitButton.setVisibility(isContentHide ? View.GONE : View.VISIBLE);
        telNumberView.setVisibility(isContentHide ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(bottomTip)) {
            bottomTipView.setVisibility(isContentHide ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void onStatusUpdate(String provider, int status, String des) {
        // Only a status of 5 from the wifi provider is handled. It is treated as a location
        // failure, and the listener is removed so no further updates arrive.
        if ("wifi".equalsIgnoreCase(provider)) {
            if (status == 5) {
                onLocationFailed();
                TencentLocationUtil.getInstance(com.nio.so.commonlib.utils.context.App.getContext()).removeLocationListener(MaintenanceActivity.this);
            }
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // On success it stores the coordinates in SoKit and passes city, name and address to the
        // presenter. Any non-zero error takes the failure path.
        if (error == 0) {
            LogUtils.debug(tencentLocation.toString());
            SoKit.getInstance().setLatitude(tencentLocation.getLatitude());
            SoKit.getInstance().setLongitude(tencentLocation.getLongitude());
            presenter.resolveLocation(tencentLocation.getCity(), tencentLocation.getName(), tencentLocation.getAddress());
        } else {
            onLocationFailed();
        }
        // Removed after the first result of either kind, so the request acts as a single fix.
        TencentLocationUtil.getInstance(com.nio.so.commonlib.utils.context.App.getContext()).removeLocationListener(MaintenanceActivity.this);
    }

    @Override
    public void onWtiLoaded(List<WTIEntry> wtiEntries) {
        // A null list, as in the fallback from onCityReady, keeps any list already loaded and
        // saves nothing.
        if (wtiEntries != null) {
            wtiList = wtiEntries;
            saveWtiComments();
        }
        // The picked city is stored in SoKit before the repair fragments read it.
        if (!StringUtils.isEmpty(pickCityName)) {
            SoKit.getInstance().setCityName(pickCityName);
            showRepairView();
        } else {
            showCityPrepareView();
        }
    }

    @Override
    public void onCommitFailed(String message) {
        // Re-enables the button that commitOrderEntity disabled, so the user can try again.
        if (submitButton != null) {
            submitButton.setEnabled(true);
        }
        ToastUtils.show(message);
        showTelHint();
    }

    @Override
    public void hideLoading() {
        hideProgress();
        // Also re-enables submit, in case a commit's loading spinner ends without success or
        // failure.
        if (submitButton != null) {
            submitButton.setEnabled(true);
        }
    }

    @Override
    public void showTspAlert() {
        String content = getResources().getString(R.string.maintenance_tsp_alert);
        // Passes false so that cancelling keeps the screen open.
        showCallDialog(content, false);
    }

    /**
     * 车主角色，提交订单，直接进入历史预约订单列表
     * 审核订单，提交订单之后，进入历史预约订单列表
     */
    @Override
    public void showOrderDialog() {
        String content = getResources().getString(R.string.maintenance_service_way_conent);
        // The order's own tips replace the default text when present.
        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getOrderTips())) {
            content = orderInfo.getOrderTips();
        }
        CenterConfirmDialog.Builder builder = new CenterConfirmDialog.Builder(this)
                .setContent(content);
        // The checkout choice is offered only when order info exists and the user is the orderer
        // or the vehicle owner. Both of its buttons then show the parking fee dialog, and checkout
        // also opens the order detail. Other users get one confirm button that closes the screen.
        boolean showCheckout = orderInfo != null && (orderInfo.isSelf() || AccountUtil.getInstance().isVehicleOwner(exposedAbility));
        if (showCheckout) {
            confirmDialog = builder.setNegativeButton(R.string.so_cmn_cancel, (dialog, which) -> {
                        dialog.dismiss();
                        showParkingFeeDialog(parkingFeeBean);
                    })
                    .setPositiveButton(R.string.maintenance_service_way_checkout, (dialog, which) -> {
                        dialog.dismiss();
                        showParkingFeeDialog(parkingFeeBean);
                        openOrderDetail(orderInfo);
                    })
                    .build();
        } else {
            confirmDialog = builder.setSingleButton(R.string.so_dialog_confirm, (dialog, which) -> {
                dialog.dismiss();
                finish();
            }).build();
        }
        // Both dialogs cannot be dismissed by tapping outside. onKeyDown also blocks back while
        // they show.
        confirmDialog.setOutsideTouchable(false);
        confirmDialog.setFocusable(false);
        confirmDialog.showDialog();
    }


    @Override
    public DateRequestParam getDateRequestParam() {
        // Created once and refreshed on each call, so the presenter always receives the current
        // issues, VIN and vehicle id. The action type is "1" in owner mode and "5" otherwise.
        if (dateRequestParam == null) {
            dateRequestParam = new DateRequestParam();
        }
        dateRequestParam.setIssueList(issusList);
        dateRequestParam.setVinCode(SoKit.getInstance().getVin());
        dateRequestParam.setActionType(SoKit.getInstance().isOwnerMode() ? "1" : "5");
        dateRequestParam.setVehicleId(SoKit.getInstance().getVehicleId());
        dateRequestParam.setOrderType("10121003");
        return dateRequestParam;
    }

    @Override
    public void onCommitSuccess(OrdersTip ordersTip) {
        //提交成功后清空本地数据
        pendingOrderNo = "";
        // The success screen receives the tip, and this screen closes so that back does not return
        // to the filled form.
        Intent intent = new Intent(MaintenanceActivity.this, OrdersCommitSuccessActivity.class);
        intent.putExtra("tip", ordersTip);
        startActivity(intent);
        finish();
    }

    @Override
    public void commitOrderEntity(OrderCommitEntity submitParams) {
        // Disabled before sending. A failure, the end of loading, or the offline branch enables it
        // again.
        submitButton.setEnabled(false);
        if (NetworkUtils.isConnected()) {
            Gson gson = new Gson();
            String jsonString = gson.toJson(submitParams);
            presenter.commitOrder(ParamsUtils.buildJsonParams(jsonString), bindToLifecycle());
        } else {
            submitButton.setEnabled(true);
            ToastUtils.showLong(getResources().getString(R.string.so_cmn_exception_network_connect_fail));
        }
        //Add  submit button buried point
        Map<String, String> contents = new HashMap<>();
        contents.put("action_name", "\u7acb\u5373\u9884\u7ea6");
        NioStats.trackEvent(com.nio.so.commonlib.utils.context.App.getContext(), "Maintenance", contents);

    }

    @Override
    public void updatePickData(PickData pickData) {
        // Ignored when there is no data or no collection fragment yet.
        if (pickData != null) {
            CollectionInfoFragment collectionInfoFragment = (CollectionInfoFragment) getSupportFragmentManager().findFragmentByTag("CollectionInfoFragment");
            if (collectionInfoFragment != null) {
                collectionInfoFragment.setPickData(pickData);
            }
        }
    }

    @Override
    public void setOrderInfo(ServiceOrderWayInfo.OrderInfoBean args) {
        orderInfo = args;
    }


    @Override
    public void refreshCollectionInfo() {
        CollectionInfoFragment collectionInfoFragment = (CollectionInfoFragment) getSupportFragmentManager().findFragmentByTag("CollectionInfoFragment");
        if (collectionInfoFragment != null) {
            collectionInfoFragment.refresh();
        }
    }

    @Override
    public void updateCollectionInfo() {
        CollectionInfoFragment collectionInfoFragment = (CollectionInfoFragment) getSupportFragmentManager().findFragmentByTag("CollectionInfoFragment");
        if (collectionInfoFragment != null) {
            collectionInfoFragment.update();
        }
    }

    @Override
    public void checkSubmitEnable() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        CollectionInfoFragment collectionInfoFragment = (CollectionInfoFragment) fragmentManager.findFragmentByTag("CollectionInfoFragment");
        RepairQuestionFragment repairQuestionFragment = (RepairQuestionFragment) fragmentManager.findFragmentByTag("RepairQuestionFragment");
        // Requires the collection fragment to be absent or complete, at least one selected tag,
        // and stored multimedia info whenever tag "20090000" is selected. This method only ever
        // enables the button; it never disables it.
        if (submitButton != null && (collectionInfoFragment == null || collectionInfoFragment.isComplete())) {
            String[] selectQuestionTags = repairQuestionFragment.getSelectQuestionTags();
            if (selectQuestionTags.length == 0) {
                return;
            } else {
                for (String str : selectQuestionTags) {
                    if ("20090000".equalsIgnoreCase(str)) {
                        String multimediaInfo = SPUtils.getInstance(com.nio.so.commonlib.utils.context.App.getContext()).getString("multimedia_local_file_info");
                        if (TextUtils.isEmpty(multimediaInfo)) {
                            return;
                        }
                    }
                }
                submitButton.setEnabled(true);
                submitButton.setBackground(getDrawable(R.drawable.so_selector_btn_green));
            }

        }
    }

    @Override
    public void showContentLayout() {
        loadDataLayout.setStatus(11);
    }

    @Override
    public void onReload(View v, int status) {
        // Only the failure status 13 and the offline status 14 reload: they set status 10 and
        // restart from the vehicle lookup. Other statuses are ignored.
        switch (status) {
            case 13:
            case 14:
                loadDataLayout.setStatus(10);
                loadVehicleInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void setParkingFeeBean(ParkingFeeBean parkingFeeBean) {
        this.parkingFeeBean = parkingFeeBean;
    }

    /**
     * 跳转到订单详情
     */
    private void openOrderDetail(ServiceOrderWayInfo.OrderInfoBean orderInfo) {
        // Routes to the service detail page with the order number and type as URL parameters.
        if (orderInfo == null)
            return;
        trackClickEvent("carservicepage_detail_check_click");
        Map<String, String> params = new HashMap<>(2);
        params.put("soOrderNo", orderInfo.getSoOrderNo());
        params.put("orderType", orderInfo.getOrderType());
        String url = RouteUtil.getInstance().buildUrl("/serviceDetail", params);
        RouteUtil.getInstance().navigate(this, url);
    }

    /**
     * Re-binds the views and listeners on each call, so each call also adds the offset listener
     * again. The toolbar height is the header dimension plus the status bar, for example 144 px
     * plus 72 px gives 216 px. The root padding is then set from the toolbar.
     */
    private void setupToolbar(boolean twoTypeButton) {
        bindViews();
        presenter.setTwoTypeButton(twoTypeButton);
        setListeners();
        FrameLayout.LayoutParams toolbarLayoutParams = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
        toolbarLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.so_header_height) + DeviceUtils.getStatusBarHeight(this);
        toolbar.setLayoutParams(toolbarLayoutParams);
        setRootViewPadding(toolbar);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Does nothing until a content path has bound historyIcon.
        if (historyIcon != null) {
            // Past 10 px of collapse, the dark icons replace the white ones.
            boolean isScrolling = Math.abs(offset) > 10;
            historyIcon.setImageResource(isScrolling ? R.mipmap.so_ic_time_black : R.mipmap.maintenance_white_time);
            backIcon.setImageResource(isScrolling ? R.mipmap.so_ic_title_back : R.mipmap.maintenance_title_white_back);
            // Alpha is the share of the scroll range used, for example an offset of -150 in a
            // range of 300 gives 0.5.
            float interpolatedTime = Math.abs(offset * 1f) / appBarLayout.getTotalScrollRange();
            toolbar.setBackgroundColor(ImageUtils.getColorWithAlpha(ContextCompat.getColor(this, R.color.white),
                    interpolatedTime));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Map<String, String> contents = new HashMap<>();
        String url = "";
        // The history icon records a click event and then opens the route for the maintenance
        // order list.
        if (id == R.id.iv_history_order) {
            contents.put("action_name", "\u67e5\u770b\u8ba2\u5355");
            //Add view order buried point
            NioStats.trackEvent(com.nio.so.commonlib.utils.context.App.getContext(), "Maintenance", contents);
            url = RouteUtil.getInstance().getRouteUrl("so_maintenance");
            RouteUtil.getInstance().navigate(this, url);
        } else if (id == R.id.tv_tel_number) {
            startActivity(IntentUtils.getDialIntent(telNumber));
        } else if (id == R.id.tv_toolbar_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come first because the presenter is built from exposedAbility. Any other
        // MaintenanceActivity on the stack is finished, so only one stays open. The presenter is
        // attached before super.onCreate, so it exists for initView and initData.
        ARouter.getInstance().inject(this);
        ActivityStack.getInstance().finishActivity(MaintenanceActivity.class);
        presenter = new MaintenancePresenter(exposedAbility);
        presenter.attachView(this);
        super.onCreate(savedInstanceState);
        statusBar.setEnabled(true);
        statusBar.apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared SoKit state. The stored multimedia info is removed only when
        // activityList was set.
        SoKit.getInstance().release();
        if (activityList != null) {
            SPUtils.getInstance(com.nio.so.commonlib.utils.context.App.getContext()).remove("multimedia_local_file_info");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard so it does not stay open over another screen.
        KeyboardUtils.hideSoftInput(this);
    }
}
