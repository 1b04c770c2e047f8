package com.nio.vomuicore.domain.bean

/** A car's configuration: the selected feature of each type, its meal (package) id and the tips to show. */
class ConfigureMap(
    var configureMap: HashMap<String, ConfigureBean>? = null,
    var mealID: String? = null,
    var alertTips: String? = null
) {
    var carType: String? = null
}
