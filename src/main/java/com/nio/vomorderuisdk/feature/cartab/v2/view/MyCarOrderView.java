/*
 * Shows the car tab page for one order in the order stage: the car title and order info, a loan
 * card, a home page section, other owners of the same car model and an activity entrance.
 * setOrderData is the entry point. It stores the order bean and its base info, updates the loan
 * card and calls updateView, which picks one of two layouts, writes the order number, VIN and city
 * into MyCarHomePageProvider, and starts two network requests whose subscriptions live in
 * compositeDisposable. Attaching registers a local broadcast receiver that refreshes the home page
 * and activity entrance after payment; detaching disposes the requests and unregisters the
 * receiver and the messenger. Window visibility changes drive page start and end tracking for
 * orders awaiting payment.
 */
package com.nio.vomorderuisdk.feature.cartab.v2.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nio.vomcore.log.Logger;
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp;
import com.nio.vomorderuisdk.domain.bean.CityBean;
import com.nio.core.http.entry.BaseEntry;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.FellowAllBean;
import com.nio.vomorderuisdk.domain.bean.lovecar.LoveCarHomeBean;
import com.nio.vomorderuisdk.domain.repository.v2.OrderRepository;
import com.nio.vomorderuisdk.feature.cartab.v2.bean.ExtractInfoBean;
import com.nio.vomorderuisdk.feature.cartab.v2.bean.MyCarInfoBean;
import com.nio.vomorderuisdk.feature.cartab.view.ActivityEntranceView;
import com.nio.vomorderuisdk.feature.cartab.view.top.MyCarHomePageView;
import com.nio.vomorderuisdk.utils.MyCarHomePageProvider;
import com.nio.vomorderuisdk.utils.OrderUtil;
import com.nio.vomuicore.data.repository.v2.CommonRepositoryImp;
import com.nio.vomuicore.domain.repository.v2.CommonRepository;
import com.nio.vomuicore.messenger.Messenger;
import com.nio.vomuicore.utils.RecordUtil;
import com.nio.vomuicore.utils.StrUtil;
import com.nio.vomuicore.view.loading.LoadingDialog;
import com.niohouse.orderuisdk.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

/**
 * 订单阶段 - 车辆
 */
public class MyCarOrderView extends FrameLayout {

    /**
     * Sent as the pay status of the home page request: unpaid when the base info shows a
     * countdown, paid otherwise.
     */
    private final static String STATUS_PAID = "STATUS_PAID"; //支付状态 -- 已支付
    private final static String STATUS_UNPAID = "STATUS_UNPAID"; //支付状态 -- 未支付

    private Context context;
    private NestedScrollView contentView;
    private View layout1;
    private View layout2;

    private ActivityEntranceView activityEntrance;
    /**
     * Views numbered 1 belong to the first layout and those numbered 2 to the second; updateView
     * fills only the pair for the layout it shows.
     */
    private TitleAndImageView titleAndImageView1;
    private TitleAndImageView titleAndImageView2;
    private CarOrderInfoView carOrderInfoView1;
    private CarOrderInfoView carOrderInfoView2;
    private FellowsInfoView fellowsView;
    private MyCarInfoBean myCarInfoBean;
    private MyCarInfoBean.BaseInfoBean baseInfoBean;
    private LoveCarHomeBean loveCarHomeBean;

    private LoanInfoView loanInfoView;

    private MyCarHomePageView homePageView;//车型排查/首页推荐

    private String gpsCityId;
    private String gpsCityName;
    /**
     * Number of orders given to setOrderData; whether it is more than one is passed to the title
     * view as a flag.
     */
    private int totalNum;
    private LoadingDialog loadingDialog;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    private OrderRepository orderRepository;
    private BroadcastReceiver broadcastReceiver;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Updated on each window visibility change; recordTrack reads it to choose between a page
     * start and a page end.
     */
    private boolean isVisible;

    protected CommonRepository commonRepository;

    public MyCarOrderView(Context context) {
        this(context, null);
    }

