package com.calrario.cmd.center

import android.content.Context
import cn.com.evsano.base.model.BaseModel
import com.calrario.common.C
import com.calrario.common.TspNioNetworkHelper
import com.calrario.common.filterResult
import com.calrario.cmd.center.facade.RemoteCmd
import com.calrario.control.api.bean.BaseVehicleCommandResponse
import com.google.gson.JsonElement
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.concurrent.TimeUnit

/** Sends a command to a car over HTTP, then asks for its state every [pollSeconds] s until it finishes. */
object HttpLoopCmdManager {
    var pollSeconds = 2L
    var maxPolls = 30L

    interface CmdApi {
        @POST("api/1/vehicle/{vehicle_id}/command/{command}")
        fun send(@Path("vehicle_id") vehicleId: String, @Path("command") command: String, @Body body: Map<String, @JvmSuppressWildcards Any?>):
            Observable<BaseModel<JsonElement>>

        @GET("api/1/vehicle/{vehicle_id}/command/{command}/{command_id}")
        fun poll(@Path("vehicle_id") vehicleId: String, @Path("command") command: String, @Path("command_id") commandId: String):
            Observable<BaseModel<JsonElement>>
    }

    /** The command's states, the last one finished; [onSent] runs when the service took it.; polling stops after [maxPolls] asks. */
    fun <T : BaseVehicleCommandResponse> sendCMD(cmd: RemoteCmd<T>, context: Context, onSent: () -> Unit): Observable<T> {
        val api = TspNioNetworkHelper.getTspNetwork().retrofit(CmdApi::class.java)
        return api.send(cmd.vehicleId, cmd.command, mapOf("need_pin" to cmd.needPin))
            .compose(filterResult()).map { C.gson.fromJson(it, cmd.responseClass) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnNext { onSent() }
            .flatMap { sent ->
                if (BaseVehicleCommandResponse.isTerminal(sent.status) || sent.commandId == null) Observable.just(sent)
                else Observable.interval(pollSeconds, TimeUnit.SECONDS, Schedulers.io()).take(maxPolls)
                    .concatMap { api.poll(cmd.vehicleId, cmd.command, sent.commandId).compose(filterResult()) }
                    .map { C.gson.fromJson(it, cmd.responseClass) }
                    .takeUntil { BaseVehicleCommandResponse.isTerminal(it.status) }
                    .startWith(sent)
                    .observeOn(AndroidSchedulers.mainThread())
            }
    }
}
