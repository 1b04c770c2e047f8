package cn.com.evsano.chargingmap.service.model

import com.google.gson.annotations.SerializedName

/** Where and why the server recalled a resource list: the query it actually ran, the address, the scene. */
class RecallInfo {
    @SerializedName("modified_param")
    private var modifiedParam: Map<String, Any?>? = null
    @SerializedName("recall_address")
    private var recallAddress: String? = null
    @SerializedName("scene")
    private var scene: Scene? = null

    fun getModifiedParam(): Map<String, Any?>? = modifiedParam
    fun getRecallAddress(): String? = recallAddress
    fun getScene(): Scene? = scene

    enum class Scene(private val sceneStr: String) {
        @SerializedName("home") HOME("home"),
        @SerializedName("route") ROUTE("route"),
        @SerializedName("search") SEARCH("search");

        fun getSceneStr(): String = sceneStr
    }
}
