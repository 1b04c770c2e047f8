/*
 * Presents a bottom-sheet order form, creates an order from it and hands the charge to the Paymax
 * SDK. The server supplies buyer defaults, and the user picks a name, a registration city and one
 * of two payment channels. initData fills the form through setData, which can fall back to a
 * location lookup behind a permission check. onClick validates the form and calls createOrder,
 * whose charge flows through PayRequestCallback and then payCallBack. Results are confirmed by
 * polling in queryPayResult, started by PayResultConsumer ticks or by onResume when isNeedQuery is
 * set. All Rx subscriptions share compositeDisposable, so onDestroy cancels them together.
 */
package com.nio.vomorderuisdk.feature.pay;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.evsano.account.AccountManager;
import cn.com.evsano.link.DeepLinkManager;
import cn.com.evsano.permission.NPermissions;

import com.nio.common.widget.toast.NToastUtils;
import com.nio.core.http.consumer.ErrorConsumer;
import com.nio.core.http.exception.BaseException;
import com.nio.core.log.Logger;
import com.nio.fd.uikit.address.AddressSelectorAssist;
import com.nio.fd.uikit.address.ModeCallBackImpl;
import com.nio.fd.uikit.address.bean.LEVEL;
import com.nio.paymentsdk.NioPaySdk;
import com.nio.paymentsdk.ui.view.NioPayChannelView;
import com.nio.paymentsdk.utils.RxCountDown;
import com.nio.paymentsdk.utils.SoftInputUtil;
import com.nio.paymentsdk.utils.UnionAliPayResultUtils;
import com.nio.vomcore.VomCore;
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp;
import com.nio.vomorderuisdk.domain.bean.CityBean;
import com.nio.vomorderuisdk.domain.interactor.RequestCallback2;
import com.nio.vomorderuisdk.domain.interactor.order.ParseLaLngUseCase;
import com.nio.vomorderuisdk.feature.order.details.OrderDetailActivity;
import com.nio.vomorderuisdk.feature.pay.bean.BaseInfoBean;
import com.nio.vomorderuisdk.feature.pay.bean.CreateOrderBean;
import com.nio.vomorderuisdk.utils.CAndEFilter;
import com.nio.vomuicore.base.BActivityMvp;
import com.nio.media.videoclip.utils.LightStatusBarCompat;
import com.nio.paymentsdk.utils.StatusBarCompat;
import com.nio.vomuicore.messenger.Messenger;
import com.nio.vomuicore.utils.GlideUtil;
import com.nio.vomuicore.utils.JsonUtil;
import com.nio.vomuicore.utils.RecordUtil;
import com.nio.vomuicore.utils.StrUtil;
import com.nio.vomuicore.utils.location.INioLocationListener;
import com.nio.vomuicore.utils.location.LocationHelper;
import com.nio.vomuicore.view.textview.SpannableTextView;
import com.niohouse.orderuisdk.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.swwx.paymax.PayResult;
import com.swwx.paymax.PaymaxCallback;
import com.swwx.paymax.PaymaxConstants;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 该文件不再使用
 */
@Deprecated
public class PayDialogActivity extends BActivityMvp implements TextWatcher, View.OnClickListener {

    /**
     * Channel codes held in PAY_TYPE; createOrder and queryPayResult each map them to a channel
     * string, so adding a channel means updating both of those ternaries.
     */
    private static final int PAY_WECHAT_TYPE = 0;
    private static final int PAY_ALI_TYPE = 1;
    /**
     * Starts on the first channel; only the two channel views handled in onClick change it.
     */
    private int PAY_TYPE = PAY_WECHAT_TYPE;

    private EditText mEtName;
    private ImageView mIvTop;
    private TextView mTvAddressCity;
    private TextView mTvPay;
    private SpannableTextView mSpannableTextView;
    private TextView mTvTip;
    private CreateOrderBean mCreateOrderBean;
    /**
     * Buyer details sent with the order; the name is overwritten from the text field on each pay
     * tap, while the city fields come only from the server defaults.
     */
    private CreateOrderBean.OrderPersonBean mOrderPersonBean;
    /**
     * Plate registration city; set from server defaults, the address picker or a location lookup,
     * and its city name must be non-empty before an order is created.
     */
    private CreateOrderBean.RegistrationCityBean mRegistrationCityBean;
    private View mLlContent;
    private RelativeLayout mRlErrorView;
    private ImageView mIvErrorBack;
    private TextView mTvRefresh;
    private ParseLaLngUseCase mParseLaLngUseCase;

