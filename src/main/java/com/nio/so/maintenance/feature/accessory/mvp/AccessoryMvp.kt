package com.nio.so.maintenance.feature.accessory.mvp

import cn.com.evsano.pe.data.model.PoiData
import cn.com.valrenia.calrario.kit.ICalrarioExposedAbility
import com.nio.so.commonlib.SoKit
import com.nio.so.commonlib.utils.ToastUtils
import com.nio.so.commonlib.utils.context.CommonUtils
import com.nio.so.maintenance.data.DateRequestParam
import com.nio.so.maintenance.data.PickData
import com.nio.so.maintenance.data.caraccessory.CarAccessoryInfo
import com.nio.so.maintenance.data.caraccessory.CarAccessoryOrderInfo
import com.nio.so.maintenance.feature.ServiceApi
import com.nio.so.maintenance.feature.accessory.view.AppointmentInfoView
import com.nio.so.maintenance.feature.run
import com.trello.rxlifecycle2.LifecycleTransformer
import okhttp3.RequestBody

interface ICarAccessoryContract {
    interface ICarAccessoryView {
        fun showCarInfo(info: CarAccessoryInfo)
        fun setLoadStatus(status: Int)
        fun showLoading()
        fun hideLoading()
        fun onPoiSelected(poiData: PoiData)
        fun navigateInstallProgress(orderNo: String?)
    }

    interface ICarAccessoryPresenter<V : ICarAccessoryView> {
        fun getCarAccessoryInfo(cityCode: String, packageNo: String)
        fun getVehicleLocation(vehicleId: String?, transformer: LifecycleTransformer<Any>, ability: ICalrarioExposedAbility)
        fun getTimeParams(pickData: PickData, info: CarAccessoryInfo): String
        fun submitAppointment(parts: List<CarAccessoryOrderInfo>, info: AppointmentInfoView.AppointmentInfo, packageNo: String, capacityType: String)
    }
}

/** Loads an accessory package, the car's place, and books its install. */
class CarAccessoryPresenterImpl<V : ICarAccessoryContract.ICarAccessoryView>(private val view: V) :
    ICarAccessoryContract.ICarAccessoryPresenter<V> {
    override fun getCarAccessoryInfo(cityCode: String, packageNo: String) {
        view.setLoadStatus(10)
        ServiceApi.api.accessoryInfo(mapOf("cityCode" to cityCode, "packageNo" to packageNo, "vin" to SoKit.getInstance().vin))
            .run(null, { view.setLoadStatus(13) }) {
                if (it == null) view.setLoadStatus(12) else { view.setLoadStatus(11); view.showCarInfo(it) }
            }
    }

    override fun getVehicleLocation(vehicleId: String?, transformer: LifecycleTransformer<Any>, ability: ICalrarioExposedAbility) {
        ServiceApi.api.vehicleLocation(mapOf("vehicleId" to vehicleId)).run(transformer, {}) { it?.let(view::onPoiSelected) }
    }

    override fun getTimeParams(pickData: PickData, info: CarAccessoryInfo): String = CommonUtils.getGson().toJson(DateRequestParam().apply {
        vinCode = SoKit.getInstance().vin
        vehicleId = SoKit.getInstance().vehicleId
        cityName = pickData.cityName ?: info.cityName
        detailAddress = pickData.address
        lat = pickData.lat
        lng = pickData.lng
        orderType = "accessory"
    })

    override fun submitAppointment(parts: List<CarAccessoryOrderInfo>, info: AppointmentInfoView.AppointmentInfo, packageNo: String, capacityType: String) {
        view.showLoading()
        val params = mapOf("packageNo" to packageNo, "capacityType" to capacityType, "parts" to parts.map { it.partNo },
            "address" to info.address, "addressArea" to info.addressArea, "lat" to info.lat, "lng" to info.lng,
            "cityCode" to info.cityCode, "appointmentTime" to info.time, "vin" to SoKit.getInstance().vin)
        ServiceApi.api.submitAppointment(params).run(null, { view.hideLoading(); ToastUtils.show(it) }) {
            view.hideLoading()
            view.navigateInstallProgress(it)
        }
    }
}

interface IDropOffSettingContract {
    interface IViewSuccess {
        fun setLoadStatus(status: Int)
        fun showProgress()
        fun hideProgress()
        fun showMessage(message: String)
        fun finishWithResult()
    }

    interface IDropOffPresenter<V : IViewSuccess> {
        fun updateSendCarInfo(body: RequestBody, transformer: LifecycleTransformer<Any>)
    }
}

/** Sends the place and time where the car is handed back. */
class DropOffPresenterImpl<V : IDropOffSettingContract.IViewSuccess>(private val view: V) : IDropOffSettingContract.IDropOffPresenter<V> {
    override fun updateSendCarInfo(body: RequestBody, transformer: LifecycleTransformer<Any>) {
        view.showProgress()
        ServiceApi.api.updateDropOff(body).run(transformer, { view.hideProgress(); view.showMessage(it) }) {
            view.hideProgress()
            view.finishWithResult()
        }
    }
}
