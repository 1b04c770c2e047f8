package cn.com.evsano.base

import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.exceptions.ServiceException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

private fun refusal(model: BaseModel<*>) =
    ServiceException(Rx2Helper.toErrorCode(model), model.resultCode, model.message, model)

/** Emits the data of a successful reply (nothing when it has none); a refused reply becomes a ServiceException. */
object FilterResultTransformer : ObservableTransformer<BaseModel<Any?>, Any> {
    override fun apply(upstream: Observable<BaseModel<Any?>>): ObservableSource<Any> = upstream.flatMap { model ->
        when {
            !model.isSuccess -> Observable.error(refusal(model))
            else -> model.data?.let { Observable.just(it) } ?: Observable.empty()
        }
    }
}

/** Passes a successful reply on whole; a refused reply becomes a ServiceException. */
object FilterModelTransformer : ObservableTransformer<BaseModel<Any?>, BaseModel<Any?>> {
    override fun apply(upstream: Observable<BaseModel<Any?>>): ObservableSource<BaseModel<Any?>> = upstream.flatMap { model ->
        if (model.isSuccess) Observable.just(model) else Observable.error(refusal(model))
    }
}
