package com.calrario.common

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.widget.Toast
import cn.com.evsano.base.model.BaseModel
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** A call on the io threads, answered on the main thread. */
fun <T> defaultScheduler(): ObservableTransformer<T, T> =
    ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

/** The data of a successful reply; a refusal becomes a [CommonServerException]. */
fun <T> filterResult(): ObservableTransformer<BaseModel<T>, T> =
    ObservableTransformer { up -> up.map { checked(it).data ?: throw CommonServerException(-1, it.message, it.type, it) } }

/** The successful reply itself; a refusal becomes a [CommonServerException]. */
fun <T> filterModel(): ObservableTransformer<BaseModel<T>, BaseModel<T>> = ObservableTransformer { up -> up.map { checked(it) } }

private fun <T> checked(model: BaseModel<T>): BaseModel<T> {
    if (!model.isSuccess) throw CommonServerException(model.resultCode.hashCode(), model.message, model.resultCode, model)
    return model
}

/** A progress dialog over the activity while the call runs. */
fun <T> showProgress(activity: Activity): ObservableTransformer<T, T> = ObservableTransformer { up ->
    var dialog: ProgressDialog? = null
    up.doOnSubscribe { dialog = ProgressDialog.show(activity, null, null) }.doFinally { dialog?.dismiss() }
}

fun Context.toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

fun Context.showToast(text: String) = toast(text)

fun Context.toastError(text: String) = toast(text)

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

/** Density-independent pixels in pixels. */
val Int.dp: Float get() = this * Resources.getSystem().displayMetrics.density
