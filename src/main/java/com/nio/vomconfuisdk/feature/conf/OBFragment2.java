package com.nio.vomconfuisdk.feature.conf;

import android.util.Log;

import io.reactivex.disposables.Disposable;

import com.nio.vomconfsdk.model.OptionBean;
import com.nio.vomconfuisdk.data.repository.CarRepositoryImp;
import com.nio.vomconfuisdk.domain.interactor.car.CarConfSelectKeyUseCase;

import java.util.ArrayList;
import java.util.List;

/** The options row of a key (arguments "carType", "keyId"), loaded from the server; the selected one first. */
public class OBFragment2 extends OBFragment {
    private Disposable optionsDisposable;

    @Override
    public void onStart() {
        super.onStart();
        String carType = getArguments() == null ? null : getArguments().getString("carType");
        String keyId = getArguments() == null ? null : getArguments().getString("keyId");
        if (optionsDisposable != null) {
            optionsDisposable.dispose();
        }
        optionsDisposable = new CarConfSelectKeyUseCase(CarRepositoryImp.getInstance()).setParams(new String[]{carType, keyId}).execute()
                .map(new OBFragment2$$Lambda$1(this))
                .subscribe(this::onOptionsMapped, OBFragment2$$Lambda$3.INSTANCE);
    }

    @Override
    public void onStop() {
        if (optionsDisposable != null) {
            optionsDisposable.dispose();
            optionsDisposable = null;
        }
        super.onStop();
    }

    final Object mapOptions(List options) {
        List<OptionBean> sorted = new ArrayList<>();
        for (Object o : options) {
            OptionBean option = (OptionBean) o;
            if (option.getFlag() == 1) {
                sorted.add(0, option);
            } else {
                sorted.add(option);
            }
        }
        return sorted;
    }

    @SuppressWarnings("unchecked")
    private void onOptionsMapped(Object options) {
        setItems((List<OptionBean>) options);
    }

    static void onLoadError(Throwable throwable) {
        Log.w("OBFragment2", "options not loaded", throwable);
    }
}
