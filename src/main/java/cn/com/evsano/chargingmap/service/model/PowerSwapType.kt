/*
 * Gson maps the wire values "0" and "1" to these two swap kinds.
 */
package cn.com.evsano.chargingmap.service.model

import com.google.gson.annotations.SerializedName

enum class PowerSwapType {
  @SerializedName("0")
  SWAP,
  @SerializedName("1")
  REVERSE_SWAP
}