    /**
     * Lead-in text placed before the contract links in mSpannableTextView.
     */
    private static final String AGREELEFTINFO = "提交订单即视为同意";

    /**
     * True while the slide-down animation runs, so repeated close taps or back presses don't start
     * a second animation and a second finish.
     */
    boolean mAnimShowing = false;
    private NioPayChannelView mPayWechat;
    private NioPayChannelView mPayAli;
    /**
     * Holds every Rx subscription of this screen, including the polling ones, so onDestroy can
     * cancel them all at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Amount passed to the charge request; it is only assigned inside the orderPerson branch of
     * setData, so it stays 0 when that block is absent.
     */
    private double mIntentionPrice;
    /**
     * The running countdown from queryPayResult; non-null means a query loop is active and further
     * calls are ignored until it completes or a result is found.
     */
    private Disposable disposable;
    /**
     * Set when payment ended without a definite result, so onResume starts a result query when the
     * user returns to this screen.
     */
    boolean isNeedQuery = false;
    /**
     * Set once a charge has been handed to the payment SDK, so onResume shows a loading state
     * while the outcome is pending.
     */
    boolean isGoPayBack = false;
    String mOrderNo;
    /**
     * Payment id extracted from the charge string; onResume queries with it, while the success
     * path queries with the result's transaction id instead.
     */
    String paymentId;
    /**
     * Key from a deep link; stays empty unless the launching intent carried a non-empty uniqueKey
     * query parameter, and is sent as-is with the order.
     */
    private String uniqueKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏透明度
        StatusBarCompat.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        LightStatusBarCompat.setLightStatusBar(getWindow(), true);

        // When not logged in, this starts the login flow and closes the screen at once; initData
        // checks login too, so no data is requested in this state.
        if (!VomCore.getInstance().isLogin()) {
            AccountManager.getInstance().startLogin(this);
            jumpFinish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_pay_dialog;
    }

    @Override
    public void initView() {
        mIvTop = findViewById(R.id.iv_top);
        mEtName = findViewById(R.id.et_name);
        mEtName.addTextChangedListener(this);
        // Name input is limited by CAndEFilter and capped at 40 characters.
        mEtName.setFilters(new InputFilter[]{new CAndEFilter(), new InputFilter.LengthFilter(40)});
        findViewById(R.id.iv_close).setOnClickListener((v) -> hintView());
        findViewById(R.id.blank_area).setOnClickListener((v) -> hintView());
        mTvAddressCity = findViewById(R.id.tv_address_city);
        // Watching the city label too lets the pay button colour react when the city is filled in
        // by setData, the address picker or the location lookup.
        mTvAddressCity.addTextChangedListener(this);
        mLlContent = findViewById(R.id.ll_content);
        mPayWechat = findViewById(R.id.pay_wechat);
        mPayAli = findViewById(R.id.pay_ali);
        mPayWechat.setOnClickListener(this);
        mPayAli.setOnClickListener(this);

        mTvAddressCity.setOnClickListener((v -> {
            showAddressDialog();
        }));

        findViewById(R.id.rl_address).setOnClickListener(v -> showAddressDialog());
        findViewById(R.id.iv_address).setOnClickListener(v -> showAddressDialog());

        mSpannableTextView = findViewById(R.id.stv_agree);
        mTvPay = findViewById(R.id.btn_pay);
        mTvPay.setOnClickListener(this);
        mTvTip = findViewById(R.id.tv_tip);
        mRlErrorView = findViewById(R.id.rl_error_view);
        mIvErrorBack = findViewById(R.id.iv_close_error);
        mIvErrorBack.setOnClickListener(this);
        mTvRefresh = findViewById(R.id.tv_refresh);
        mTvRefresh.setOnClickListener(this);
        // Slides the sheet up on creation; the content shows before the base info arrives and
        // fills its fields.
        showView();
    }

