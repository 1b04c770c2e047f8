package com.nio.vomuicore.data.repository.v2

import com.google.gson.JsonObject
import com.nio.core.http.entry.BaseEntry
import com.nio.fd.domain.Service
import com.nio.vomuicore.domain.api.ApiForCommon
import com.nio.vomuicore.domain.bean.LoanDetailBean
import com.nio.vomuicore.domain.repository.v2.CommonRepository
import com.nio.vomuicore.http.MercuryProviderImpl
import com.nio.vomuicore.http.RetrofitFactoryV3
import io.reactivex.Observable

class CommonRepositoryImp private constructor() : CommonRepository {
    private fun api() = RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl()).getRetrofit().create(ApiForCommon::class.java)

    /** The loan recommended for an order (a product, city and car type narrow it when given). */
    fun getLoanDetail(productId: String?, orderNo: String?, cityId: String?, carType: String?): Observable<BaseEntry<LoanDetailBean>> {
        val bizData = JsonObject()
        bizData.addProperty("productId", productId)
        bizData.addProperty("orderNo", orderNo)
        bizData.addProperty("cityId", cityId)
        bizData.addProperty("carType", carType)
        return api().getLoanDetail(bizData)
    }

    companion object {
        private val INSTANCE = CommonRepositoryImp()

        @JvmStatic
        fun getInstance(): CommonRepositoryImp = INSTANCE
    }
}
