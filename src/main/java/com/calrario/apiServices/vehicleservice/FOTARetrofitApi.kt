package com.calrario.apiServices.vehicleservice

import cn.com.evsano.base.model.BaseModel
import cn.com.valrenia.calrario.kit.vehiclelist.api.PkgVersion
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The vehicle service's software updates. */
interface FOTARetrofitApi {
    @GET("api/1/fota/package")
    fun queryPackageReleaseNote(@Query("package_part_no") packagePartNo: String, @Query("vehicle_id") vehicleId: String?): Observable<BaseModel<PkgVersion>>
}
