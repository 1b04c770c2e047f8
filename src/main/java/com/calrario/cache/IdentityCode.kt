package com.calrario.cache

import cn.com.evsano.data.api.NIONetwork

/** What a cached call stands for: its kind, path, car, fields and the network that asks for it. */
data class IdentityCode(val type: String, val path: String, val vehicleId: String, val fields: List<String>, val network: NIONetwork) {
    companion object {
        fun create(type: String, path: String, vehicleId: String, fields: List<String>, network: NIONetwork) =
            IdentityCode(type, path, vehicleId, fields, network)
    }
}
