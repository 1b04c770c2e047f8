/*
 * RxJava error consumer that shows a fixed error toast on the outer action's view context when the
 * error is an ActivityNotFoundException. Every other error is ignored.
 */
package com.calrario.widget

import android.content.ActivityNotFoundException
import com.calrario.common.toastError
import io.reactivex.functions.Consumer

internal class NotPurchasedApplyErrorConsumer<T>(
        private val outer: NotPurchasedApplyAction): Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    fun onError(throwable: Throwable) {
        if (throwable is ActivityNotFoundException) {
            outer.view.context.toastError("找不到需要打开的页面，请到设置页面联系客服")
        }
    }

}
