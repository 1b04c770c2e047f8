package cn.com.evsano.chargingmap.statistics

/** What the analytics events of a resource on the map carry. */
class ResourceEvent(
    var resourcesId: String? = null,
    var isVisitorPoints: String? = null,
    var recallGps: String? = null,
    var isInRecall: String? = null,
    var recScene: String? = null,
    var sortModel: String? = null,
    var sort: String? = null,
    var distance: String? = null,
    var recReasons: String? = null,
    var totalBattery: String? = null,
    var freeBattery: String? = null,
    var waitingNumber: String? = null,
    var resourceLevel: String? = null,
    var filter: String? = null,
    var recallAlgorithm: String? = null,
    var sortAlgorithm: String? = null,
    var sceneInfo: String? = null,
    var poiTag: String? = null,
    var scannable: Boolean? = null,
    var resourceTag: String? = null
)

/** "1" for a resource that can be scanned, "0" for one that cannot, "" when unknown. */
fun formatScannable(scannable: Boolean?): String = when (scannable) {
    true -> "1"
    false -> "0"
    null -> ""
}
