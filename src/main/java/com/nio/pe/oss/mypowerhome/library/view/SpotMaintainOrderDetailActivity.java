/*
 * Shows one charger maintenance order, named by the orderid query parameter of the launch URI, and
 * lets the user pay, call the maintainer and edit invoice details. onCreate builds the views and
 * the service, then loadOrderDetail fetches the order; each successful fetch stores it in the
 * order field and bindOrderViews redraws every section from it. Swipe refresh, the loading view's
 * retry, onRestart, a successful invoice update and a returning payment all call loadOrderDetail
 * again. The click handlers that read order rely on at least one fetch having succeeded.
 * Detail-load subscriptions are kept in orderDisposables and disposed in onDestroy.
 */
package com.nio.pe.oss.mypowerhome.library.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.evsano.permission.NPermissions;

import com.nio.invoicelibrary.InvoiceManager;
import com.nio.invoicelibrary.bean.ResultBean;
import com.nio.pe.oss.mypowerhome.library.R;
import com.nio.pe.oss.mypowerhome.library.base.TranslucentBaseActivity;
import com.nio.pe.oss.mypowerhome.library.model.ServiceGenerator;
import com.nio.pe.oss.mypowerhome.library.model.SpotMainItemInfo;
import com.nio.pe.oss.mypowerhome.library.model.SpotMaintainOrder;
import com.nio.pe.oss.mypowerhome.library.model.api.SpotMaintainOrderService;
import com.nio.pe.oss.mypowerhome.library.util.RxSchedulerHepler;
import com.nio.pe.oss.mypowerhome.library.util.ToastUtils;
import com.nio.pe.oss.mypowerhome.library.view.common.IgnoredAbleSwipeRefreshLayout;
import com.nio.pe.oss.mypowerhome.library.view.common.LoadingView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the progress view's delegate, registered in initViews.
 */
public class SpotMaintainOrderDetailActivity extends TranslucentBaseActivity implements SpotMaintainProgressDelegate {
    private static String orderIdKey = "orderid";
    private static String logTag = "SpotMaintainOrderDetailActivity";
    /**
     * Row lists that back the four list views; each bind clears and refills its list before
     * passing it to setItems.
     */
    private List<SpotMainItemInfo> orderItems = new ArrayList<>();
    private List<SpotMainItemInfo> spotItems = new ArrayList<>();
    private List<SpotMainItemInfo> feeItems = new ArrayList<>();
    private List<SpotMainItemInfo> invoiceItems = new ArrayList<>();
    private Button payButton;
    private ImageView phoneButton;
    private LoadingView loadingView;
    private IgnoredAbleSwipeRefreshLayout refreshLayout;
    private SpotMaintainOrderListView orderInfoList;
    private SpotMaintainOrderListView spotInfoList;
    private SpotMaintainOrderListView feeList;
    private SpotMaintainOrderListView invoiceList;
    private SpotMaintainProgressView progressView;
    private String orderId;
    /**
     * Makes only the first loadOrderDetail call switch the loading view to LOADING, so later
     * refreshes keep the current content visible until the response arrives.
     */
    private Boolean firstLoad = true;
    private Boolean payCompleted = false;
    private int callPermissionRequestCode = 110;
    private String[] callPermissions =
            new String[] {Manifest.permission.CALL_PHONE};
    private SpotMaintainOrder order;
    private SpotMaintainOrderService orderService;
    /**
     * Holds detail-request subscriptions so onDestroy can cancel them before their callbacks touch
     * destroyed views.
     */
    private final CompositeDisposable orderDisposables = new CompositeDisposable();

