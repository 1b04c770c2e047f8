/*
 * Loads car-owner tasks and order details for an order number and pushes them to the attached
 * view. Each request shows a loading indicator on subscribe and hides it in doFinally, and its
 * Disposable is registered through addDisposable. Order-detail results reach the view only when
 * non-null, and their errors are swallowed. The task-list results and errors are handled by
 * separate subscriber classes.
 */
package com.nio.vomorderuisdk.feature.task;

import com.nio.infrastructure.BaseMvpPresenter;
import com.nio.vomordersdk.model.OrderDetailsInfo;
import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp;
import com.nio.vomuicore.data.repository.CommonRepositoryImp;
import com.nio.vomuicore.domain.interactor.common.OrderDetailUseCase;

import io.reactivex.disposables.Disposable;

public class CarOwnerTaskListPresenter<V extends CarOwnerTaskListContract.View> extends BaseMvpPresenter<V>
        implements CarOwnerTaskListContract.Presenter<V> {
    /**
     * Created on the first queryOrderDetails call and reused afterwards, with fresh params set
     * before each build.
     */
    private OrderDetailUseCase orderDetailUseCase;

    // Errors while loading the order details are ignored.
    static final void onOrderDetailsError(Throwable e) throws Exception {}

    public void getCarOwnerTaskList(String orderNo) {
        addDisposable(OrderRepositoryImp.Companion.getInstance().queryCarOwnerTasks(orderNo).doOnSubscribe(new CarOwnerTaskListPresenter$$Lambda$0(this)).doFinally(new CarOwnerTaskListPresenter$$Lambda$1(this)).subscribe(new CarOwnerTaskListPresenter$1(this), new CarOwnerTaskListPresenter$2(this)));
    }

    final void onTaskListSubscribe(Disposable disposable) throws Exception {
        showLoading();
    }

    final void onTaskListFinally() throws Exception {
        hideLoading();
    }

    final void onOrderDetailsSubscribe(Disposable disposable) throws Exception {
        showLoading();
    }

    final void onOrderDetailsFinally() throws Exception {
        hideLoading();
    }

    final void onOrderDetailsLoaded(OrderDetailsInfo info) throws Exception {
        if (info != null) {
            getMMvpView().updataOrderDetails(info);
        }
    }

    /**
     * On normal completion hideLoading runs both here and in onOrderDetailsFinally.
     */
    final void onOrderDetailsComplete() throws Exception {
        hideLoading();
    }

    public void queryOrderDetails(String orderNo) {
        if (this.orderDetailUseCase == null) {
            this.orderDetailUseCase = new OrderDetailUseCase(CommonRepositoryImp.getInstance());
        }
        // The first param is left empty; only the order number is supplied.
        this.orderDetailUseCase.setParams(new String[]{"", orderNo});
        addDisposable(this.orderDetailUseCase.buildObservable().doOnSubscribe(new CarOwnerTaskListPresenter$$Lambda$2(this)).doFinally(new CarOwnerTaskListPresenter$$Lambda$3(this)).subscribe(new CarOwnerTaskListPresenter$$Lambda$4(this), CarOwnerTaskListPresenter$$Lambda$5.INSTANCE, new CarOwnerTaskListPresenter$$Lambda$6(this)));
    }
}
