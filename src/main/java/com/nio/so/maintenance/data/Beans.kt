package com.nio.so.maintenance.data

import java.io.Serializable

/** The request for free time slots: the car, the place and the kind of service. */
class DateRequestParam {
    var issueList: Array<String>? = null
    var vinCode: String? = null
    var vehicleId: String? = null
    var actionType: String? = null
    var orderType: String? = null
    var detailAddress: String? = null
    var cityName: String? = null
    var lat: String? = null
    var lng: String? = null
    var orderNo: String? = null
}

/** What the user wrote about the car's problem, kept until the order is made. */
class MultimediaLocalFileInfo {
    var comments: String? = null
}

/** A maintenance order as it is committed. */
class OrderCommitEntity {
    var contactName: String? = null
    var contactPhone: String? = null
    var cityName: String? = null
    var address: String? = null
    var lat: String? = null
    var lng: String? = null
    var appointmentTime: String? = null
    var vin: String? = null
    var vehicleId: String? = null
    var issueList: Array<String>? = null
    var wtiList: List<String>? = null
    var pendingOrderNo: String? = null
    var comments: String? = null
}

/** The tip shown after an order is made. */
class OrdersTip : Serializable {
    var title: String? = null
    var content: String? = null
}

/** A parking fee still to pay for an earlier order. */
class ParkingFeeBean {
    var isHasParkingFee = false
    var parkingFeeTitle: String? = null
    var parkingFeeTip: String? = null
    var soOrderNo: String? = null
}

/** The picked place and time of a pick-up. */
class PickData {
    var lat: String? = null
    var lng: String? = null
    var cityName: String? = null
    var address: String? = null
    var dateContent: String? = null
    var timeContent: String? = null
    var timeType: String? = null
}

/** The ways a car can be serviced, and the user's open order if there is one. */
class ServiceOrderWayInfo {
    var orderInfo: OrderInfoBean? = null
    var activityList: List<ActivityListBean>? = null

    class OrderInfoBean {
        var soOrderNo: String? = null
        var orderType: String? = null
        var orderTips: String? = null
        var isSelf = false
    }

    class ActivityListBean {
        var title: String? = null
    }
}

/** The booking page's settings: hotline, tips, banner. */
class ServiceInfo {
    var telNumber: String? = null
    var bottomTip: String? = null
    var bannerUrl: String? = null
    var parkingFee: ParkingFeeBean? = null
}

/** The courtesy-car terms. */
class CollectionInfo {
    var insteadCarHtml: String? = null
}

/** The car's warnings and whether the store takes the order. */
class TspInfo {
    var wtiList: List<String>? = null
    var storeStatus = false
}
