package cn.com.evsano.okpower.data.api

import cn.com.evsano.okpower.ui.ParkingAddressInfo
import com.google.gson.annotations.SerializedName

/** Asks for the services at an address. */
class ServiceOptionRequest private constructor() {
    @SerializedName("vehicle_id") var vehicleId: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    @SerializedName("poi_code") var poiCode: String? = null
    @SerializedName("ahead_time") var aheadTime: String? = null
    @SerializedName("parking_address") var parkingAddress: ParkingAddressInfo? = null
    @SerializedName("address_type") var addressType: String? = null

    class Builder {
        private val r = ServiceOptionRequest()
        fun vehicleId(v: String?) = apply { r.vehicleId = v }
        fun latitude(v: Double?) = apply { r.latitude = v }
        fun longitude(v: Double?) = apply { r.longitude = v }
        fun poiCode(v: String?) = apply { r.poiCode = v }
        fun aheadTime(v: String?) = apply { r.aheadTime = v }
        fun parkingAddress(v: ParkingAddressInfo?) = apply { r.parkingAddress = v }
        fun addressType(v: String?) = apply { r.addressType = v }
        fun build() = r
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

/** Asks for the packages that a service offers at an address. */
class ServiceAvalRequest private constructor() {
    @SerializedName("city_code") var cityCode: String? = null
    var longitude = 0.0
    var latitude = 0.0
    @SerializedName("address_name") var addressName: String? = null
    @SerializedName("area_code") var areaCode: String? = null
    @SerializedName("request_code") var requestCode: String? = null
    @SerializedName("service_id") var serviceId: String? = null
    @SerializedName("service_type") var serviceType: String? = null
    @SerializedName("bill_type") var billType: String? = null
    @SerializedName("start_time") var startTime = 0L
    @SerializedName("end_time") var endTime = 0L

    class Builder {
        private val r = ServiceAvalRequest()
        fun cityCode(v: String?) = apply { r.cityCode = v }
        fun longitude(v: Double) = apply { r.longitude = v }
        fun latitude(v: Double) = apply { r.latitude = v }
        fun addressName(v: String?) = apply { r.addressName = v }
        fun areaCode(v: String?) = apply { r.areaCode = v }
        fun requestCode(v: String?) = apply { r.requestCode = v }
        fun serviceId(v: String?) = apply { r.serviceId = v }
        fun serviceType(v: String?) = apply { r.serviceType = v }
        fun billType(v: String?) = apply { r.billType = v }
        fun startTime(v: Long) = apply { r.startTime = v }
        fun endTime(v: Long) = apply { r.endTime = v }
        fun build() = r
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

/** Asks what a chosen service costs. */
class ServiceEstimateRequest(
    @SerializedName("vehicle_id") val vehicleId: String?,
    @SerializedName("service_id") val serviceId: String?,
    @SerializedName("pack_id") val packId: String?,
    @SerializedName("parking_address") val parkingAddress: ParkingAddressInfo?
)

/** Orders the power-up: the car, the address, the service and the package chosen. */
class CallChargingRequest(
    @SerializedName("vehicle_id") val vehicleId: String?,
    @SerializedName("service_id") val serviceId: String?,
    @SerializedName("pack_id") val packId: String?,
    @SerializedName("start_time") val startTime: Long,
    @SerializedName("end_time") val endTime: Long,
    @SerializedName("parking_address") val parkingAddress: ParkingAddressInfo?,
    val remark: String?
)
