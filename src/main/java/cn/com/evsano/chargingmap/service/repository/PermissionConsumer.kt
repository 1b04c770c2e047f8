/*
 * Turns a permission result map into one Boolean on LiveData for the key given at construction.
 */
package cn.com.evsano.chargingmap.service.repository

import androidx.lifecycle.MutableLiveData

import io.reactivex.functions.Consumer

class PermissionConsumer<T>(private val key: String, private val liveData: MutableLiveData<Boolean>) : Consumer<Map<String, Any?>> {

  override fun accept(t: Map<String, Any?>) {
    onResult(t)
  }

  fun onResult(map: Map<String, Any?>) {
    // A missing key, a null value or a non-Boolean value all give false.
    val result = map[key] as? Boolean
    liveData.value = result == true
  }
}
