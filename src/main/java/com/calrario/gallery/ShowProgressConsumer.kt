/*
 * Receives the Disposable given on subscription, ignores it, and calls showProgress on the preview
 * activity.
 */
package com.calrario.gallery

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 删除开始时显示进度
 * */
internal class ShowProgressConsumer(private val activity: CloudPhotoPreviewActivity) : Consumer<Disposable> {

    override fun accept(t: Disposable) = showProgress(t)

    private fun showProgress(disposable: Disposable) {
        activity.showProgress()
    }
}
