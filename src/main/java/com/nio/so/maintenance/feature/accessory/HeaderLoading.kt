package com.nio.so.maintenance.feature.accessory

import com.nio.so.commonlib.base.BaseHeaderActivity

/** The drop-off screen's progress: the header screen's loading dialog. */
fun BaseHeaderActivity.showLoading() = showLoadingDialog()

fun BaseHeaderActivity.hideLoading() = hideLoadingDialog()
