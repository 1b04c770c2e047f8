package cn.com.evsano.chargingmap.checkversion

/** The query of a version check: which module asks, at which version of its server protocol. */
class MapVersionRequestBuilder {
    fun buildParams(module: String): Map<String, String> = mapOf("module" to module, "version" to MODULE_VERSION)

    companion object {
        /** The protocol version this client speaks (the pay calls send the same). */
        const val MODULE_VERSION = "2.0"
    }
}
