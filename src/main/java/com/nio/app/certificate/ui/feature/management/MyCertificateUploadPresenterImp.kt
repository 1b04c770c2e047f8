/*
 * Carries out certificate upload, query and delete requests through the certificate repository,
 * and image uploads through the CDN UploadManager. The three repository calls share one shape.
 * Each shows the upload loading on subscribe and dismisses it in doFinally. Each then hands the
 * result to an observer that is given this presenter, and registers the subscription with
 * addDisposable.
 */
package com.nio.app.certificate.ui.feature.management

import com.google.gson.JsonObject
import com.nio.app.certificate.data.bean.CertificateFileItemBean
import com.nio.app.certificate.data.domain.repository.Repository4MyCertificate
import com.nio.lib.cdn.upload.UploadManager
import com.nio.vomuicore.base.BasePresenterMvp

class MyCertificateUploadPresenterImp<V : MyCertificateUploadView> : BasePresenterMvp<V>(), MyCertificateUploadPresenter<V> {

    override fun uploadIdentityInfo(bizData: JsonObject) {
        Repository4MyCertificate.getInstance()
                .updateCertificate(bizData)
                .doOnSubscribe { mMvpView?.showUploadLoading() }
                .doFinally { mMvpView?.dismissUploadLoading() }
                .subscribeWith(UploadIdentityObserver(this))
                .also { addDisposable(it) }
    }

    override fun deleteCertificate(bizData: JsonObject) {
        Repository4MyCertificate.getInstance()
            .deleteCertificate(bizData)
            .doOnSubscribe { mMvpView?.showUploadLoading() }
            .doFinally { mMvpView?.dismissUploadLoading() }
            .subscribeWith(DeleteCertificateObserver(this))
            .also { addDisposable(it) }
    }

    /**
     * Unlike the other calls, this one shows no loading state and registers no disposable. The
     * bean's token, uploadPath and fileName drive the upload, and the bean itself goes to
     * BoxUploadListener along with this presenter.
     */
    override fun uploadImageToBox(bean: CertificateFileItemBean, file: String) {
        UploadManager.getInstance().uploadToBox(
            bean.token, file, BoxUploadListener(this, bean), bean.uploadPath, bean.fileName, true)
    }

    override fun queryUploadIdentityInfo(bizData: JsonObject) {
        Repository4MyCertificate.getInstance()
            .getCertificateDetails(bizData)
            .doOnSubscribe { mMvpView?.showUploadLoading() }
            .doFinally { mMvpView?.dismissUploadLoading() }
            .subscribeWith(QueryIdentityObserver(this))
            .also { addDisposable(it) }
    }
}
