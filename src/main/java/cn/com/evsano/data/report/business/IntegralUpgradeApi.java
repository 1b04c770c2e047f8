package cn.com.evsano.data.report.business;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.data.api.ApiException;
import cn.com.evsano.data.api.Callback;
import cn.com.evsano.data.api.NIONetwork;
import cn.com.evsano.data.report.bean.CreditReportRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** Reports what earns credit points; the callback hears the server's message or its refusal. */
public class IntegralUpgradeApi {
    interface Service {
        @FormUrlEncoded
        @POST("api/1/credit/report/{type}")
        Observable<BaseModel<Object>> report(@Path("type") String type, @FieldMap Map<String, String> params);
    }

    public static void report(CreditReportRequest request, Callback<String> callback) {
        NIONetwork.getInstance().create(Service.class).report(request.type, request.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (model.isSuccess()) {
                        callback.onSuccess(model.getMessage());
                    } else {
                        callback.onFailure(new ApiException(model.getMessage(), null));
                    }
                }, error -> callback.onFailure(new ApiException(error.getMessage(), error)));
    }
}
