package com.nio.app.certificate.ui.feature.management

import cn.com.evsano.common.base.utils.ToastUtil
import cn.com.evsano.start.App

/** The certificate pages' extras and request codes. */
object BConstants {
    const val CERTIFICATION_TYPE = "certification_type"
    const val REQUEST_CODE_CAPTURE = 8193
    const val REQUEST_CODE_PICTURE = 8199
}

/** Short messages of the certificate pages. */
object T {
    fun makeTextSuccess(message: String) = ToastUtil.show(App.instance, message)
}
