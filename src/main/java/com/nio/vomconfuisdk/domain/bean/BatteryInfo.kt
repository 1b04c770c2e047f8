package com.nio.vomconfuisdk.domain.bean

/** The batteries a version can have, and the note on how its range (NEDC) is measured. */
class BatteryInfo(var data: List<BatteryBenefitItem>? = null, var nedcMileageDetail: String? = null) {
    class BatteryBenefitItem(var featureId: String? = null, var title: String? = null, var capacity: Int = 0,
                             var mileage: Int? = null, var price: Double = 0.0)
}
