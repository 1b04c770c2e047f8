package com.nio.integrated.feature.order;

import com.nio.core.http.entry.BaseEntry;
import com.nio.vomordersdk.model.LatLngParseResult;

import cn.com.evsano.data.api.NIONetwork;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Creating a car order: the delivery address is first placed on the map (a failure is remembered), then the order is
 * created for the car type at that place.
 */
public class CreateOrderPresenter {
    interface OrderApi {
        @GET("api/vom/v1/order/latlng")
        Observable<BaseEntry<LatLngParseResult>> parseLatLng(@Query("address") String address);

        @FormUrlEncoded
        @POST("api/vom/v1/order/create")
        Observable<BaseEntry<String>> createOrder(@Field("carType") String carType, @Field("city") String city,
                                                  @Field("lat") double lat, @Field("lng") double lng);
    }

    private final ICreateOrderManager.IVCreateOrder view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean parseFailed;

    public CreateOrderPresenter(ICreateOrderManager.IVCreateOrder view) {
        this.view = view;
    }

    private OrderApi api() {
        return NIONetwork.getInstance().create(OrderApi.class);
    }

    static ICreateOrderManager.IVCreateOrder getViewOf(CreateOrderPresenter presenter) {
        return presenter.view;
    }

    static void setParseFailed(CreateOrderPresenter presenter, boolean failed) {
        presenter.parseFailed = failed;
        if (failed) {
            presenter.view.onAddressParseFailed();
        }
    }

    public boolean isParseFailed() {
        return parseFailed;
    }

    public void parseAddress(String address) {
        parseFailed = false;
        disposables.add(api().parseLatLng(address).map(entry -> {
                    if (!entry.isSuccess() || entry.getResultData() == null) {
                        throw new IllegalStateException(entry.getResultDesc());
                    }
                    return entry.getResultData();
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CreateOrderPresenter$2(this)));
    }

    public void createOrder(String carType, LatLngParseResult place) {
        disposables.add(api().createOrder(carType, place.getCity(), place.getLat(), place.getLng())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new CreateOrderPresenter$$Lambda$10(this))
                .doFinally(view::hideLoading)
                .subscribe(this::onCreated, new CreateOrderPresenter$$Lambda$12(this)));
    }

    @SuppressWarnings("unchecked")
    private void onCreated(Object result) {
        BaseEntry<String> entry = (BaseEntry<String>) result;
        if (entry.isSuccess()) {
            view.onOrderCreated(entry.getResultData());
        } else {
            view.onCreateFailed(entry.getResultDesc());
        }
    }

    final void handleSubscribe(Disposable disposable) {
        view.showLoading();
    }

    final void handleRequestError(Throwable throwable) {
        view.onCreateFailed(throwable.getMessage());
    }

    public void detach() {
        disposables.clear();
    }
}
