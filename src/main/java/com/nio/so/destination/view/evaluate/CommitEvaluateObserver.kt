/*
 * Shows the result of an evaluation submit on the given EvaluateDialog: a failure prints its stack
 * trace and shows the exception message, and a success shows the dialog's successMessage.
 */
package com.nio.so.destination.view.evaluate

import com.nio.so.commonlib.base.http.BaseException
import com.nio.so.commonlib.base.http.HttpObserver
import com.nio.so.commonlib.data.BaseResponse

/**
 * @description 评价提交
 */
class CommitEvaluateObserver(private val dialog: EvaluateDialog, tag: Any) : HttpObserver<String>(tag) {


    override fun onFail(e: BaseException) {
        e.printStackTrace()
        dialog.showMessage(e.message)
    }

    override fun onSuccess(response: BaseResponse<String>) {
        dialog.showMessage(dialog.successMessage)
    }
}
