/*
 * Receives the contract list result for the presenter. Non-empty results are appended to the list
 * given at construction, and that whole accumulated list goes to the attached view. An empty or
 * null result still calls setData, so the view is refreshed with whatever the list already held.
 */
package com.nio.vomorderuisdk.feature.order.details.cardetail;

import com.nio.core.http.entry.BaseEntry;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.ContractInfo;
import com.nio.vomuicore.http.CommonConsumer;

import java.util.List;

class CarMorePresenter$1 extends CommonConsumer<List<ContractInfo>> {
    final CarMorePresenter carMorePresenter;
    final List infos;

    CarMorePresenter$1(CarMorePresenter carMorePresenter, List infos) {
        this.carMorePresenter = carMorePresenter;
        this.infos = infos;
    }

    @Override
    protected void onCodeError(BaseEntry<List<ContractInfo>> baseEntry) {
        super.onCodeError(baseEntry);
    }

    @Override
    protected void handleSuccess(List<ContractInfo> list) {
        if (list != null && list.size() > 0) {
            this.infos.addAll(list);
        }
        ((ICarMoreManager.IVCarMore) CarMorePresenter._access$000(this.carMorePresenter)).setData(this.infos);
    }
}
