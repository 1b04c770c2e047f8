package com.nio.vomconfuisdk.data.repository.v2

import cn.com.evsano.data.api.NIONetwork
import com.nio.core.http.entry.BaseEntry
import com.nio.vomconfsdk.model.ConfigOption
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.http.GET
import retrofit2.http.Query

/** The configurator's option calls (v2); each answers on the main thread. */
class CarRepositoryImp private constructor() {
    interface CarApiV2 {
        @GET("api/conf/v2/option/note")
        fun getOptionNote(@Query("carModel") carModel: String?): Observable<BaseEntry<String>>

        @GET("api/conf/v2/options")
        fun getOptions(@Query("carModel") carModel: String?): Observable<ResponseBody>
    }

    private fun api() = NIONetwork.getInstance().create(CarApiV2::class.java)

    /** The note under a car model's options (text). */
    fun getOptionNote(carModel: String?): Observable<Any> = api().getOptionNote(carModel)
        .map<Any> { it.resultData ?: "" }
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** A car model's optional extras; entries without an id are dropped. */
    fun getOptions(carModel: String?): Observable<List<ConfigOption>> = api().getOptions(carModel)
        .map { body ->
            val array = JSONObject(body.string()).optJSONArray("data")
            (0 until (array?.length() ?: 0)).mapNotNull { ConfigOption.fromJSONObject(array!!.getJSONObject(it)) }
        }
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    companion object {
        private val instance = CarRepositoryImp()

        @JvmStatic
        fun getInstance() = instance
    }
}
