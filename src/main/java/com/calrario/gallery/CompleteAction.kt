/*
 * Rx Action that calls hideProgress on the preview activity when run.
 */
package com.calrario.gallery

import io.reactivex.functions.Action

/**
 * 获取下载地址结束后隐藏进度
 * */
internal class CompleteAction(private val activity: CloudPhotoPreviewActivity) : Action {
    override fun run() = activity.hideProgress()
}
