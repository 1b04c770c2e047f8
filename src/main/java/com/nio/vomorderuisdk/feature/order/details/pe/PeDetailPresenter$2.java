/*
 * Permission callback that starts a PE contract download once permission is granted. onGranted
 * shows loading and picks the business number and charger type. It names a local file after the
 * contract name, or after the business number when the name is empty. It then runs the download
 * through io, computation and main-thread stages, tracked by the presenter's disposables. A denial
 * does nothing.
 */
package com.nio.vomorderuisdk.feature.order.details.pe;

import android.text.TextUtils;

import cn.com.evsano.permission.IPermissionCallback;

import com.nio.vomorderuisdk.data.repository.v2.OrderRepositoryImp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

class PeDetailPresenter$2 implements IPermissionCallback {
    final PeDetailPresenter detailPresenter;

    PeDetailPresenter$2(PeDetailPresenter detailPresenter) {
        this.detailPresenter = detailPresenter;
    }

    /**
     * Exposes the response as a raw byte stream for a later stage to write.
     */
    static final /* synthetic */ InputStream readStream(ResponseBody body) throws Exception {
        return body.byteStream();
    }

    /**
     * Hides the loading indicator that onGranted shows before the download starts.
     */
    final /* synthetic */ void hideLoadingOnFinish() throws Exception {
        this.detailPresenter.hideLoading();
    }

    @Override
    public void onGranted(List<String> allGranted, boolean isAllAlreadyGranted) {
        String contractId;
        this.detailPresenter.showLoading();
        String businessNo = PeDetailPresenter.getDefaultNo(this.detailPresenter);
        // With no charger info the type is 1. Otherwise it is the charger's type; for example, a
        // charger type of 2 yields 2.
        int type = PeDetailPresenter.getChargerInfo(this.detailPresenter) == null ? 1 : PeDetailPresenter.getChargerInfo(this.detailPresenter).getChargerType();
        // Only type 2 replaces the default business number with the charger's own, and that number
        // is used for both the file and the request.
        if (type == 2) {
            businessNo = PeDetailPresenter.getChargerInfo(this.detailPresenter).getBusinessNo();
        }
        PeDetailPresenter peDetailPresenter = this.detailPresenter;
        // For example, an empty contract name with business number B means the file is named from
        // B; a non-empty name wins.
        if (TextUtils.isEmpty(PeDetailPresenter.getPeDetail(this.detailPresenter).getPeOrderContractModel().getContractName())) {
            contractId = businessNo;
        } else {
            contractId = PeDetailPresenter.getPeDetail(this.detailPresenter).getPeOrderContractModel().getContractName();
        }
        File file = PeDetailPresenter.createContractFile(peDetailPresenter, contractId, businessNo);
        // Downloads by business number, contract id and type. It checks the body's charset and
        // converts it, then writes into the file on the computation thread. Results are delivered
        // on the main thread to the success and error handlers, with a final doFinally step.
        this.detailPresenter.addDisposable(OrderRepositoryImp.Companion.getInstance().downloadPeContract(businessNo, PeDetailPresenter.getPeDetail(this.detailPresenter).getPeOrderContractModel().getContractId(), type).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).map(new PeDetailPresenter$2$4(this)).map(PeDetailPresenter$2$$Lambda$0.INSTANCE).observeOn(Schedulers.computation()).map(new PeDetailPresenter$2$3(this, file)).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new PeDetailPresenter$2$$Lambda$1(this)).subscribe(new PeDetailPresenter$2$1(this, file), new PeDetailPresenter$2$2(this)));
    }

    @Override
    public void onDenied(List<String> deniedList, boolean isAllNeverAsk) {
    }
}
