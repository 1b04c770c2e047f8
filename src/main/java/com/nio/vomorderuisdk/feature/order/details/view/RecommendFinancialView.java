/*
 * Shows a recommended-loan card on the order detail page, driven by the FinanceModel taken from
 * the detail state. updateData decides visibility, and when the card is shown it requests loan
 * details for the order number from CommonRepositoryImp. The request runs on the io scheduler and
 * results arrive on the Android main thread. showLoanDetail and onLoanDetailError turn a response
 * or failure into filled texts or the no-data symbol. One request at a time is tracked in
 * mDisposable: a new request, a new updateData and detaching from the window each dispose the
 * previous one first.
 */
package com.nio.vomorderuisdk.feature.order.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nio.core.http.entry.BaseEntry;
import com.nio.vomcore.VomCore;
import com.nio.vomorderuisdk.feature.order.details.model.FinanceModel;
import com.nio.vomorderuisdk.feature.order.details.state.IDetailState;
import com.nio.vomorderuisdk.utils.LoanUtils;
import com.nio.vomuicore.data.repository.v2.CommonRepositoryImp;
import com.nio.vomuicore.domain.bean.LoanDetailBean;
import com.nio.vomuicore.utils.DoubleUtil;
import com.nio.vomuicore.utils.StrUtil;
import com.nio.vomuicore.utils.context.App;
import com.niohouse.orderuisdk.R;
import com.niohouse.orderuisdk.R;
import com.niohouse.orderuisdk.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RecommendFinancialView extends AbsOrderDetailView {
    /**
     * Set by each updateData. onLoansClick reads order info from it, so with no model set a click
     * opens nothing.
     */
    private FinanceModel financeModel;
    /**
     * Handle of the pending loan-detail request, or null once clearRequester has run.
     */
    private Disposable mDisposable;

    @Override // com.nio.vomorderuisdk.feature.order.details.view.AbsOrderDetailView
    protected void initView() {
        // Inflating with this view as root attaches the card layout directly to it.
        this.view = LayoutInflater.from(this.context).inflate(R.layout.include_order_detail_recommend_loan, this);
    }

    public RecommendFinancialView(Context context) {
        super(context);
    }

    public RecommendFinancialView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void updateData(IDetailState iDetailState) {
        int i = View.GONE;
        // Disposing any earlier request first keeps a late response for a previous state from
        // overwriting this one.
        clearRequester();
        this.financeModel = iDetailState.getFinanceModel();
        // Without a model, or for an EC6 reservation, the card is hidden and the method returns
        // before any request is made.
        if (this.financeModel == null || iDetailState.isEC6Reservation()) {
            setVisibility(View.GONE);
            return;
        }
        if (this.financeModel.isDisplayRecommendLoan()) {
            i = View.VISIBLE;
        }
        setVisibility(i);
        if (this.financeModel.isDisplayRecommendLoan()) {
            // City id and car type are sent as empty strings here, as is the first argument of
            // getLoanDetail.
            getLoanDetailBean(this.financeModel.getOrderDetailsInfo().getOrderNo(), "", "");
        }
    }

    private void getLoanDetailBean(String orderNo, String cityId, String carType) {
        clearRequester();
        // RxJava's three-argument subscribe takes the result, error and completion handlers, in
        // that order.
        this.mDisposable = CommonRepositoryImp.getInstance().getLoanDetail("", orderNo, cityId, carType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new RecommendFinancialView$$Lambda$1(this),
                new RecommendFinancialView$$Lambda$2(this),
                RecommendFinancialView$$Lambda$3.INSTANCE);
    }

    /**
     * A "0000" code with data shows and fills the card. A "0000" code with null data hides the
     * whole card. A null entry or any other code leaves visibility as it is and shows the no-data
     * symbol in all four texts.
     */
    final void showLoanDetail(BaseEntry entry) throws Exception {
        if (entry == null) {
            initViewError();
        } else if ("0000".equals(entry.getResultCode())) {
            LoanDetailBean loanDetailBean = (LoanDetailBean) entry.getResultData();
            if (loanDetailBean == null) {
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
                initView(loanDetailBean);
            }
        } else {
            initViewError();
        }
    }

    final void onLoanDetailError(Throwable th) throws Exception {
        initViewError();
    }

    /**
     * Completion needs no work, because the success path has already updated the card.
     */
    static final void onLoanDetailComplete() throws Exception {
    }

    /**
     * Writes the no-data string into each of the four texts and does not change the card's
     * visibility.
     */
    void initViewError() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.app_symbol_no_data);
        ((TextView) findViewById(R.id.tv_first)).setText(R.string.app_symbol_no_data);
        ((TextView) findViewById(R.id.tv_per_month)).setText(R.string.app_symbol_no_data);
        ((TextView) findViewById(R.id.tv_month)).setText(R.string.app_symbol_no_data);
    }

    /**
     * The texts are filled only for a non-null bean, but the click listener is attached in either
     * case. For example, a periods name of "36" is shown followed by the app_order_periods string.
     */
    private void initView(LoanDetailBean loanDetailBean) {
        if (loanDetailBean != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(loanDetailBean.getProductName());
            ((TextView) findViewById(R.id.tv_first)).setText(DoubleUtil.formatMoney(StrUtil.toDouble(loanDetailBean.getDownPaymentAmount())));
            ((TextView) findViewById(R.id.tv_per_month)).setText(DoubleUtil.formatMoney(StrUtil.toDouble(loanDetailBean.getRepaymentPerMonth())));
            ((TextView) findViewById(R.id.tv_month)).setText(loanDetailBean.getPeriodsName() + App.getContext().getString(R.string.app_order_periods));
        }
        findViewById(R.id.ll_loans).setOnClickListener(new RecommendFinancialView$$Lambda$0(this));
    }

    final void onLoansClick(View view) {
        String carType;
        // The click event is tracked on every tap, even when the calculator is not opened below.
        VomCore.getInstance().trackEvent(this.context, "OrderDetails_Finance_Click");
        String cityId = null;
        FinanceModel financeModel = this.financeModel;
        // carType stays null when there is no model or no order info.
        if (financeModel == null || financeModel.getOrderDetailsInfo() == null) {
            carType = null;
        } else {
            carType = this.financeModel.getOrderDetailsInfo().getCarType();
        }
        FinanceModel detailsModel = this.financeModel;
        if (!(detailsModel == null || detailsModel.getOrderDetailsInfo() == null)) {
            String cityName;
            // Without a registration city, both cityId and cityName are passed on as null.
            if (this.financeModel.getOrderDetailsInfo().getRegistrationCity() != null) {
                cityId = this.financeModel.getOrderDetailsInfo().getRegistrationCity().getCityId();
                cityName = this.financeModel.getOrderDetailsInfo().getRegistrationCity().getCityName();
            } else {
                cityName = null;
            }
            LoanUtils loanUtils = LoanUtils.getInstance();
            Context context = this.context;
            // The third argument is always an empty string here.
            loanUtils.openLoanCalculator(context, carType, "", this.financeModel.getOrderDetailsInfo().getOrderNo(), cityId, cityName);
        }
    }

    /**
     * Disposes only a handle that is not yet disposed, then clears the field, so repeated calls do
     * nothing harmful.
     */
    private void clearRequester() {
        Disposable disposable = this.mDisposable;
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                this.mDisposable.dispose();
            }
            this.mDisposable = null;
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    protected void onDetachedFromWindow() {
        // Disposing before super lets no result reach the card after it leaves the window.
        clearRequester();
        super.onDetachedFromWindow();
    }
}
