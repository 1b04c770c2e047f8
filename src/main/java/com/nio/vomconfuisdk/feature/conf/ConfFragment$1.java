package com.nio.vomconfuisdk.feature.conf;

import android.util.Log;

import com.nio.vomconfuisdk.domain.interactor.car.CarConfSelectUseCase;
import com.nio.vomconfuisdk.data.repository.CarRepositoryImp;
import com.nio.vomconfuisdk.feature.dialog.IOnSureClick;

/** The option dialog was confirmed: a changed selection reloads the configuration, then the dialog goes. */
class ConfFragment$1 implements IOnSureClick {
    final ConfFragment fragment;

    ConfFragment$1(ConfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSureClick(boolean changed) {
        if (!changed) {
            return;
        }
        fragment.disposables.add(new CarConfSelectUseCase(CarRepositoryImp.getInstance()).setParams(new String[]{fragment.carType})
                .execute()
                .doFinally(new ConfFragment$1$2(this))
                .subscribe(new ConfFragment$$Lambda$35(fragment, "sure"),
                        error -> Log.e("ConfFragment", "configuration reload failed", error)));
    }
}
