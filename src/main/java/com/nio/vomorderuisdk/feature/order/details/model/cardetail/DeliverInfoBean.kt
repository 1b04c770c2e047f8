package com.nio.vomorderuisdk.feature.order.details.model.cardetail

/** How the car is handed over: at a delivery centre (extractType 1) or brought to the owner (2), and its inspection. */
class DeliverInfoBean {
    var extractType = 0
    var deliverCenterName: String? = null
    var navigationAddress: String? = null
    var inspectionInfo: PlaceTime? = null
    var extractInfo: PlaceTime? = null

    /** When and where. */
    class PlaceTime {
        var date: String? = null
        var address: String? = null
    }
}