    /**
     * Checks the choice returned by the invoice dialog, sends it to the server, then reloads the
     * order. An empty or malformed email shows a toast; the other missing fields end the update
     * silently.
     */
    private void updateInvoiceInfo(ResultBean resultBean) {
        String title = resultBean.getTitle();
        String taxCode = resultBean.getTaxCode();
        Integer billType = resultBean.getType();
        String emailAddress = resultBean.getEmail();
        String orderNo = order.getInvoiceInfo().getOrderNo();

        if (TextUtils.isEmpty(emailAddress)) {
            ToastUtils.show(this, "邮箱信息不全，更新发票信息失败");
            return;
        }

        // Empty and malformed addresses get the same message.
        if (!isValidEmail(emailAddress)) {
            ToastUtils.show(this, "邮箱信息不全，更新发票信息失败");
            return;
        }

        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // Only types 1 and 2 are accepted; any other value ends the update with no message.
        if (billType.intValue() != 1 && billType.intValue() != 2) {
            return;
        }
        // Type 2 cannot be sent without a tax code.
        if (billType.intValue() == 2 && TextUtils.isEmpty(taxCode)) {
            return;
        }
        // Type 1 always posts an empty tax code, even if the dialog returned one.
        if (billType.intValue() == 1) {
            taxCode = "";
        }

        // On success the whole order is reloaded rather than patching the invoice rows locally.
        orderService.updateInvoice(orderNo, billType, title, taxCode, emailAddress).
                compose(RxSchedulerHepler.applySchedulers())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object data) {
                        // Reloads the order so the invoice section shows the updated data.
                        loadOrderDetail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed update only shows a toast; the displayed invoice rows stay as
                        // they were.
                        ToastUtils.show(SpotMaintainOrderDetailActivity.this, "更新发票信息失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static boolean isValidEmail(String email) {
        Pattern emailPattern = Pattern.compile("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");

        Matcher matcher = emailPattern.matcher(email);
        return matcher.find();
    }

    /**
     * Must run after setContentView and before loadOrderDetail, which uses loadingView. Pay, phone
     * and invoice-title clicks go to their handlers, and both the loading view's retry and the
     * swipe layout reload the order.
     */
    private void initViews() {
        this.orderInfoList = findViewById(R.id.order_info_list);
        this.spotInfoList = findViewById(R.id.spot_info_list);
        this.feeList = findViewById(R.id.fee_listView);
        this.invoiceList = findViewById(R.id.invoice_listView);
        this.progressView = findViewById(R.id.mypowerhome_maintain_order_progressView);
        this.progressView.setDelegate(this);
        this.payButton = findViewById(R.id.mypowerhome_maintain_order_pay_btn);
        this.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPay();
            }
        });
        this.phoneButton = findViewById(R.id.mypowerhome_maintain_phone_btn);
        this.phoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhoneClick();
            }
        });
        findViewById(R.id.mypowerhome_maintain_invoice_titleView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInvoiceDialog();
            }
        });
        loadingView = findViewById(R.id.loading_view);
        loadingView.setRefreshListener(new LoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Retry sets LOADING itself because firstLoad is already false by the time a retry
                // is possible.
                loadingView.setStatue(LoadingView.LOADING);
                loadOrderDetail();
            }
        });
        refreshLayout = findViewById(R.id.block_list_contain);
        refreshLayout.setOnRefreshListener(new IgnoredAbleSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrderDetail();
            }
        });
    }

    /**
     * Any exception from the refresh layout is printed and swallowed, so the response callbacks
     * that call this still finish.
     */
    private void stopRefreshing() {
        try {
            refreshLayout.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the scheduler pair from RxSchedulerHepler. Success stores the order, sets NORMAL and
     * rebinds every section; failure sets FAIL. Both outcomes stop the swipe indicator. Nothing
     * prevents overlapping calls, and each response rebinds from its own result.
     */
    private void loadOrderDetail() {
        // Without an order id no request is made, and the loading view stays EMPTY.
        if (TextUtils.isEmpty(this.orderId)) {
            this.loadingView.setStatue(LoadingView.EMPTY);
            return;
        }

        if (firstLoad) {
            this.firstLoad = false;
            loadingView.setStatue(LoadingView.LOADING);
        }
        this.orderService.getMaintainOrderDetail(orderId).compose(RxSchedulerHepler.applySchedulers())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription is kept so onDestroy can cancel it.
                        orderDisposables.add(d);
                    }

                    @Override
                    public void onNext(Object data) {
                        // The response is cast to SpotMaintainOrder; every other handler reads
                        // this field.
                        order = (SpotMaintainOrder) data;
                        loadingView.setStatue(LoadingView.NORMAL);

                        bindOrderViews();
                        stopRefreshing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingView.setStatue(LoadingView.FAIL);
                        stopRefreshing();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The list is cleared first so repeated binds do not duplicate rows. Missing charge info hides
     * the section. A total amount that is not numeric makes Double.valueOf throw.
     */
    private void bindInvoiceInfo() {
        this.invoiceItems.clear();

        View invoiceView = findViewById(R.id.mypowerhome_maintain_invoice_view);
        SpotMaintainOrder.InvoiceInfo invoiceInfo = order.getInvoiceInfo();

        String status = order.getStatus();
        SpotMaintainOrder.ChargeInfo chargeInfo = order.getChargeInfo();
        String payAmount = chargeInfo == null ? null : chargeInfo.getTotalAmount();

        //必须存在支付总额信息
        if (TextUtils.isEmpty(payAmount)) {
            invoiceView.setVisibility(View.GONE);
            return;
        }

        // Example: a total of "0.00" parses to 0 and hides the section, as does a positive total
        // with status 已取消.
        double totalAmount = Double.valueOf(payAmount).doubleValue();
        //支付总额大于0元，同时发票信息存在，同时不是待维修、已创建、已取消状态才显示发票信息
        if (totalAmount <= 0 || invoiceInfo == null || TextUtils.isEmpty(status) || TextUtils.equals(status, "待维修") || TextUtils.equals(status, "已创建")
                || TextUtils.equals(status, "已取消")) {
            invoiceView.setVisibility(View.GONE);
            return;
        }
        invoiceView.setVisibility(View.VISIBLE);

        // Type, title and email rows are always added and the tax-code row only when non-empty, so
        // the list has three or four rows.
        this.invoiceItems.add(new SpotMainItemInfo("发票类型", invoiceInfo.getInvoiceType()));
        this.invoiceItems.add(new SpotMainItemInfo("发票抬头", invoiceInfo.getTitle()));

        String identNo = invoiceInfo.getTaxCode();
        if (!TextUtils.isEmpty(identNo)) {
            this.invoiceItems.add(new SpotMainItemInfo("识别号", identNo));
        }

        this.invoiceItems.add(new SpotMainItemInfo("邮箱", invoiceInfo.getEmail()));

        this.invoiceList.setItems(this.invoiceItems);

        View titleView = findViewById(R.id.mypowerhome_maintain_invoice_titleView);
        View arrowView = titleView.findViewById(R.id.arrow_img);

        // The title view, whose click opens the invoice dialog, is clickable and shows its arrow
        // only while the order awaits payment.
        if (order.isAwaitingPayment()) {
            titleView.setClickable(true);
            arrowView.setVisibility(View.VISIBLE);

        } else {
            titleView.setClickable(false);
            arrowView.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Redraws every section from order after each successful fetch. Sections with missing data are
     * hidden and present ones shown again, so a later response can restore a hidden section.
     * Charger type 2 switches the poster, the order type label and the spot title; the poster and
     * title are written only in that case. getMaintainerInfo() is dereferenced without a check, so
     * the order must carry it.
     */
    private void bindOrderViews() {
        SpotMaintainOrder.OrderInfo orderInfo = order.getOrderInfo();

        boolean isDc = false;
        if (orderInfo != null) {
            Integer chargerType = orderInfo.getChargerType();
            if (chargerType != null && chargerType.intValue() == 2) {
                isDc = true;
            }
        }

        ImageView spotPoster = this.findViewById(R.id.spot_poster);
        if (isDc) {
            spotPoster.setImageResource(R.drawable.mypowerhome_maintain_dc_poster);
        }

        TextView maintainName = this.findViewById(R.id.spot_maintain_name);
        ImageView maintainAvatar = this.findViewById(R.id.spot_maintain_avatar);

        // A named maintainer gets the staff image; otherwise the default avatar shows, with
        // placeholder text only while the status is 已创建.
        if (order.getMaintainerInfo().getName() != null) {
            maintainName.setText(order.getMaintainerInfo().getName());
            maintainAvatar.setImageResource(R.drawable.mypowerhome_maintain_staff);

        } else {
            maintainAvatar.setImageResource(R.drawable.mypowerhome_default_avatar);

            String orderStatus = order.getStatus();
            if (TextUtils.equals("已创建", orderStatus)) {
                maintainName.setText("待分配");
            } else {
                maintainName.setText("");
            }
        }

        // An empty phone disables the button and shows the off icon; callSpotPhone checks the
        // number again before dialing.
        if (TextUtils.isEmpty(order.getMaintainerInfo().getPhone())) {
            phoneButton.setClickable(false);
            phoneButton.setImageResource(R.drawable.mypowerhome_maintain_phone_off);
        } else {
            phoneButton.setClickable(true);
            phoneButton.setImageResource(R.drawable.mypowerhome_maintain_phone_on);
        }

        // The invoice section is rebuilt from the same order before the fee list.
        bindInvoiceInfo();

        feeItems.clear();
        SpotMaintainOrder.ChargeInfo chargeInfo = order.getChargeInfo();
        List<SpotMaintainOrder.ChargeInfo.Item> feeInfo = chargeInfo == null ? null : chargeInfo.getItems();

        View feeContainerView = this.findViewById(R.id.mypowerhome_fee_view);
        TextView feeAmountTxt = this.findViewById(R.id.fee_amount);
        // Fee rows come from the item list in order. An empty total clears the amount text; for
        // example, a total of "120" reads "￥ 120".
        if (chargeInfo == null || feeInfo == null) {
            feeContainerView.setVisibility(View.GONE);
        } else {
            feeContainerView.setVisibility(View.VISIBLE);
            String feeSumString = chargeInfo.getTotalAmount();
            if (TextUtils.isEmpty(feeSumString)) {
                feeAmountTxt.setText("");
            } else {
                feeAmountTxt.setText("￥ " + feeSumString);
            }
            for (int i = 0; i < feeInfo.size(); i++) {
                SpotMaintainOrder.ChargeInfo.Item item = feeInfo.get(i);
                this.feeItems.add(new SpotMainItemInfo(item.getName(), item.getAmount()));
            }
            feeList.setItems(feeItems);
        }

        View progressContainerView = this.findViewById(R.id.mypowerhome_maintain_order_progressContainerView);
        List<?> orderProgresses = order.getProgressList();
        // The progress view receives the order only when the progress list has at least one entry.
        if (orderProgresses == null || orderProgresses.size() <= 0) {
            progressContainerView.setVisibility(View.GONE);
        } else {
            progressContainerView.setVisibility(View.VISIBLE);
            this.progressView.setOrderDetail(order);
        }

        this.orderItems.clear();
        View orderInfoContainerView = this.findViewById(R.id.mypowerhome_maintain_orderInfo_containerView);
        if (orderInfo == null) {
            orderInfoContainerView.setVisibility(View.GONE);
        } else {
            orderInfoContainerView.setVisibility(View.VISIBLE);
            this.orderItems.add(new SpotMainItemInfo("报修人姓名", orderInfo.getReporterName()));
            this.orderItems.add(new SpotMainItemInfo("订单类型", isDc ? "家用快充桩维修" : "家充桩维修"));
            this.orderItems.add(new SpotMainItemInfo("订单编号", orderInfo.getOrderNo()));
            this.orderInfoList.setItems(this.orderItems);
        }

        TextView spotInfoTitle = findViewById(R.id.mypowerhome_spot_info_title);
        if (isDc) {
            spotInfoTitle.setText("家用快充桩信息");
        }

        spotItems.clear();
        View spotInfoContainerView = this.findViewById(R.id.mypowerhome_maintain_order_spotInfo_containerView);
        SpotMaintainOrder.SpotInfo spotInfo = order.getSpotInfo();
        if (spotInfo == null) {
            spotInfoContainerView.setVisibility(View.GONE);
        } else {
            spotInfoContainerView.setVisibility(View.VISIBLE);
            this.spotItems.add(new SpotMainItemInfo("家充桩ID", spotInfo.getSpotId()));
            this.spotItems.add(new SpotMainItemInfo("桩的位置", spotInfo.getLocation()));
            this.spotItems.add(new SpotMainItemInfo("车位性质", spotInfo.getParkingType()));
            // getWarrantyStatus() is unboxed, so it must be non-null; value 1 picks the first
            // label and any other value the second.
            String maintainStatus = spotInfo.getWarrantyStatus().intValue() == 1 ? "维保期内" : "维保期外";
            SpotMainItemInfo maintainStatusViewWithTime = new SpotMainItemInfo("维保状态", maintainStatus);
            // When present, the end time becomes the row's detail text after a line break.
            if (!TextUtils.isEmpty(spotInfo.getWarrantyEndTime())) {
                maintainStatusViewWithTime.setDetail("维保结束时间 \n" + spotInfo.getWarrantyEndTime());
            }
            this.spotItems.add(maintainStatusViewWithTime);
            this.spotInfoList.setItems(this.spotItems);
        }

        String payAmount = chargeInfo == null ? null : chargeInfo.getTotalAmount();
        View payContainerView = this.findViewById(R.id.mypowerhome_maintain_order_pay_view);
        // The pay bar, which holds the pay button, is shown only while the order awaits payment.
        if (!order.isAwaitingPayment()) {
            payContainerView.setVisibility(View.GONE);
        } else {
            payContainerView.setVisibility(View.VISIBLE);
            TextView payAmountTV = this.findViewById(R.id.mypowerhome_maintain_order_pay_amount);
            payAmountTV.setText("￥ " + payAmount);
        }

        String status = order.getStatus();
        TextView statusTxt = this.findViewById(R.id.order_status);
        // An empty status clears the text instead of keeping the previous value.
        if (!TextUtils.isEmpty(status)) {
            statusTxt.setText(status);
        } else {
            statusTxt.setText("");
        }

    }

    /**
     * Dials at once if CALL_PHONE is already held; otherwise it asks through NPermissions, and the
     * callback hands off to onCallPermissionGranted.
     */
    private void requestCallPermission() {
        if (NPermissions.hasPermissions(this, callPermissions)) {
            callSpotPhone();
        } else {
            NPermissions.with(this).permissions(callPermissions).autoRequest(true).request((permissions, all) -> {
                onCallPermissionGranted(permissions, all);
            });
        }
    }

    /**
     * ACTION_CALL dials directly and needs CALL_PHONE, which is why it is reached through
     * requestCallPermission. An empty number does nothing.
     */
    private void callSpotPhone() {

        String phoneNo = order.getMaintainerInfo().getPhone();
        if (!TextUtils.isEmpty(phoneNo)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNo));
            startActivity(intent);
        }
    }

    /**
     * Opens the invoice library's dialog only while the order awaits payment; a selection goes to
     * updateInvoiceInfo and a cancel does nothing.
     */
    private void openInvoiceDialog() {
        Boolean InBetweenStatus = order.isAwaitingPayment();

        if (!InBetweenStatus) {
            return;
        }

        InvoiceManager.showInvoiceDialog(this,
                new InvoiceManager.Callback() {
                    @Override
                    public void onInvoiceSelected(ResultBean result) {
                        updateInvoiceInfo(result);
                    }

                    @Override
                    public void onCancel(int result) {
                    }
                });
    }

    /**
     * Sends the total, the sales number (null without spot info) and the pay source ordinal to
     * PayActivity. Request code 104 is matched in onActivityResult. getChargeInfo() is read
     * without a check.
     */
    private void goToPay() {
        String payAmount = order.getChargeInfo().getTotalAmount();
        SpotMaintainOrder.SpotInfo spotInfo = order.getSpotInfo();
        String salesNo = spotInfo == null ? null : spotInfo.getSalesNo();

        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("key_payAmount", payAmount);
        intent.putExtra("key_salesNO", salesNo);
        intent.putExtra("key_paySource", PayActivity.PaySource.OTD_MAINTAIN.ordinal());

        startActivityForResult(intent, 104);
    }

    final void onCallPermissionGranted(List<String> permissions, boolean all) {
        callSpotPhone();
    }

    /**
     * Takes a View so it can act as a click handler, and behaves like the back key.
     */
    public void back(View view) {
        onBackPressed();
    }

    /**
     * Flips the order's detail-open flag and redraws the progress view; a null flag changes
     * nothing. The flag lives on the stored order, which the next reload replaces with the fetched
     * object.
     */
    public void toggleOrderDetail() {
        Boolean isDetailOpen = order.isDetailOpen();
        if (isDetailOpen != null) {
            order.setDetailOpen(!isDetailOpen);
            this.progressView.setOrderDetail(order);
        }
    }

    public void onPhoneClick() {
        requestCallPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 104 from goToPay with result code 2 starts the delayed reload; every other
        // result is ignored.
        if (requestCode == 104 && resultCode == 2) {
            loadingView.setStatue(LoadingView.LOADING);
            payCompleted = true;
            // The reload runs 1500 ms later on the main thread, with the loading view already
            // reset to LOADING. onRestart may also reload when returning from PayActivity.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadOrderDetail();
                }
            }, 1500);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mypowerhome_activity_spot_maintain_detail);

        // The launch intent must carry a data URI. A missing orderid parameter leaves orderId
        // empty, and loadOrderDetail then shows EMPTY without a request.
        Uri uri = getIntent().getData();
        this.orderId = uri.getQueryParameter(orderIdKey);
        initViews();

        // The service has to exist before the first loadOrderDetail call, which uses it.
        orderService = ServiceGenerator.createService(SpotMaintainOrderService.class);
        loadOrderDetail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on each return to this activity, including the return from PayActivity.
        loadOrderDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending detail requests so their callbacks do not reach the views after
        // destruction.
        orderDisposables.dispose();
    }
}
