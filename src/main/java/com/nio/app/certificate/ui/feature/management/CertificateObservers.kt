package com.nio.app.certificate.ui.feature.management

import com.nio.app.certificate.data.bean.CertificateDetailsBean
import com.nio.app.certificate.data.bean.CertificateFileItemBean
import com.nio.core.http.entry.BaseEntry
import com.nio.lib.cdn.upload.BoxResponseListener
import io.reactivex.observers.DisposableObserver

/** An answer of the certificate server: the data of a success goes on, a refusal's or failure's message is shown. */
abstract class CertificateObserver<T>(protected val presenter: MyCertificateUploadPresenterImp<*>) : DisposableObserver<BaseEntry<T>>() {
    abstract fun onData(data: T?)

    override fun onNext(entry: BaseEntry<T>) = if (entry.isSuccess) onData(entry.resultData) else onError(Throwable(entry.resultDesc))

    override fun onError(e: Throwable) {
        presenter.mMvpView?.showPageMessage(0, e.message)
    }

    override fun onComplete() {}
}

class UploadIdentityObserver(presenter: MyCertificateUploadPresenterImp<*>) : CertificateObserver<Void>(presenter) {
    override fun onData(data: Void?) = presenter.mMvpView?.onUploadSuccess() ?: Unit
}

class DeleteCertificateObserver(presenter: MyCertificateUploadPresenterImp<*>) : CertificateObserver<Void>(presenter) {
    override fun onData(data: Void?) = presenter.mMvpView?.onDeleteSuccess() ?: Unit
}

class QueryIdentityObserver(presenter: MyCertificateUploadPresenterImp<*>) : CertificateObserver<CertificateDetailsBean>(presenter) {
    override fun onData(data: CertificateDetailsBean?) = presenter.mMvpView?.showIdentityInfo(data!!) ?: Unit
}

/** A picture put into the box: its address becomes the item's uploadedImg. */
class BoxUploadListener(private val presenter: MyCertificateUploadPresenterImp<*>, private val bean: CertificateFileItemBean) :
    BoxResponseListener {
    override fun onSuccess(url: String) {
        bean.uploadedImg = url
        presenter.mMvpView?.onBoxUploaded(bean, true)
    }

    override fun onError(code: Int, message: String?) {
        presenter.mMvpView?.onBoxUploaded(bean, false)
    }
}
