package cn.com.evsano.okpower.presenter;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.poi.data.model.OkPowerPoi;
import cn.com.evsano.poi.data.model.PoiData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/** Turns the server's replies into values, or into the fallback that a caller gives for a refused or empty reply. */
final class ResultMapHelper {
    private ResultMapHelper() {
    }

    static <T> Observable<T> empty() {
        return Observable.empty();
    }

    static <T> Observable<T> orderCompleted() {
        return Observable.error(new OrderCompleteException());
    }

    static <T> ObservableTransformer<BaseModel<T>, T> mapResult(ObservableSource<T> fallback) {
        return upstream -> upstream.flatMap(model -> model.isSuccess() && model.getData() != null
                ? Observable.just(model.getData()) : fallback);
    }

    static OkPowerPoi toOkPowerPoi(PoiData data) {
        PoiData.Poi poi = data.getPoi();
        if (poi == null) {
            return new OkPowerPoi(0.0, 0.0, null, null, null, null, null);
        }
        return new OkPowerPoi(poi.getLatitude(), poi.getLongitude(), poi.getPoiCode(), poi.getName(), poi.getAddress(),
                poi.getCityCode(), poi.getAreaCode());
    }
}
