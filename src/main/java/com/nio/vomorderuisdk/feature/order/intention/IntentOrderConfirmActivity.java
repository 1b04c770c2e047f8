package com.nio.vomorderuisdk.feature.order.intention;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nio.paymentsdk.NioPaySdk;
import com.nio.paymentsdk.base.BaseError;
import com.nio.paymentsdk.net.INetCallBack;
import com.nio.vomordersdk.model.OrderDetailsInfo;
import com.nio.vomordersdk.model.OrderRequestInfo;
import com.nio.vomorderuisdk.domain.bean.CityBean;
import com.nio.vomorderuisdk.domain.bean.DeliveryCenterBean;
import com.nio.vomorderuisdk.feature.carowner.view.OwnerInfoView;
import com.nio.vomorderuisdk.feature.order.intention.view.model.EsCarHeaderModel;
import com.nio.vomorderuisdk.feature.pay.PayFailActivity;
import com.nio.vomuicore.base.BActivityMvp;
import com.nio.vomuicore.domain.bean.PayAmount;
import com.nio.vomuicore.domain.bean.ProtocolBean1;
import com.nio.vomuicore.feature.bean.ConfDetailParams;
import com.nio.vomuicore.utils.GlideUtil;
import com.nio.vomuicore.view.textview.SpannableTextView;
import com.niohouse.orderuisdk.R;
import com.swwx.paymax.PayResult;
import com.swwx.paymax.PaymaxCallback;
import com.swwx.paymax.PaymaxSDK;

import cn.com.evsano.link.DeepLinkManager;

import java.util.List;

/**
 * Confirms an intention order (extra "orderNo", and "confDetailParams" when the configuration changed): the car,
 * the owner, the delivery city and centre, the protocols and the amount; paying saves the owner (and the
 * configuration), signs the contract and asks the payment service for the charge. Written in Java without anonymous
 * classes: its pieces IntentOrderConfirmActivity$1 and $$Lambda$8 are separate files.
 */
public class IntentOrderConfirmActivity extends BActivityMvp implements IntentOrderConfirmContract.View,
        INetCallBack<String>, PaymaxCallback {
    private IntentOrderConfirmPresenter presenter;
    private OwnerInfoView ownerInfoView;
    private SpannableTextView protocolView;
    private TextView payView;
    private OrderDetailsInfo detailsInfo;
    private ConfDetailParams confDetailParams;
    private String orderNo;
    private String deliverCityId;
    private String deliveryCenterId;
    private PayAmount payAmount;

    static void _access$000(IntentOrderConfirmActivity activity) {
        activity.payView.setEnabled(activity.ownerInfoView.isComplete());
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_intent_order_confirm;
    }

    @Override
    public void initView() {
        orderNo = getIntent().getStringExtra("orderNo");
        confDetailParams = getIntent().getParcelableExtra("confDetailParams");
        ownerInfoView = findViewById(R.id.owner_info_view);
        ownerInfoView.setOnCompleteListener(new IntentOrderConfirmActivity$1(this));
        protocolView = findViewById(R.id.stv_protocol);
        initPay();
    }

    private void initPay() {
        payView = findViewById(R.id.btn_pay);
        payView.setEnabled(false);
        payView.setOnClickListener(new IntentOrderConfirmActivity$$Lambda$8(this));
    }

    final void onPayClick(View view) {
        presenter.getDialogTips();
    }

    @Override
    public void initPresenter() {
        presenter = new IntentOrderConfirmPresenter();
        presenter.onAttach(this);
    }

    @Override
    public void initData() {
        presenter.orderDetail(orderNo);
        presenter.getProtocols();
        presenter.getPayAmount(orderNo);
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showOrderDetailInfo(OrderDetailsInfo orderDetailsInfo) {
        detailsInfo = orderDetailsInfo;
        presenter.updateData(orderDetailsInfo, confDetailParams);
        if (orderDetailsInfo.getRegistrationCity() != null) {
            presenter.queryDeliverCityList(orderDetailsInfo.getRegistrationCity().getCityId());
        }
    }

    @Override
    public void updateHeaderView(EsCarHeaderModel headerModel) {
        ((TextView) findViewById(R.id.tv_car_title)).setText(headerModel.getTitle());
        ((TextView) findViewById(R.id.tv_car_desc)).setText(headerModel.getDesc());
        ((TextView) findViewById(R.id.tv_car_price)).setText(headerModel.getPrice());
        GlideUtil.loadImage(this, (ImageView) findViewById(R.id.iv_car), R.mipmap.icon_default_normal, headerModel.getUrl());
    }

    @Override
    public void showProtocol(boolean show) {
        protocolView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public SpannableTextView getSpannableTextView() {
        return protocolView;
    }

    @Override
    public void clickProtocol(ProtocolBean1 protocol) {
        DeepLinkManager.open(this, protocol.getLink());
    }

    @Override
    public void showDeliverCityList(List<CityBean> cities) {
        if (cities == null || cities.isEmpty()) {
            return;
        }
        deliverCityId = cities.get(0).getCityId();
        ((TextView) findViewById(R.id.tv_deliver_city)).setText(cities.get(0).getCityName());
        presenter.queryDeliveryCenterList(deliverCityId, null);
    }

    @Override
    public void showDeliveryCenters(List<DeliveryCenterBean> centers) {
        if (centers == null || centers.isEmpty()) {
            return;
        }
        deliveryCenterId = centers.get(0).getId();
        ((TextView) findViewById(R.id.tv_delivery_center)).setText(centers.get(0).getName());
    }

    @Override
    public void showPayAmount(PayAmount amount) {
        payAmount = amount;
        ((TextView) findViewById(R.id.tv_pay_amount)).setText(amount.getPayAmount());
    }

    @Override
    public void showTipsDialog(String tips) {
        new AlertDialog.Builder(this).setMessage(tips)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> pay())
                .show();
    }

    private void pay() {
        OrderRequestInfo requestInfo = new OrderRequestInfo();
        requestInfo.setOrderNo(orderNo);
        requestInfo.setOwnerName(ownerInfoView.getName());
        requestInfo.setOwnerPhone(ownerInfoView.getPhone());
        requestInfo.setDeliverCityId(deliverCityId);
        requestInfo.setDeliveryCenterId(deliveryCenterId);
        presenter.gotoPay(requestInfo, detailsInfo, confDetailParams);
    }

    @Override
    public void goPay() {
        showLoading();
        NioPaySdk.getInstance().requestCharge(this, orderNo, payAmount != null ? payAmount.getPayAmount() : null, "wechat_app", this);
    }

    @Override
    public void onSuccess(String charge) {
        hideLoading();
        PaymaxSDK.pay(this, charge, this);
    }

    @Override
    public void onError(BaseError error) {
        hideLoading();
        PayFailActivity.instance(this, orderNo, -1);
    }

    @Override
    public void onPayFinished(PayResult payResult) {
        if (payResult.getResultStatus() == com.swwx.paymax.PaymaxConstants.ResultStatus.PAYSUCCESS) {
            com.nio.vomorderuisdk.feature.order.details.OrderDetailActivity.instance(this, orderNo);
        } else {
            PayFailActivity.instance(this, orderNo, payResult.getCode());
        }
        finish();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
