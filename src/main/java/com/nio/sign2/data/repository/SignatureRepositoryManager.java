package com.nio.sign2.data.repository;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.data.api.exceptions.ServiceException;

import com.nio.sign2.domain.bean.SignatureAllData;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The signature calls, answered on the main thread; a refused reply is a ServiceException. */
public final class SignatureRepositoryManager {
    private static SignatureRepositoryManager instance;
    private final SignatureDataSourceImpl dataSource;

    private SignatureRepositoryManager(SignatureDataSourceImpl dataSource) {
        this.dataSource = dataSource;
    }

    public static synchronized SignatureRepositoryManager getInstance(SignatureDataSourceImpl dataSource) {
        if (instance == null) {
            instance = new SignatureRepositoryManager(dataSource);
        }
        return instance;
    }

    /** The text the car would show for these words. */
    public Observable<String> getPreviewWords(List<String> messages) {
        return data(dataSource.api().getPreviewWords(Collections.singletonMap("messages", messages)));
    }

    public Observable<SignatureAllData> getSignatureData(String orderId, boolean print) {
        return data(dataSource.api().getStyles(orderId, print));
    }

    public Observable<Object> confirmSignature(String orderId, String signature) {
        Map<String, String> body = new HashMap<>();
        body.put("order_id", orderId);
        body.put("signature", signature);
        return data(dataSource.api().confirm(body));
    }

    private static <T> Observable<T> data(Observable<BaseModel<T>> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(model -> {
            if (!model.isSuccess() || model.getData() == null) {
                return Observable.error(new ServiceException(-4, model.getResultCode(), model.getMessage(), model));
            }
            return Observable.just(model.getData());
        });
    }
}