    @Override
    public void initPresenter() {
        mCreateOrderBean = new CreateOrderBean();
        mOrderPersonBean = new CreateOrderBean.OrderPersonBean();
        mRegistrationCityBean = new CreateOrderBean.RegistrationCityBean();
        mParseLaLngUseCase = new ParseLaLngUseCase(com.nio.vomorderuisdk.data.repository.OrderRepositoryImp.getInstance());
    }

    @Override
    public void initData() {
        if (VomCore.getInstance().isLogin()) {
            // For a view intent from another app, this takes the uniqueKey query parameter from
            // the URI, keeping the empty default when the parameter is absent or empty.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {//处理其他app唤起app的逻辑
                Uri uri = getIntent().getData();
                String uniqueKey = uri.getQueryParameter("uniqueKey");
                if (StrUtil.isNotEmpty(uniqueKey)) {
                    this.uniqueKey = uniqueKey;
                }
            }
            showLoading();
            // Loads the buyer defaults off the main thread; success shows the form and fills it,
            // failure swaps in the error view, whose refresh button calls initData again.
            compositeDisposable.add(OrderRepositoryImp.Companion.getInstance()
                    .queryFuryBaseInfo2()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((baseInfoBean -> {
                        hideLoading();
                        mLlContent.setVisibility(View.VISIBLE);
                        mRlErrorView.setVisibility(View.GONE);
                        setData(baseInfoBean.getData());
                    }), new ErrorConsumer() {
                        @Override
                        public void onError(BaseException baseException) {
                            hideLoading();
                            mLlContent.setVisibility(View.INVISIBLE);
                            mRlErrorView.setVisibility(View.VISIBLE);
                        }
                    }));
        }
    }

    private void record() {
        RecordUtil.getInstance().record("carpage_order_intention_click");
    }

    /**
     * Copies the server defaults into the form and the request beans; a null bean leaves
     * everything untouched.
     */
    private void setData(BaseInfoBean baseInfoBean) {
        if (baseInfoBean == null) {
            return;
        }
        BaseInfoBean.OrderPersonBean orderPersonBean = baseInfoBean.getOrderPerson();
        if (orderPersonBean != null) {
            mIntentionPrice = baseInfoBean.getIntentionPrice();
            // The same province and city seed both the buyer and the registration city, so they
            // start equal; afterwards only the registration city changes.
            mOrderPersonBean.setProvinceName(orderPersonBean.getProvinceName());
            mOrderPersonBean.setProvinceId(orderPersonBean.getProvinceId());
            mOrderPersonBean.setCityName(orderPersonBean.getCityName());
            mOrderPersonBean.setCityId(orderPersonBean.getCityId());
            mOrderPersonBean.setName(orderPersonBean.getName());
            mOrderPersonBean.setTelephone(orderPersonBean.getTelephone());

            mRegistrationCityBean.setProvinceName(orderPersonBean.getProvinceName());
            mRegistrationCityBean.setProvinceId(orderPersonBean.getProvinceId());
            mRegistrationCityBean.setCityName(orderPersonBean.getCityName());
            mRegistrationCityBean.setCityId(orderPersonBean.getCityId());

            mEtName.setText(orderPersonBean.getName());
            // An empty city name shows a placeholder, and onTextChanged compares the label against
            // this exact text to keep the pay button grey.
            if (StrUtil.isNotEmpty(orderPersonBean.getCityName())) {//城市名不为空
                mTvAddressCity.setText(orderPersonBean.getCityName());
                mTvAddressCity.setTextColor(Color.parseColor("#FF353A57"));
            } else {//默认提示
                mTvAddressCity.setText("请选择");
                mTvAddressCity.setTextColor(Color.parseColor("#FFCDCED4"));//设置提示色
            }

            //如果接口某一个未返回都直接调定位
            if (StrUtil.isEmpty(orderPersonBean.getProvinceName()) || StrUtil.isEmpty(orderPersonBean.getProvinceId())
                    || StrUtil.isEmpty(orderPersonBean.getCityName()) || StrUtil.isEmpty(orderPersonBean.getCityId())) {
                //主动定位
                checkPermissionThenRequestData();
            }
        }

        // Builds one link per contract, all in the same colour; the click position indexes back
        // into contractsBean, so with three contracts position 2 opens the third contract's link.
        List<BaseInfoBean.ContractsBean> contractsBean = baseInfoBean.getContracts();
        if (contractsBean != null) {
            int[] icColor = new int[contractsBean.size()];
            String[] icString = new String[contractsBean.size()];
            for (int i = 0; i < contractsBean.size(); i++) {
                icColor[i] = R.color.app_text_dots_blue;
                icString[i] = contractsBean.get(i).getName();
            }
            mSpannableTextView.setSpanView(AGREELEFTINFO, icString, icColor, (position) -> {
                //跳转服务协议
                DeepLinkManager.open(this, contractsBean.get(position).getLink());
            });
        }

        // Loads the header image with a default placeholder, then sets the button label and tips
        // from the same response.
        GlideUtil.loadImage(this, mIvTop, R.mipmap.icon_default_normal, baseInfoBean.getImage());
        mTvPay.setText(baseInfoBean.getLabelOnButton());
        mTvTip.setText(baseInfoBean.getTips());
    }

    /**
     * Slides the content up over 300 ms, starting one full height of the panel below its final
     * place.
     */
    private void showView() {
        int modify = 300;
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(modify);
        mLlContent.startAnimation(animation);
        mLlContent.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the sheet: hides the keyboard, then slides whichever panel is visible down by its own
     * height, and onAnimationEnd finishes the screen.
     */
    private void hintView() {
        SoftInputUtil.hideSoftInput(mEtName);
        if (mAnimShowing) {
            return;
        }
        int modify = 300;
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(modify);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mAnimShowing = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimShowing = false;
                pageFinish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Content takes precedence over the error view; if neither is visible, no animation starts
        // and the screen does not close.
        if (mLlContent.getVisibility() == View.VISIBLE) {
            mLlContent.startAnimation(animation);
            mLlContent.setVisibility(View.INVISIBLE);
        } else if (mRlErrorView.getVisibility() == View.VISIBLE) {
            mRlErrorView.startAnimation(animation);
            mRlErrorView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Finishes with no transition, since the slide-down has already played.
     */
    private void pageFinish() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Shared by both watched views. The pay button turns grey when the trimmed name is empty or
     * the city still shows the placeholder, so a name of only spaces keeps it grey. Only the
     * background changes, and taps are still validated in onClick.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String name = mEtName.getText().toString().trim();
        String cityName = mTvAddressCity.getText().toString();
        if (!StrUtil.isNotEmpty(name) || cityName.equals("请选择")) {
            mTvPay.setBackgroundResource(R.drawable.vom_uicore_bg_btn_solid_gary);
        } else {
            mTvPay.setBackgroundResource(R.drawable.vom_uicore_bg_btn_solid);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Back closes through the slide-down animation instead of finishing at once.
     */
    @Override
    public void onBackPressed() {
        hintView();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        int i = v.getId();
        // Checks a non-empty trimmed name first, then a registration city name; each failure shows
        // a toast and reports the click itself, because the early return skips the tracking call
        // at the end.
        if (i == R.id.btn_pay) {
            record();
            String name = mEtName.getText().toString().trim();
            mOrderPersonBean.setName(name);
            if (StrUtil.isEmpty(mOrderPersonBean.getName())) {
                NToastUtils.show(this, "请输入购买人姓名");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (StrUtil.isEmpty(mRegistrationCityBean.getCityName())) {
                NToastUtils.show(this, "请选择上牌城市");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            createOrder();

        } else if (i == R.id.pay_wechat) {//切换支付方式
            mPayWechat.selected(true);
            mPayAli.selected(false);
            PAY_TYPE = PAY_WECHAT_TYPE;

        } else if (i == R.id.pay_ali) {
            mPayAli.selected(true);
            mPayWechat.selected(false);
            PAY_TYPE = PAY_ALI_TYPE;

        } else if (i == R.id.iv_close_error) {
            hintView();

        } else if (i == R.id.tv_refresh) {
            initData();

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens a province and city picker preselected with the current registration city. A choice
     * updates only mRegistrationCityBean and the label, and the label change re-runs the pay
     * button check through the text watcher.
     */
    private void showAddressDialog() {
        AddressSelectorAssist.getInstance()
                .with(this)
                .init()
                .setLevel(LEVEL.TWO)
                .setTitle("选择上牌城市")
                .setSelected(mRegistrationCityBean.getProvinceName(), mRegistrationCityBean.getCityName(), "")
                .setSelectorListener(addressSelector -> {
                })
                .setOnAddressSelectedListener((provinceName, provinceId, cityName, cityId, countyName, countyId) -> {
                    //回调，进行数据返回操作
                    mRegistrationCityBean.setProvinceName(provinceName);
                    mRegistrationCityBean.setProvinceId(provinceId);
                    mRegistrationCityBean.setCityName(cityName);
                    mRegistrationCityBean.setCityId(cityId);

                    mTvAddressCity.setText(cityName);
                    mTvAddressCity.setTextColor(Color.parseColor("#FF353A57"));
        }).setModeCallBack(new ModeCallBackImpl() {
            @Override
            public void onShowed() {
                // Hides the keyboard so it doesn't cover the picker.
                SoftInputUtil.hideSoftInput(mEtName);
            }

            @Override
            public void onDismissed() {
            }
        })
                .show();
    }

    /**
     * Assembles the request from the buyer, registration city and uniqueKey, then sends it as JSON
     * to create the order. On success, loading stays up and a charge for mIntentionPrice is
     * requested on the chosen channel, and PayRequestCallback takes over. On error, loading ends
     * and the error message is shown.
     */
    private void createOrder() {
        showLoading();
        mCreateOrderBean.setUniqueKey(uniqueKey);
        mCreateOrderBean.setOrderPerson(mOrderPersonBean);
        mCreateOrderBean.setRegistrationCity(mRegistrationCityBean);
        compositeDisposable.add(OrderRepositoryImp.Companion.getInstance()
                .createFuryOrder2(JsonUtil.toJson(mCreateOrderBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((baseInfoBean -> {
                    mOrderNo = baseInfoBean.getData().getOrderNo();
                    //请求支付
                    NioPaySdk.getInstance().requestCharge(this, mOrderNo, mIntentionPrice,
                            PAY_TYPE == PAY_WECHAT_TYPE ? "wechat_app" : "alipay_app", new PayRequestCallback(this));
                }), (throwable -> {
                    hideLoading();
                    NToastUtils.show(this, throwable.getMessage());
                })));
    }

    /**
     * Receives the SDK's payment outcome; it is also passed along to the result queries in
     * queryPayResult.
     */
    PaymaxCallback payCallBack = new PaymaxCallback() {

        @Override
        public void onPayFinished(PayResult payResult) {
            switch (payResult.getResultStatus()) {
                // On success the interval emits first after 2 s and then every 2 s until disposed.
                // Each tick reaches queryPayResultAfterSuccess through PayResultConsumer.
                case PAYSUCCESS:
                    //支付成功，显示loading(2s)
                    compositeDisposable.add(Observable.interval(2, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PayResultConsumer(PayDialogActivity.this, payResult)));
                    break;
                case PAYFAILED:
                    // An unknown third-party status ends loading, shows the SDK message and leaves
                    // the result for onResume to query; any other failure opens the order detail
                    // and closes this screen.
                    if (payResult.getThirdPayStatus() == PaymaxConstants.ThirdPayStatus.THIRD_PAY_UNKNOWN) {
                        //安装应用失败、用户取消
                        hideLoading();
                        NToastUtils.show(PayDialogActivity.this, payResult.getResultMessage());
                        isNeedQuery = true;
                    } else {
                        //其他失败
                        OrderDetailActivity.instance(PayDialogActivity.this, mOrderNo);
                        hideLoading();
                        jumpFinish();
                        isNeedQuery = false;
                    }
                    break;
                // An error only flags a query for onResume and leaves the screen as it is.
                case PAYERROR:
                    isNeedQuery = true;
                    break;
            }

        }
    };

    /**
     * Tick handler for the success path; the tick value is unused and the query uses the result's
     * transaction id.
     */
    final void queryPayResultAfterSuccess(PayResult payResult, Long tick) {
        queryPayResult(payResult.getTransactionId(), payCallBack);
    }

    /**
     * Queries the result for the given id on each countdown emission, ignoring new calls while a
     * countdown is active.
     */
    private void queryPayResult(String bizTransactionId, PaymaxCallback paymaxCallback) {
        if (disposable != null) {
            return;
        }
        RxCountDown.countdown(3).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Storing d here, before any emission, makes the guard above hold from the start
                // and lets onDestroy cancel the countdown.
                disposable = d;
                compositeDisposable.add(disposable);
            }

            @Override
            public void onNext(Integer integer) {
                // Each emission queries the result on the current channel, passing paymaxCallback
                // along. A true flag ends the countdown early. A false flag on the emission whose
                // value is 0 gives up: it warns the user not to pay twice and opens the order
                // detail.
                UnionAliPayResultUtils.getInstance().mixPayResultQuery(PayDialogActivity.this, PAY_TYPE == PAY_WECHAT_TYPE ? "wechat_app" : "alipay_app", bizTransactionId, paymaxCallback, hasDispose -> {
                    if (hasDispose && disposable != null) {
                        disposable.dispose();
                        disposable = null;
                    }

                    if (!hasDispose && integer == 0) {
                        NToastUtils.show(PayDialogActivity.this, "暂未查询到支付结果，如已支付请勿重复支付");
                        OrderDetailActivity.instance(PayDialogActivity.this, mOrderNo);
                        hideLoading();
                        jumpFinish();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getMessage());
            }

            // Clearing the field on completion lets a later call start a new countdown.
            @Override
            public void onComplete() {
                if (disposable != null) {
                    disposable.dispose();
                    disposable = null;
                }
            }
        });
    }

    /**
     * After a charge was handed off, this shows loading while the result is pending; it starts a
     * query with paymentId when the last outcome was not definite.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isGoPayBack) {
            showLoading(false, null);
        }
        if (isNeedQuery) {
            queryPayResult(paymentId, payCallBack);
        }
    }


    /**
     * Requests both coarse and fine location; the location is looked up only when every permission
     * is granted, otherwise the form keeps its current city.
     */
    private void checkPermissionThenRequestData() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        NPermissions.with(this)
                .permissions(permissions)
                .setForce(true)
                .request((int requestCode, List<String> permission, boolean isAllGranted) -> {
                    if (isAllGranted) {
                        getLocation();
                    }
                });
    }

    /**
     * 定位
     */
    private void getLocation() {
        // Loading ends once the coordinates are parsed, whether parsing succeeds or fails.
        showLoading();
        //开始定位
        LocationHelper.getInstance().startLocation(this, new INioLocationListener() {
            @Override
            public void onLocated(double latitude, double longitude, String address, String addressDetails) {
                // parse takes longitude before latitude.
                mParseLaLngUseCase.parse(longitude, latitude, new RequestCallback2() {
                    @Override
                    public void requestSuccess(Object o) {
                        hideLoading();
                        CityBean cityBean = (CityBean) o;
                        //展示城市
                        if (cityBean != null) {
                            // Only a result marked as the current city replaces the registration
                            // city and label; otherwise the form is left as it was.
                            boolean isCurrentCity = cityBean.isCurrentCity();
                            if (isCurrentCity) {
                                mRegistrationCityBean.setProvinceName(cityBean.getProvinceName());
                                mRegistrationCityBean.setProvinceId(cityBean.getProvinceId());
                                mRegistrationCityBean.setCityName(cityBean.getCityName());
                                mRegistrationCityBean.setCityId(cityBean.getCityId());

                                mTvAddressCity.setText(cityBean.getCityName());
                                mTvAddressCity.setTextColor(Color.parseColor("#FF353A57"));
                            }
                        }
                    }

                    @Override
                    public void requestFailed(BaseException e) {
                        hideLoading();
                    }
                });
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Disposing the shared container cancels any pending request, the success-path interval
        // and the query countdown.
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Broadcasts mOrderNo under an update tag before finishing with a slide transition.
     */
    final void jumpFinish() {
        Messenger.getInstance().sendData(mOrderNo, "UPDATE_ORDER");
        PayDialogActivity.this.finish();
        PayDialogActivity.this.overridePendingTransition(R.anim.vom_a_to_b_of_in, R.anim.vom_a_to_b_of_out);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sends a refresh message on every stop, including whenever another screen covers this
        // one.
        Messenger.getInstance().send("REFRESH_LOVE_CAR");
    }

}
