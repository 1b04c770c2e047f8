package cn.com.evsano.chargingmap.statistics

/** What the analytics events of a resource card carry. */
class ResourceCardEvent(
    var sourcePage: String? = null,
    var resourcesId: String? = null,
    var csCardModel: String? = null,
    var sortModel: String? = null,
    var sort: String? = null,
    var distance: String? = null,
    var recReasons: String? = null,
    var recallAlgorithm: String? = null,
    var sortAlgorithm: String? = null,
    var sceneInfo: String? = null,
    var poiTag: String? = null
)
