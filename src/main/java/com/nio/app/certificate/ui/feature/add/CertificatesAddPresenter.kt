package com.nio.app.certificate.ui.feature.add

import com.nio.app.certificate.data.bean.CertificateTypeListWrapperBean
import com.nio.app.certificate.data.domain.repository.Repository4MyCertificate
import com.nio.infrastructure.IBasePresenter
import com.nio.vomuicore.base.BasePresenterMvp
import com.nio.vomuicore.base.IBaseViewMvp

interface CertificatesAddView : IBaseViewMvp {
    /** The types that can be added, or null when they could not be had. */
    fun showCertificateTypes(data: CertificateTypeListWrapperBean?)
}

interface CertificatesAddPresenter<V : IBaseViewMvp> : IBasePresenter<V> {
    fun loadData()
}

/** Loads the certificate types; a refusal or failure shows the page's error state. */
class CertificatesAddPresenterImp<V : CertificatesAddView> : BasePresenterMvp<V>(), CertificatesAddPresenter<V> {
    override fun loadData() {
        addDisposable(Repository4MyCertificate.getInstance().queryCertificateTypeList()
            .doOnSubscribe { showLoading() }.doFinally { hideLoading() }
            .subscribe({ mMvpView?.showCertificateTypes(if (it.isSuccess) it.resultData else null) },
                { mMvpView?.showCertificateTypes(null) }))
    }
}
