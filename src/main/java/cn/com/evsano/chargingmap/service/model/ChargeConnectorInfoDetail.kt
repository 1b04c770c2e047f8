/*
 * Models a connector's current kind and its live state for Gson: ConnectorType maps the wire
 * strings "DC" and "AC" to constants whose type field holds a display label, and State pairs a
 * ConnectorState with display text and answers one yes-or-no query per state.
 */
package cn.com.evsano.chargingmap.service.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ChargeConnectorInfoDetail {
    /**
     * connector_type
     * 资源属性
     * "直流"  "type": "DC",
     * "交流"  "type": "AC",
     */
    class ConnectorInfo {
        /**
         * @param type 直流或者交流
         */
        enum class ConnectorType constructor(var type: String) {
            /**
             * Gson matches the JSON string "DC" to this constant; the constructor argument is only
             * the display label, not the wire value.
             */
            @SerializedName("DC")
            DC("直流"),
            @SerializedName("AC")
            AC("交流");
        }

        /**
         * 状态描述
         */
        data class State constructor(
            /**
             * 描述类型
             */
            @SerializedName(value = "type")
            var type: ConnectorState,
            /**
             * 描述文案
             */
            @SerializedName(value = "desc")
            var desc: String
        ) : Serializable {

            /**
             * 是否故障中
             */
            fun isFault(): Boolean {
                // An enum constant's name is never empty, so each of these queries comes down to
                // comparing type with one ConnectorState constant, and at most one of them is true
                // for a given State.
                return !type.name.isNullOrEmpty() && type == ConnectorState.FAULT
            }

            /**
             * 是否空闲
             */
            fun isFree(): Boolean {
                return !type.name.isNullOrEmpty() && type == ConnectorState.FREE
            }

            /**
             * 是否离线
             */
            fun isOffLine(): Boolean {
                return !type.name.isNullOrEmpty() && type == ConnectorState.OFFLINE
            }

            fun isSOC(): Boolean {
                return !type.name.isNullOrEmpty() && type == ConnectorState.SOC
            }

            /**
             * 是否使用中
             */
            fun isOccupy(): Boolean {
                return !type.name.isNullOrEmpty() && type == ConnectorState.OCCUPY
            }

            /**
             * 不确定状态
             */
            fun isUnknown(): Boolean{
                return !type.name.isNullOrEmpty() && type == ConnectorState.UNKNOWN
            }
        }

    }
}
