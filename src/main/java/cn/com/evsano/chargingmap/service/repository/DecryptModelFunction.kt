/*
 * An RxJava map step that decrypts a BaseModel's string payload into a BaseModel of T, using the
 * key held by the parent DecryptResult.
 */
package cn.com.evsano.chargingmap.service.repository

import cn.com.evsano.base.model.BaseModel

import io.reactivex.functions.Function

class DecryptModelFunction<T, R>(private val parent: DecryptResult) : Function<BaseModel<String>, BaseModel<T?>> {

  override fun apply(t: BaseModel<String>): BaseModel<T?> {
    return decryptModel(t)
  }

  fun decryptModel(model: BaseModel<String>): BaseModel<T?> {
    return ChargingMapRxSchedulers.decrypt(ChargingMapRxSchedulers.instance, model, parent.key)
  }


}
