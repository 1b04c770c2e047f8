/*
 * Wraps the certificate and authorization endpoints of Api4MyCertificate as RxJava Observables.
 * Each method gets a Retrofit service from RetrofitFactoryV3 for Service.NIOAPP and sends a JSON
 * body: the caller's JsonObject, an empty one, or one built from the arguments. It returns the
 * call set to run on the io scheduler, with results delivered on the Android main thread. Callers
 * reach the one shared object through getInstance. No other state is kept, and nothing is sent
 * until the returned Observable is subscribed.
 */
package com.nio.app.certificate.data.domain.repository

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.nio.app.certificate.data.bean.AuthorityApplicationWrapperBean
import com.nio.app.certificate.data.bean.AuthorityHistoryListWrapperBean
import com.nio.app.certificate.data.bean.CertificateDetailsBean
import com.nio.app.certificate.data.bean.CertificateListWrapperBean
import com.nio.app.certificate.data.bean.CertificateTypeListWrapperBean
import com.nio.app.certificate.data.bean.ChooseCertificateListWrapperBean
import com.nio.app.certificate.data.domain.api.Api4MyCertificate
import com.nio.core.http.entry.BaseEntry
import com.nio.fd.domain.Service
import com.nio.vomuicore.http.MercuryProviderImpl
import com.nio.vomuicore.http.RetrofitFactoryV3
import com.nio.vomuicore.utils.StrUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class Repository4MyCertificate {
    companion object {
        /**
         * Created on the first getInstance call and kept for the life of the process.
         */
        private var instance: Repository4MyCertificate? = null

        fun getInstance(): Repository4MyCertificate {
            // Locking on the companion object makes the null check and the assignment one step, so
            // threads calling at the same time get the same instance.
            synchronized(this) {
                if (null == instance) {
                    instance = Repository4MyCertificate()
                }
                // The cast only turns the nullable field into the return type; the field is
                // non-null here because it was set under the same lock.
                return instance as Repository4MyCertificate
            }
        }
    }

    /**
     * 授权存证
     */
    fun grantAuthorization(
        orderNo: String, ids: List<String>, authorizationNo: String?
    ): Observable<BaseEntry<Void>> {
        // Each call passes a new MercuryProviderImpl and creates a new service proxy from the
        // Retrofit the factory returns.
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
            .getRetrofit().create(Api4MyCertificate::class.java)
            .grantAuthorization(JsonObject().apply {
                // bizOrderNo is always sent, and orderNo cannot be null by its type.
                addProperty("bizOrderNo", orderNo)
                // authorizationNo goes into the body only when StrUtil.isNotEmpty returns true; otherwise
                // the key is left out entirely.
                if (StrUtil.isNotEmpty(authorizationNo)) addProperty("authorizationNo", authorizationNo)
                // The ids keep the caller's order, so ["a","b"] is sent as "ids":["a","b"]; an
                // empty list still sends "ids" as an empty array.
                val idsArr = JsonArray()
                ids.forEach {
                    idsArr.add(it)
                }
                add("ids", idsArr)
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 我的证件列表
     */
    fun queryMyCertificateList(): Observable<BaseEntry<CertificateListWrapperBean>> {
        // The body is an empty JSON object, {}, rather than no body.
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
            .getRetrofit().create(Api4MyCertificate::class.java).queryMyCertificateList(JsonObject())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 我的证件详情
     */
    fun getCertificateDetails(bizData: JsonObject): Observable<BaseEntry<CertificateDetailsBean>> {
        // bizData is passed on unchanged; this method adds no fields, so the caller must supply
        // everything the request needs.
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
            .getRetrofit().create(Api4MyCertificate::class.java).queryCertificateDetails(bizData)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 删除证件
     */
    fun deleteCertificate(bizData: JsonObject): Observable<BaseEntry<Void>> {
        // As in getCertificateDetails, the body is the caller's object as given.
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
            .getRetrofit().create(Api4MyCertificate::class.java).deleteCertificate(bizData)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 证件列表:授权时选择证件
     */
    fun queryChooseCertificateList(type: String): Observable<BaseEntry<ChooseCertificateListWrapperBean>> {
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
            .getRetrofit().create(Api4MyCertificate::class.java)
            .queryChooseCertificateList(JsonObject().apply {
                // type is sent as a JSON string property, so type "1" gives {"type":"1"}.
                addProperty("type", type)
            })
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 新增／编辑证件
     */
    fun updateCertificate(bizData: JsonObject): Observable<BaseEntry<Void>> {
        // The same call serves both adding and editing; this method does not tell them apart,
        // leaving that to the contents of bizData.
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
            .getRetrofit().create(Api4MyCertificate::class.java).updateCertificate(bizData)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 查询证件类型列表
     */
    fun queryCertificateTypeList(): Observable<BaseEntry<CertificateTypeListWrapperBean>> {
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
            .getRetrofit().create(Api4MyCertificate::class.java)
            .queryCertificateTypeList(JsonObject())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 授权记录
     */
    fun queryAuthorizationHistoryList(): Observable<BaseEntry<AuthorityHistoryListWrapperBean>> {
        // Like the list and type queries, this sends {} as the body.
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
            .getRetrofit().create(Api4MyCertificate::class.java)
            .queryAuthorizationHistoryList(JsonObject())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 拉取授权申请详情
     */
    fun queryAuthorizationApplicationDetails(batchNo: String): Observable<BaseEntry<AuthorityApplicationWrapperBean>> {
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
            .getRetrofit().create(Api4MyCertificate::class.java)
            .queryAuthorizationApplicationDetails(JsonObject().apply {
                // batchNo is the only body field, under the same key that
                // approveAuthorizationApplication uses, so a batch fetched here is approved by
                // passing the same value.
                addProperty("batchNo", batchNo)
            })
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 同意授权申请
     */
    fun approveAuthorizationApplication(batchNo: String): Observable<BaseEntry<Void>> {
        return RetrofitFactoryV3.getInstance(Service.NIOAPP, MercuryProviderImpl())
            .getRetrofit().create(Api4MyCertificate::class.java)
            .approveAuthorizationApplication(JsonObject().apply {
                // The response has no data payload and is typed as Void, so callers act on the
                // BaseEntry wrapper alone.
                addProperty("batchNo", batchNo)
            })
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
