package com.nio.vomuicore.data.repository

import com.google.gson.JsonObject
import com.nio.core.http.exception.BaseException
import com.nio.fd.domain.Service
import com.nio.vomordersdk.model.OrderDetailsInfo
import com.nio.vomuicore.domain.api.ApiForCommon
import com.nio.vomuicore.http.MercuryProviderImpl
import com.nio.vomuicore.http.RetrofitFactoryV3
import io.reactivex.Observable

/** The SDK's shared calls of the first API version. */
class CommonRepositoryImp private constructor() {
    private fun api() = RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl()).getRetrofit().create(ApiForCommon::class.java)

    /** The order's details; a refused call fails with the server's code. */
    fun getOrderDetails(orderNo: String?): Observable<OrderDetailsInfo> {
        val bizData = JsonObject()
        bizData.addProperty("orderNo", orderNo)
        return api().getOrderDetails(bizData).map { entry ->
            if (!entry.isSuccess() || entry.resultData == null) throw BaseException(entry.resultCode, entry.resultDesc)
            entry.resultData!!
        }
    }

    companion object {
        private val INSTANCE = CommonRepositoryImp()

        @JvmStatic
        fun getInstance(): CommonRepositoryImp = INSTANCE
    }
}
