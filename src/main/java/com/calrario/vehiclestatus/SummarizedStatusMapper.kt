/*
 * Turns a cached summarized-status Result into its payload and stores the response's server time
 * in VehicleProfileRepo.fromServerTime as a side effect. Because data is asserted non-null, a
 * response without data throws NullPointerException.
 */
package com.calrario.vehiclestatus

import cn.com.evsano.base.model.BaseModel

import com.calrario.vehicleProfile.VehicleProfileRepo
import com.calrario.vehiclestatus.bean.VehicleSummarizedStatus
import com.nytimes.android.external.store.util.Result

import io.reactivex.functions.Function

internal class SummarizedStatusMapper : Function<Result<BaseModel<VehicleSummarizedStatus>>, VehicleSummarizedStatus> {

  companion object {
    val instance = SummarizedStatusMapper()
  }

  override fun apply(from: Result<BaseModel<VehicleSummarizedStatus>>): VehicleSummarizedStatus {
    val fromBaseModel = from.value()
    VehicleProfileRepo.fromServerTime = fromBaseModel.getServerTime()
    return fromBaseModel.data!!
  }

}
