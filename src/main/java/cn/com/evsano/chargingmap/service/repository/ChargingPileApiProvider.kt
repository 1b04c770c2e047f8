/*
 * Builds a ChargingPileApi through CommonRepository; being a Function0, it fits wherever a () ->
 * ChargingPileApi is expected.
 */
package cn.com.evsano.chargingmap.service.repository

import cn.com.evsano.chargingmap.service.repository.api.ChargingPileApi

import kotlin.jvm.functions.Function0

class ChargingPileApiProvider(private val repository: CommonRepository) : Function0<ChargingPileApi> {

  override fun invoke(): ChargingPileApi {
    return createApi()
  }

  /**
   * Nothing is cached, so each call asks the repository anew.
   */
  fun createApi(): ChargingPileApi {
    return repository.create(ChargingPileApi::class.java)
  }
}
