/*
 * Presenter for the monthly battery rental bill screen: it loads a bill, binds it to the view and
 * handles the pay, transfer and detail actions. queryPayment starts a load through
 * fetchPaymentInfo. bindBill stores the bill in a field and sets the pay, auto-withhold and
 * history states from its type and statuses. startPayRoute and retryCancel later read that stored
 * bill, so bindBill has to run before them. Network calls show a loading state and hide it again
 * through RxJava subscribe, terminate or finally hooks.
 */
package com.nio.vom.feature.bill.battery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.nio.infrastructure.BaseMvpPresenter;
import com.nio.vom.R;
import com.nio.vom.dao.OrderRepositoryImp;
import com.nio.vom.dao.v2.DataRepositoryImp;
import com.nio.vom.domian.bean.BatteryRentBillingBean;
import com.nio.vom.domian.bean.OrderPaymentHistoryBean;
import com.nio.vom.domian.usecase.CancleTransferPaymentUseCase;
import com.nio.vomcore.VomCore;
import com.nio.vomcore.log.Logger;
import com.nio.vomordersdk.model.BatteryRentBillPaymentIdRequestInfo;
import com.nio.vomuicore.data.repository.v2.CommonRepositoryImp;
import com.nio.vomuicore.router.UIRouter;
import com.nio.vomuicore.utils.context.App;
import com.nio.vomuicore.view.dialog.CommonAlertDialog2;
import com.nio.vomuicore.view.dialog.base.BaseDialogFragment;
import com.nio.vomuicore.view.dialog.base.DialogBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class HireOrderPresenterImpl extends BaseMvpPresenter<CBatteryBill$IVMonthlyBill> implements CBatteryBill$IPMonthlyBill {
    private CBatteryBill$IBatteryBill billModel;
    private CancleTransferPaymentUseCase cancelTransferUseCase;
    /**
     * Built by showRemittanceDialog and shown by showDialogOnView, so it has to be built before it
     * can be shown.
     */
    private BaseDialogFragment dialog;

    private BatteryRentBillingBean bill;
    private Context context;

    /**
     * With a null context the constructor returns early, leaving both the context and the
     * cancel-transfer use case null.
     */
    public HireOrderPresenterImpl(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;
        this.cancelTransferUseCase = new CancleTransferPaymentUseCase(OrderRepositoryImp.getInstance());
    }

    /**
     * The dialog's text comes from the bill's remittance sign tip, and its cancel and submit
     * labels are app string resources; building it does not show it.
     */
    void showRemittanceDialog(final BatteryRentBillingBean item) {
        this.dialog = CommonAlertDialog2.Companion.build(DialogBuilder.Companion.instance(), item.getRemittanceSignTip(), App.getContext().getString(R.string.pickerview_cancel), App.getContext().getString(R.string.pickerview_submit), HireOrderPresenterImpl$$Lambda$0.instance,
                new HireOrderPresenterImpl$$Lambda$1(this));
    }

    /**
     * The dialog is shown only when the MVP view is a BatteryRentActivity, because that activity
     * supplies the fragment manager; with any other view nothing happens.
     */
    final void showDialogOnView(View view) {
        if (getMMvpView() instanceof BatteryRentActivity) {
            this.dialog.showDialog(((BatteryRentActivity) getMMvpView()).getSupportFragmentManager());
        }
    }

    /**
     * Packs the stored bill into the Bundle sent to the common pay route. The unpaid amount is
     * stored twice: inside the payment request and as payAmount. The product title is a fixed
     * string.
     */
    void startPayRoute(String signStatus) {
        BatteryRentBillingBean currentBill = this.bill;
        BatteryRentBillPaymentIdRequestInfo.Builder builder = new BatteryRentBillPaymentIdRequestInfo.Builder();
        builder.setAmount(currentBill.getUnPaidAmount()).setBillingNo(currentBill.getBillingNo()).setOrderNo(currentBill.getOrderNo()).setProductTitle("电池租用月账单").setUserAccount(VomCore.getInstance().getUserAccount());
        Bundle extras = new Bundle();
        extras.putParcelable("paymentIdRequestInfo", builder.build());
        extras.putDouble("payAmount", currentBill.getUnPaidAmount());
        // onPayClicked passes null, so the bill's own sign status is used; a caller can pass
        // another value to override it.
        if (signStatus == null) {
            signStatus = currentBill.getSignStatus();
        }
        extras.putString("signStatus", signStatus);
        extras.putString("vinWithHoldingStatus", currentBill.getVinWithHoldingStatus());
        extras.putString("vin", currentBill.getVin());
        // Payer name and bank card are added only when the bill has cash details; otherwise the
        // Bundle has no such keys.
        if (currentBill.getCashDetail() != null) {
            extras.putString("payerName", currentBill.getCashDetail().getPayerName());
            extras.putString("bankCard", currentBill.getCashDetail().getBankCard());
        }
        Logger.d("Battery", ">>>Yeah! Battery pay button is clicked <<<");
        UIRouter.getInstance().navigate(App.getContext(), "nio://CommPayRoute", extras);
    }

    /**
     * Shows loading, then subscribes the battery rent bill request with an observer and registers
     * the resulting Disposable with the presenter.
     */
    private void fetchPaymentInfo(String productNo, String orderNo) {
        showLoading();
        addDisposable((Disposable) DataRepositoryImp.Companion.getInstance().getBatteryRentBill(productNo, orderNo).subscribeWith((Observer) new HireOrderPresenterImpl$7(this)));
    }

    /**
     * Does nothing when no view is attached. Otherwise it replaces the stored bill and its
     * BatteryBillModel, adds the model to the bill view and shows the model's content as a tip
     * before choosing a branch.
     */
    void bindBill(BatteryRentBillingBean data) {
        if (getMMvpView() != null) {
            this.bill = data;
            this.billModel = new BatteryBillModel(data);
            ((CBatteryBill$IVMonthlyBill) getMMvpView()).getBillView().addChildView(this.billModel);
            ((CBatteryBill$IVMonthlyBill) getMMvpView()).showTip(this.billModel.getContentView());
            // A BaasBill bill is handed to showBatteryBill and the method returns, so no pay or
            // detail click listener is attached for it.
            if ("BaasBill".equals(this.bill.getBillingType())) {
                ((CBatteryBill$IVMonthlyBill) getMMvpView()).showBatteryBill(this.bill);
                return;
            } else if ("UNPAID".equals(this.bill.getPaymentStatus())) {
                ((CBatteryBill$IVMonthlyBill) getMMvpView()).setHistoryVisible(Boolean.valueOf(false));
                // Auto-withholding is enabled only when the bill is UNPAID, the withholding status
                // is FAILED and the total period is "78". For example, FAILED with period "12"
                // leaves it disabled.
                if ("FAILED".equals(this.bill.getWithHoldingStatus())) {
                    if ("78".equals(this.bill.getTotalPeriod())) {
                        ((CBatteryBill$IVMonthlyBill) getMMvpView()).setAutoWithholdEnabled(Boolean.valueOf(true));
                    } else {
                        ((CBatteryBill$IVMonthlyBill) getMMvpView()).setAutoWithholdEnabled(Boolean.valueOf(false));
                    }
                } else {
                    ((CBatteryBill$IVMonthlyBill) getMMvpView()).setAutoWithholdEnabled(Boolean.valueOf(false));
                }
                ((CBatteryBill$IVMonthlyBill) getMMvpView()).setPayEnabled(Boolean.valueOf(data.isPayable()));
                // Only unpaid bills get a pay listener. If the view has no pay button, this is
                // only logged.
                View payButton = ((CBatteryBill$IVMonthlyBill) getMMvpView()).getPayButton();
                if (payButton == null) {
                    Logger.d("Battery", ">>>view is null<<<");
                } else {
                    Logger.d("Battery", ">>>pay button is about to been clicked<<<");
                    payButton.setOnClickListener(new HireOrderPresenterImpl$$Lambda$6(this));
                }
            } else if ("COMPLETE".equals(this.bill.getPaymentStatus())) {
                ((CBatteryBill$IVMonthlyBill) getMMvpView()).setHistoryVisible(Boolean.valueOf(false));
                ((CBatteryBill$IVMonthlyBill) getMMvpView()).setPayEnabled(Boolean.valueOf(false));
                ((CBatteryBill$IVMonthlyBill) getMMvpView()).setAutoWithholdEnabled(Boolean.valueOf(false));
            } else {
                ((CBatteryBill$IVMonthlyBill) getMMvpView()).setAutoWithholdEnabled(Boolean.valueOf(false));
                ((CBatteryBill$IVMonthlyBill) getMMvpView()).setPayEnabled(Boolean.valueOf(false));
                // In the fallback branch, history is shown only when the list is non-empty and its
                // first entry's payment method is "60" or "50". An empty or null list hides it.
                if (this.bill.getPaymentHistoryList() == null || this.bill.getPaymentHistoryList().size() <= 0) {
                    ((CBatteryBill$IVMonthlyBill) getMMvpView()).setHistoryVisible(Boolean.valueOf(false));
                } else if ("60".equals(((OrderPaymentHistoryBean) this.bill.getPaymentHistoryList().get(0)).getPaymentMethod()) || "50".equals(((OrderPaymentHistoryBean) this.bill.getPaymentHistoryList().get(0)).getPaymentMethod())) {
                    ((CBatteryBill$IVMonthlyBill) getMMvpView()).setHistoryVisible(Boolean.valueOf(true));
                } else {
                    ((CBatteryBill$IVMonthlyBill) getMMvpView()).setHistoryVisible(Boolean.valueOf(false));
                }
            }
            // Reached by every non-BaasBill branch; the detail listener is attached only when the
            // view provides the button.
            View detailButton = ((CBatteryBill$IVMonthlyBill) getMMvpView()).getDetailButton();
            if (detailButton != null) {
                detailButton.setOnClickListener(new HireOrderPresenterImpl$$Lambda$7(this));
            }
        }
    }

    /**
     * Starts the pay route with a null sign status, so the stored bill's own value is used.
     */
    final void onPayClicked(View v) {
        Logger.d("Battery", ">>>pay button is clicked<<<");
        startPayRoute(null);
    }

    /**
     * Hides loading before checking for the view, so the loading state is cleared even after the
     * view has detached.
     */
    void showLoadError(String apiException, String errorMessage) {
        hideLoading();
        if (getMMvpView() != null) {
            ((CBatteryBill$IVMonthlyBill) getMMvpView()).dismissDialog();
            // code 1007 gets the network error view, any other code shows the message
            if (String.valueOf(1007).equals(apiException)) {
                ((CBatteryBill$IVMonthlyBill) getMMvpView()).showNetErrorView(R.id.fl_content);
            } else {
                ((CBatteryBill$IVMonthlyBill) getMMvpView()).showPageMessage(R.id.fl_content, errorMessage);
            }
        }
    }

    /**
     * Null until bindBill has run.
     */
    public BatteryRentBillingBean getBill() {
        return this.bill;
    }

    /**
     * Besides the showLoading call here, doOnSubscribe and doOnTerminate hooks run around the
     * confirm-transfer request, and success and error each have their own consumer.
     */
    public void confirmTransfer(final Activity activity, final BatteryRentBillingBean item, String randomCode) {
        showLoading();
        addDisposable(DataRepositoryImp.Companion.getInstance().confirmTransfer(item.getOrderNo(), randomCode).doOnSubscribe((Consumer) new HireOrderPresenterImpl$$Lambda$2(this)).doOnTerminate(new HireOrderPresenterImpl$$Lambda$3(this)).subscribe((Consumer) new HireOrderPresenterImpl$1(this, item, activity), (Consumer) new HireOrderPresenterImpl$2(this)));
    }

    /**
     * Silently does nothing when the bill or its cash details are null. Otherwise the cash payment
     * number is the single parameter of the cancel use case.
     */
    public void cancelTransfer(BatteryRentBillingBean bill) {
        if (bill != null && bill.getCashDetail() != null) {
            String cashPaymentId = bill.getCashDetail().getPaymentNo();
            showLoading();
            this.cancelTransferUseCase.setParams(new String[]{cashPaymentId});
            this.cancelTransferUseCase.execute().subscribe((Observer) new HireOrderPresenterImpl$4(this));
        }
    }

    /**
     * doFinally runs after success, error or disposal, so its hook clears loading in all three
     * cases; the success consumer also receives the billing number.
     */
    public void loadBillDetail(String billingNo) {
        showLoading();
        addDisposable(CommonRepositoryImp.getInstance().getBillDetail(billingNo).doFinally(new HireOrderPresenterImpl$$Lambda$5(this)).subscribe((Consumer) new HireOrderPresenterImpl$5(this, billingNo), (Consumer) new HireOrderPresenterImpl$6(this)));
    }

    /**
     * The delivery number is passed as fetchPaymentInfo's product number, and the billing number
     * as its order number.
     */
    public void queryPayment(String deliveryNo, String billingNo) {
        fetchPaymentInfo(deliveryNo, billingNo);
    }

    /**
     * Shows no loading directly; loading depends on the doOnSubscribe and doFinally hooks, and
     * errors go to a shared error consumer.
     */
    public void requestPayment(String orderNo, String billingNo, String paymentNo) {
        addDisposable(DataRepositoryImp.Companion.getInstance().requestPayment(orderNo, billingNo, paymentNo).doOnSubscribe((Consumer) new HireOrderPresenterImpl$10(this)).doFinally(new HireOrderPresenterImpl$9(this)).subscribe((Consumer) new HireOrderPresenterImpl$8(this), HireOrderPresenterImpl$$Lambda$8.instance));
    }

    /**
     * Does nothing; it exists as a target for callbacks that need no action.
     */
    static final void noOp() {
    }

    /**
     * Discards the throwable without logging it.
     */
    static final void ignoreError(Throwable throwable) throws Exception {
    }

    /**
     * Passes the subscription's Disposable to showLoading together with true.
     */
    final void showLoadingDisposable(Disposable disposable) throws Exception {
        showLoading(true, disposable);
    }

    /**
     * Retries the cancel with the stored bill; cancelTransfer ignores a null bill.
     */
    final void retryCancel() {
        cancelTransfer(getBill());
    }

    final void onHideLoading() throws Exception {
        hideLoading();
    }

    final void onFinally() throws Exception {
        hideLoading();
    }
}
