package cn.com.valrenia.calrario.kit.vehiclelist

import android.content.Context
import android.content.Intent
import cn.com.evsano.base.model.BaseModel
import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.data.api.rx2.Rx2Helper
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * The vehicle-list module's service (ARouter "/icar/vehicle_list_services"): the list comes from the server; this app
 * has no vehicle-list screen, so no car is chosen there and no intent opens it.
 */
class VehicleListServicesImpl : VehicleListServices, VehicleListManagerClient, SynVehicleListManagerClient {
    private interface Api {
        @GET("api/1/vehicle/list")
        fun vehicles(): Observable<BaseModel<List<VehicleListItem>>>
    }

    override fun init(context: Context?) {}

    override fun getVehicleListManagerClient(): VehicleListManagerClient = this

    override fun getSynVehicleListManagerClient(): SynVehicleListManagerClient = this

    override fun getVehicleListIntent(): Intent? = null

    override fun getSelectedVehicle(): VehicleListItem? = null

    override fun getVehicleList(): Observable<List<VehicleListItem>> =
        NIONetwork.getInstance().create(Api::class.java).vehicles().compose(Rx2Helper.handleResult())
}