    public MyCarOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an Activity because it is cast for the loading dialog; any other context
     * throws ClassCastException here.
     */
    public MyCarOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        orderRepository = OrderRepositoryImp.Companion.getInstance();
        loadingDialog = new LoadingDialog((Activity) context);
        commonRepository = CommonRepositoryImp.getInstance();
        init();
    }

    /**
     * Only orders whose status OrderUtil treats as to be paid are tracked. Before the first
     * setOrderData baseInfoBean is null, so nothing is recorded.
     */
    private void checkStatusWhetherTrackRecord() {
        if (baseInfoBean == null) {
            return;
        }
        if (OrderUtil.isToBePaid(baseInfoBean.getOrderStatus())) {
            recordTrack();
        }
    }

    /**
     * Requires myCarInfoBean, baseInfoBean and vehicle info to be non-null. Without a registration
     * city the fellows view is hidden. The subscription goes into compositeDisposable, so detaching
     * cancels it.
     */
    private void getFellowInfo() {
        MyCarInfoBean.VehicleInfoBean vehicleInfoBean = myCarInfoBean.getVehicleInfo();
        MyCarInfoBean.RegistrationCityBean registrationCityBean = myCarInfoBean.getRegistrationCity();
        if (registrationCityBean == null) {
            fellowsView.setVisibility(GONE);
            return;
        }
        compositeDisposable.add(
                orderRepository.fetchFellowAll(baseInfoBean.getOrderNo(), baseInfoBean.getOrderStatus(), vehicleInfoBean.getCarType(), registrationCityBean.getCityId())
                        .map(BaseEntry::getResultData)
                        .subscribe(new Consumer<FellowAllBean>() {
                            @Override
                            public void accept(FellowAllBean result) throws Exception {
                                if (result == null) {
                                    fellowsView.setVisibility(GONE);
                                    return;
                                }
                                // The fellows list is shown only when the sale result is 0 and the
                                // record list is present; any other result, a null result or an
                                // error hides it.
                                if (result.getSaleResult() == 0 && result.getRecordList() != null) {
                                    fellowsView.setVisibility(VISIBLE);
                                    fellowsView.update(result);//相同车型的其他车主
                                } else {
                                    fellowsView.setVisibility(GONE);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                fellowsView.setVisibility(GONE);
                            }
                        })
        );
    }

    /**
     * 显示首页的车型tabLayout选择
     */
    private void getSalesCarType(String carType, IShowCarTabListener iShowCarTabListener) {
        if (iShowCarTabListener != null) {
            iShowCarTabListener.showCarTab();
        }
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_tab_my_car_order, this);
        contentView = findViewById(R.id.sc_main);
        // Stretches the scroll content to fill the viewport when the content is shorter than it.
        contentView.setFillViewport(true);
        layout1 = findViewById(R.id.rl_car_image_top);
        layout2 = findViewById(R.id.ll_car_image_behind);
        titleAndImageView1 = findViewById(R.id.view_title_1);
        titleAndImageView2 = findViewById(R.id.view_title_2);
        carOrderInfoView1 = findViewById(R.id.view_car_order_info_view_1);
        carOrderInfoView2 = findViewById(R.id.view_car_order_info_view_2);
        loanInfoView = findViewById(R.id.view_loan);
        //首页推荐/车型排查
        homePageView = findViewById(R.id.view_home_page);
        // Both the home page section and the fellows list start hidden; updateView shows the home
        // page, and getFellowInfo decides whether the fellows list appears.
        homePageView.setVisibility(GONE);
        fellowsView = findViewById(R.id.view_fellows);
        fellowsView.setVisibility(GONE);
        activityEntrance = findViewById(R.id.activityEntrance);
    }

    /**
     * When the view is visible it records a page start for this page name, otherwise a page end,
     * each tagged with car model, order type and order number. Vehicle info must be non-null.
     */
    private void recordTrack() {
        MyCarInfoBean.VehicleInfoBean vehicleInfoBean = myCarInfoBean.getVehicleInfo();
        RecordUtil.Builder builder = RecordUtil.newBuilder().put("model", vehicleInfoBean.getCarType())
                .put("order_type", baseInfoBean.getOrderType()).put("order_id", baseInfoBean.getOrderNo());
        if (isVisible) {
            builder.trackPageStart("vehiclealtobepaid_page");
        } else {
            builder.trackPageEnd("vehiclealtobepaid_page");
        }
    }

    private void refreshAll() {
        if (iRefreshAllListener != null) {
            iRefreshAllListener.refreshAll();
        }
    }

    /**
     * Called on each attach and paired with the unregister in onDetachedFromWindow, so a view that
     * is attached again gets a fresh receiver.
     */
    private void registerReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                if (intent.getAction().equals("REFRESH_POWER_TASK")) {//为了监听支付完成之后刷新状态
                    // The preview order status is refreshed only for an order that has a number, a
                    // countdown and a status; the activity entrance refreshes on every such
                    // broadcast.
                    if (baseInfoBean != null && baseInfoBean.getOrderNo() != null) {
                        if (baseInfoBean.isShowCutdown() && baseInfoBean.getOrderStatus() != null) {
                            homePageView.refreshPreviewOrderStatus(baseInfoBean.getOrderStatus());//为了监听支付完成之后刷新定制车页面的有效期
                        }
                    }
                    if (activityEntrance != null) {
                        activityEntrance.refresh();
                    }
                }
            }
        };
        localBroadcastManager.registerReceiver(broadcastReceiver, new IntentFilter("REFRESH_POWER_TASK"));
    }

    /**
     * With no bean the home page gets no city and no car type. With a bean, any registration city
     * is stored in the provider and passed on with the car type, which is empty when vehicle info
     * is null.
     */
    private void setCityInfo() {
        if (myCarInfoBean == null) {
            this.homePageView.setCarCityInfo(null, null);
            return;
        }
        MyCarInfoBean.RegistrationCityBean bean = myCarInfoBean.getRegistrationCity();
        MyCarInfoBean.VehicleInfoBean vehicleInfoBean = myCarInfoBean.getVehicleInfo();
        if (bean != null) {
            MyCarHomePageProvider.getInstance().put("orderCityCode", bean.getCityId());
            MyCarHomePageProvider.getInstance().put("orderCityName", bean.getCityName());
            CityBean cityBean = new CityBean();
            cityBean.setCityId(bean.getCityId());
            cityBean.setCityName(bean.getCityName());
            this.homePageView.setCarCityInfo(cityBean, vehicleInfoBean == null ? "" : vehicleInfoBean.getCarType());
        } else {
            this.homePageView.setCarCityInfo(null, vehicleInfoBean == null ? "" : vehicleInfoBean.getCarType());
        }
    }

    /**
     * Does nothing until setOrderData has supplied a bean with base info. From then on vehicle
     * info must be non-null, because its car name, VIN and car type are read without a check.
     */
    private void updateView(IShowCarTabListener iShowCarTabListener) {
        if (myCarInfoBean == null) {
            return;
        }
        if (baseInfoBean == null) {
            return;
        }
        MyCarInfoBean.DeliverInfoBean deliverInfoBean = myCarInfoBean.getDeliverInfo();
        if (deliverInfoBean == null) {
            layout1.setVisibility(VISIBLE);
            layout2.setVisibility(GONE);
            carOrderInfoView1.setVisibility(VISIBLE);
            carOrderInfoView2.setVisibility(GONE);
            titleAndImageView1.updateView(myCarInfoBean, myCarInfoBean.getVehicleInfo().getCarName(), totalNum > 1);
            carOrderInfoView1.updateView(myCarInfoBean);
        } else {
            ExtractInfoBean carFetchDeliveryInfo = deliverInfoBean.getExtractInfo();//提车信息
            // The second layout is chosen when inspection info exists, or when the pickup info has
            // both a date and an address. For example, a pickup with a date but an empty address
            // and no inspection falls back to the first layout. Afterwards exactly one of the two
            // layouts and one of the two order info views is visible.
            if (deliverInfoBean.getInspectionInfo() != null
                    || (carFetchDeliveryInfo != null && !StrUtil.isEmpty(carFetchDeliveryInfo.getDate()) && !StrUtil.isEmpty(carFetchDeliveryInfo.getAddress()))) {//验车或提车信息存在
                layout2.setVisibility(VISIBLE);
                layout1.setVisibility(GONE);
                carOrderInfoView2.setVisibility(VISIBLE);
                carOrderInfoView1.setVisibility(GONE);
                titleAndImageView2.updateView(myCarInfoBean, myCarInfoBean.getVehicleInfo().getCarName(), totalNum > 1);
                carOrderInfoView2.updateView(myCarInfoBean);
            } else {
                layout1.setVisibility(VISIBLE);
                layout2.setVisibility(GONE);
                carOrderInfoView1.setVisibility(VISIBLE);
                carOrderInfoView2.setVisibility(GONE);
                titleAndImageView1.updateView(myCarInfoBean, myCarInfoBean.getVehicleInfo().getCarName(), totalNum > 1);
                carOrderInfoView1.updateView(myCarInfoBean);
            }
        }
        //更新首页展示
        String orderNo = baseInfoBean.getOrderNo();
        // The shared provider receives the order number and VIN here, before the home page is
        // shown and setCityInfo stores the city.
        MyCarHomePageProvider.getInstance().put("orderNo", orderNo);
        MyCarHomePageProvider.getInstance().put("vehicle_id", myCarInfoBean.getVehicleInfo().getVin());
        homePageView.setVisibility(VISIBLE);
        setCityInfo();
        //更新订单车型的其他车主
        getFellowInfo();
        //更新首页数据
        String carType = myCarInfoBean.getVehicleInfo().getCarType();
        String payStatus = baseInfoBean.isShowCutdown() ? STATUS_UNPAID : STATUS_PAID;
        // The result is only stored in loveCarHomeBean; errors are ignored, so a failed request
        // leaves the previous value in place.
        compositeDisposable.add(orderRepository.fetchLoveCarHome(carType, null, orderNo, payStatus, baseInfoBean.getOrderStatus())
                .map(BaseEntry::getResultData)
                .subscribeWith(new DisposableObserver<LoveCarHomeBean>() {
                    @Override
                    public void onNext(LoveCarHomeBean loveCarHomeBean) {
                        MyCarOrderView.this.loveCarHomeBean = loveCarHomeBean;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
        // The car tab is shown at once, before either request completes.
        if (iShowCarTabListener != null) {
            iShowCarTabListener.showCarTab();
        }
    }

    public boolean isVisible() {
        return isVisible;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.d("onDetachedFromWindow", "unregister");
        if (compositeDisposable != null) {
            // Disposing cancels both pending requests so that their callbacks do not touch the
            // views after detach.
            compositeDisposable.dispose();
        }
        // Removes this view from the messenger singleton on detach.
        Messenger.getInstance().unregister(this);
        if (localBroadcastManager != null && broadcastReceiver != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any state other than VISIBLE, such as INVISIBLE or GONE, counts as hidden.
        isVisible = visibility == View.VISIBLE;
        checkStatusWhetherTrackRecord();
    }

    /**
     * Stores the GPS city and forwards it to the home page section.
     */
    public void setGPSCityInfo(String gpsCityName, String gpsCityId) {
        this.gpsCityName = gpsCityName;
        this.gpsCityId = gpsCityId;
        homePageView.setGPSCityInfo(gpsCityName, gpsCityId);
    }

    public void setLocation(String latitude, String longitude) {
        homePageView.setLocation(latitude, longitude);
    }

    /**
     * orderBean may be null: the loan card then hides itself, the provider's car type is set to
     * null and updateView returns early. A non-empty orderType overwrites the vehicle's car name
     * before updateView runs, so the title views show it.
     */
    public void setOrderData(String orderType, MyCarInfoBean orderBean, int total, IShowCarTabListener iShowCarTabListener) {
        totalNum = total;
        myCarInfoBean = orderBean;
        MyCarInfoBean.VehicleInfoBean vehicleInfo = myCarInfoBean == null ? null : myCarInfoBean.getVehicleInfo();
        baseInfoBean = myCarInfoBean == null ? null : myCarInfoBean.getBaseInfo();
        loanInfoView.update(myCarInfoBean);
        //设置车型
        MyCarHomePageProvider.getInstance().setCarType(vehicleInfo == null ? null : vehicleInfo.getCarType());
        if (vehicleInfo != null && StrUtil.isNotEmpty(orderType)) {
            vehicleInfo.setCarName(orderType);
        }
        updateView(iShowCarTabListener);
    }

    public void setiRefreshAllListener(IRefreshAllListener iRefreshAllListener) {
        this.iRefreshAllListener = iRefreshAllListener;
    }

    private IRefreshAllListener iRefreshAllListener;
}
