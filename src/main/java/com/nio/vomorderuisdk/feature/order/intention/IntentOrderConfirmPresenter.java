/*
 * Presenter for the intention order confirm screen that turns repository and use-case calls into
 * RxJava streams and pushes their results to the attached IntentOrderConfirmContract.View. Every
 * subscription goes through addDisposable, and several streams show loading on subscribe and hide
 * it in small onXxx hooks. gotoPay picks the payment path: with configuration params the order
 * config is updated first, otherwise the owner is updated directly. Results of most streams are
 * handled by separate observer classes. Apart from the use cases, the header model is the only
 * state kept between calls.
 */
package com.nio.vomorderuisdk.feature.order.intention;

import com.nio.core.log.Logger;
import com.nio.infrastructure.IBaseMvpView;
import com.nio.vomcore.VomCore;
import com.nio.vomordersdk.model.CarImageInfo;
import com.nio.vomordersdk.model.ModifyOrderConfigRequestInfo;
import com.nio.vomordersdk.model.OrderDetailsInfo;
import com.nio.vomordersdk.model.OrderRequestInfo;
import com.nio.vomorderuisdk.data.repository.OrderRepositoryImp;
import com.nio.vomorderuisdk.domain.interactor.order.FastSignUseCase;
import com.nio.vomorderuisdk.domain.interactor.order.QueryDeliverCityListUseCase;
import com.nio.vomorderuisdk.domain.interactor.order.UpdateOwnerUseCase;
import com.nio.vomorderuisdk.feature.order.intention.view.model.EsCarHeaderModel;
import com.nio.vomorderuisdk.utils.CollectionUtils;
import com.nio.vomorderuisdk.utils.OrderUtil;
import com.nio.vomuicore.base.BasePresenterMvp;
import com.nio.vomuicore.data.repository.CommonRepositoryImp;
import com.nio.vomuicore.domain.bean.ConfigureMap;
import com.nio.vomuicore.domain.bean.ProtocolBean1;
import com.nio.vomuicore.domain.interactor.common.OrderDetailUseCase;
import com.nio.vomuicore.domain.interactor.common.UserDetailsInfoUseCase;
import com.nio.vomuicore.feature.bean.ConfDetailParams;
import com.nio.vomuicore.utils.JsonUtil;
import com.nio.vomuicore.utils.StrUtil;
import com.niohouse.orderuisdk.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class IntentOrderConfirmPresenter extends BasePresenterMvp<IntentOrderConfirmContract.View> implements IntentOrderConfirmContract.Presenter {
    private final String TAG = "IntentOrderConfirmPresenter";
    /**
     * Replaced by a new model on each assembleHeaderModel call with non-null order details; null
     * before the first such call.
     */
    private EsCarHeaderModel headerModel;
    protected OrderDetailUseCase orderDetailUseCase;
    protected QueryDeliverCityListUseCase queryDeliverCityListUseCase = new QueryDeliverCityListUseCase(OrderRepositoryImp.getInstance());
    protected UpdateOwnerUseCase updateOwnerUseCase;

    protected UserDetailsInfoUseCase userDetailsInfoUseCase;
    protected FastSignUseCase fastSignUseCase;

    /**
     * Order detail and user details use the common repository, while owner update and fast sign
     * use the order repository.
     */
    public IntentOrderConfirmPresenter() {
        this.orderDetailUseCase = new OrderDetailUseCase(CommonRepositoryImp.getInstance());
        this.updateOwnerUseCase = new UpdateOwnerUseCase(OrderRepositoryImp.getInstance());
        this.userDetailsInfoUseCase = new UserDetailsInfoUseCase(CommonRepositoryImp.getInstance());
        this.fastSignUseCase = new FastSignUseCase(OrderRepositoryImp.getInstance());
    }

    // Accessors used by the separately compiled inner classes.
    static IBaseMvpView access$000(IntentOrderConfirmPresenter presenter) {
        return presenter.getMMvpView();
    }

    static IBaseMvpView access$100(IntentOrderConfirmPresenter presenter) {
        return presenter.getMMvpView();
    }

    static IBaseMvpView access$1000(IntentOrderConfirmPresenter presenter) {
        return presenter.getMMvpView();
    }

    static IBaseMvpView access$1100(IntentOrderConfirmPresenter presenter) {
        return presenter.getMMvpView();
    }

    static IBaseMvpView access$1200(IntentOrderConfirmPresenter presenter) {
        return presenter.getMMvpView();
    }

    static IBaseMvpView access$1300(IntentOrderConfirmPresenter presenter) {
        return presenter.getMMvpView();
    }

    static IBaseMvpView access$1400(IntentOrderConfirmPresenter presenter) {
        return presenter.getMMvpView();
    }

    static IBaseMvpView access$200(IntentOrderConfirmPresenter presenter) {
        return presenter.getMMvpView();
    }

    static IBaseMvpView access$300(IntentOrderConfirmPresenter presenter) {
        return presenter.getMMvpView();
    }

    static void access$600(IntentOrderConfirmPresenter presenter, String orderNo) {
        presenter.fastSign(orderNo);
    }

    static void access$700(IntentOrderConfirmPresenter presenter, List list) {
        presenter.assembleProtocol(list);
    }

    static IBaseMvpView access$800(IntentOrderConfirmPresenter presenter) {
        return presenter.getMMvpView();
    }

    static IBaseMvpView access$900(IntentOrderConfirmPresenter presenter) {
        return presenter.getMMvpView();
    }

    /**
     * Prefers confDetailParams when present: the title is the car type, the description is built
     * from the fresh configure map, and the image comes from the params' URL. Without params it
     * falls back to the order's car name, its joined option names, OrderUtil.getPayPrice and the
     * DEFAULT image. Null order details leave the header unchanged and send no update.
     */
    private void assembleHeaderModel(OrderDetailsInfo orderDetailsInfo, ConfDetailParams confDetailParams) {
        if (orderDetailsInfo != null) {
            this.headerModel = new EsCarHeaderModel();
            if (confDetailParams != null) {
                this.headerModel.setTitle(confDetailParams.getCarType());
                if (confDetailParams.getFreshConfigureMap() != null) {
                    this.headerModel.setDesc(OrderUtil.buildConfigDesc(confDetailParams.getFreshConfigureMap().getConfigureMap()));
                }
                // The localized total-price label and the price are concatenated with nothing
                // added between them, e.g. a label "Total:" and a total price of 300000 give
                // "Total:300000".
                this.headerModel.setPrice(((IntentOrderConfirmContract.View) getMMvpView()).getContext().getString(R.string.app_order_purchase_total_price) + confDetailParams.getTotalPrice());
                this.headerModel.setUrl(confDetailParams.getImageUrl());
            } else {
                this.headerModel.setTitle(orderDetailsInfo.getCarName());
                this.headerModel.setDesc(OrderUtil.joinOptionNames(orderDetailsInfo.getOptionList()));
                this.headerModel.setPrice(((IntentOrderConfirmContract.View) getMMvpView()).getContext().getString(R.string.app_order_purchase_total_price) + OrderUtil.getPayPrice(orderDetailsInfo));
                // Only a present, non-null DEFAULT entry with a non-empty default image sets the
                // URL; otherwise the new model keeps no URL.
                if (!(orderDetailsInfo.getImages() == null || orderDetailsInfo.getImages().size() <= 0 || ((CarImageInfo) orderDetailsInfo.getImages().get("DEFAULT")) == null)) {
                    CarImageInfo carImageInfo = (CarImageInfo) orderDetailsInfo.getImages().get("DEFAULT");
                    if (StrUtil.isNotEmpty(carImageInfo.getDefaultImg())) {
                        this.headerModel.setUrl(carImageInfo.getDefaultImg());
                    }
                }
            }
            ((IntentOrderConfirmContract.View) getMMvpView()).updateHeaderView(this.headerModel);
        }
    }

    /**
     * Does nothing when no view is attached. A null or empty list hides the protocol area.
     * Otherwise every protocol title becomes one span in the agree text, all colored
     * app_text_dots_blue.
     */
    private void assembleProtocol(List<ProtocolBean1> list) {
        if (getMMvpView() != null) {
            if (CollectionUtils.isNullOrEmpty(list)) {
                ((IntentOrderConfirmContract.View) getMMvpView()).showProtocol(false);
                return;
            }
            ((IntentOrderConfirmContract.View) getMMvpView()).showProtocol(true);
            // titles[i] and colors[i] line up with list index i, so a span's position maps back to
            // list.get(i).
            String[] titles = new String[list.size()];
            int[] colors = new int[list.size()];
            int size = list.size();
            for (int i = 0; i < size; i++) {
                titles[i] = list.get(i).getTitle();
                colors[i] = R.color.app_text_dots_blue;
            }
            ((IntentOrderConfirmContract.View) getMMvpView()).getSpannableTextView().setSpanView(((IntentOrderConfirmContract.View) getMMvpView()).getContext().getString(R.string.app_order_protocol_agree), titles, colors, new IntentOrderConfirmPresenter$$Lambda$0(this, list));
        }
    }

    /**
     * Looks up the protocol by position in the given list and hands it to the view; an index
     * outside 0..size-1 makes list.get throw.
     */
    final void onProtocolClick(List list, int index) {
        ((IntentOrderConfirmContract.View) getMMvpView()).clickProtocol((ProtocolBean1) list.get(index));
    }

    /**
     * Parameters are order number then user account, the reverse of orderDetail's
     * account-then-order order. doFinally hides loading on success, error or disposal. Results go
     * to IntentOrderConfirmPresenter$12.
     */
    private void fastSign(String orderNo) {
        this.fastSignUseCase.setParams(new String[]{orderNo, VomCore.getInstance().getUserAccount()});
        addDisposable((Disposable) this.fastSignUseCase.buildObservable().doFinally(new IntentOrderConfirmPresenter$$Lambda$9(this)).subscribeWith(new IntentOrderConfirmPresenter$12(this)));
    }

    final void onFastSignFinished() throws Exception {
        hideLoading();
    }

    /**
     * Queries tips under the CONFIRM_ORDER key. Loading shows on subscribe and clears in doFinally
     * whichever way the stream ends; the value and the error go to separate observers.
     */
    public void getDialogTips() {
        addDisposable(com.nio.vomuicore.data.repository.v2.CommonRepositoryImp.getInstance().queryTips("CONFIRM_ORDER").doOnSubscribe(new IntentOrderConfirmPresenter$$Lambda$7(this)).doFinally(new IntentOrderConfirmPresenter$$Lambda$8(this)).subscribe(new IntentOrderConfirmPresenter$10(this), new IntentOrderConfirmPresenter$11(this)));
    }

    final void onDialogTipsSubscribe(Disposable disposable) throws Exception {
        showLoading();
    }

    final void onDialogTipsFinished() throws Exception {
        hideLoading();
    }

    /**
     * No-op; the overload taking an order number performs the query.
     */
    @Deprecated
    public void getPayAmount() {
    }

    /**
     * No loading state is shown for this query. A result goes to IntentOrderConfirmPresenter$9,
     * and errors and completion go to shared INSTANCE handlers.
     */
    public void getPayAmount(String orderNo) {
        addDisposable(com.nio.vomuicore.data.repository.v2.CommonRepositoryImp.getInstance().queryPayAmount(orderNo).subscribe(new IntentOrderConfirmPresenter$9(this), IntentOrderConfirmPresenter$$Lambda$5.INSTANCE, IntentOrderConfirmPresenter$$Lambda$6.INSTANCE));
    }

    /**
     * Empty, so a failure reaching this hook changes nothing on screen and is not logged.
     */
    static final void onPayAmountError(Throwable throwable) throws Exception {
    }

    static final void onPayAmountComplete() throws Exception {
    }

    /**
     * Fetches protocols from the v2 order repository, with loading shown on subscribe and hidden
     * in doFinally. Results go to IntentOrderConfirmPresenter$8.
     */
    public void getProtocols() {
        addDisposable((Disposable) com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp.Companion.getInstance().queryProtocols().doOnSubscribe(new IntentOrderConfirmPresenter$$Lambda$3(this)).doFinally(new IntentOrderConfirmPresenter$$Lambda$4(this)).subscribeWith(new IntentOrderConfirmPresenter$8(this)));
    }

    final void onProtocolsSubscribe(Disposable disposable) throws Exception {
        showLoading();
    }

    final void onProtocolsFinished() throws Exception {
        hideLoading();
    }

    /**
     * detailsInfo must be non-null on the owner path because its order status is read directly.
     * Both paths pass the same requestInfo on for the steps that follow.
     */
    public void gotoPay(OrderRequestInfo requestInfo, OrderDetailsInfo detailsInfo, ConfDetailParams params) {
        if (params != null) {
            updateOrderConf(detailsInfo, requestInfo, params);
        } else {
            updateOwner(requestInfo, detailsInfo.getOrderStatus());
        }
    }

    /**
     * Parameters are user account then order number. Details reach the view only if it is still
     * attached in onNext. Loading is hidden on completion and on error, although this method never
     * shows it.
     */
    public void orderDetail(String orderNo) {
        this.orderDetailUseCase.setParams(new String[]{VomCore.getInstance().getUserAccount(), orderNo});
        addDisposable((Disposable) this.orderDetailUseCase.buildObservable().subscribeWith(new DisposableObserver<OrderDetailsInfo>() {
            @Override // io.reactivex.Observer
            public void onComplete() {
                IntentOrderConfirmPresenter.this.hideLoading();
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable throwable) {
                IntentOrderConfirmPresenter.this.hideLoading();
            }

            @Override // io.reactivex.Observer
            public void onNext(OrderDetailsInfo orderDetailsInfo) {
                if (IntentOrderConfirmPresenter.this.getMMvpView() != null) {
                    ((IntentOrderConfirmContract.View) IntentOrderConfirmPresenter.this.getMMvpView()).showOrderDetailInfo(orderDetailsInfo);
                }
            }
        }));
    }

    /**
     * A cityId that StrUtil.isEmpty rejects is logged and dropped with no request or view update.
     * Otherwise the city id is the use case's only parameter.
     */
    public void queryDeliverCityList(String cityId) {
        if (StrUtil.isEmpty(cityId)) {
            Logger.d(TAG, new Object[]{"queryDeliverCityList cityId is null"});
            return;
        }
        this.queryDeliverCityListUseCase.setParams(new String[]{cityId});
        addDisposable((Disposable) this.queryDeliverCityListUseCase.buildObservable().subscribeWith(new IntentOrderConfirmPresenter$1(this)));
    }

    /**
     * Uses the same cityId guard as the city query and passes query through unchanged. Success and
     * failure go to IntentOrderConfirmPresenter$2 and $3.
     */
    public void queryDeliveryCenterList(String cityId, String query) {
        if (StrUtil.isEmpty(cityId)) {
            Logger.d(TAG, new Object[]{"queryDeliveryCenterList cityId is null"});
            return;
        }
        addDisposable(com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp.Companion.getInstance().queryDeliveryCenters(cityId, query).subscribe(new IntentOrderConfirmPresenter$2(this), new IntentOrderConfirmPresenter$3(this)));
    }

    /**
     * Public entry that rebuilds and pushes the header model; does nothing when orderDetailsInfo
     * is null.
     */
    public void updateData(OrderDetailsInfo orderDetailsInfo, ConfDetailParams confDetailParams) {
        assembleHeaderModel(orderDetailsInfo, confDetailParams);
    }

    /**
     * Builds a ModifyOrderConfigRequestInfo with the order number, fixed platform nio_app_android,
     * the meal id and the user account, then serializes it to JSON. The JSON is sent with the
     * order status, the power mapping code for the car type, the power-change flag and the car
     * type. Nothing is sent when detailsInfo or the fresh configure map is null, so gotoPay then
     * does nothing. params itself must be non-null.
     */
    public void updateOrderConf(OrderDetailsInfo detailsInfo, OrderRequestInfo requestInfo, ConfDetailParams params) {
        if (detailsInfo != null) {
            ConfigureMap configureMap = params.getFreshConfigureMap();
            if (configureMap != null) {
                ModifyOrderConfigRequestInfo.Builder builder = new ModifyOrderConfigRequestInfo.Builder();
                builder.setOrderNo(detailsInfo.getOrderNo());
                builder.setOrderPlatform("nio_app_android");
                builder.setMealId(configureMap.getMealID());
                builder.setUserAccount(VomCore.getInstance().getUserAccount());
                ArrayList buildOptionList = OrderUtil.buildOptionList(configureMap);
                // A null or empty option list is left off the builder instead of being set as
                // empty.
                if (!(buildOptionList == null || buildOptionList.size() == 0)) {
                    builder.setOptionList(buildOptionList);
                }
                // Loading is shown with the subscription's disposable, and no doFinally hides it
                // here, so ending the loading is left to the observers.
                // IntentOrderConfirmPresenter$5 receives requestInfo and detailsInfo.
                addDisposable(com.nio.vomuicore.data.repository.v2.CommonRepositoryImp.getInstance().updateOrderConfig(detailsInfo.getOrderNo(), detailsInfo.getOrderStatus(), params.getPowerMappingCode(params.getCarType()), JsonUtil.toJson(builder), params.isChangePower(), params.getCarType(), true).doOnSubscribe(new IntentOrderConfirmPresenter$$Lambda$1(this)).subscribe(new IntentOrderConfirmPresenter$5(this, requestInfo, detailsInfo), new IntentOrderConfirmPresenter$6(this)));
            }
        }
    }

    final void onUpdateOrderConfSubscribe(Disposable disposable) throws Exception {
        showLoading(true, disposable);
    }

    /**
     * Sets both the request info and the order status on the shared use case before building the
     * observable. Loading is shown with the disposable and not hidden here; the observer receives
     * requestInfo.
     */
    public void updateOwner(OrderRequestInfo requestInfo, String orderStatus) {
        this.updateOwnerUseCase.setRequestInfo(requestInfo);
        this.updateOwnerUseCase.setParams(new String[]{orderStatus});
        addDisposable((Disposable) this.updateOwnerUseCase.buildObservable().doOnSubscribe(new IntentOrderConfirmPresenter$$Lambda$2(this)).subscribeWith(new IntentOrderConfirmPresenter$7(this, requestInfo)));
    }

    final void onUpdateOwnerSubscribe(Disposable disposable) throws Exception {
        showLoading(true, disposable);
    }
}
