package cn.com.evsano.chargingpile.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A charging operator. */
class Operator(@SerializedName("id") val id: String?, @SerializedName("name") val name: String?) : Serializable
