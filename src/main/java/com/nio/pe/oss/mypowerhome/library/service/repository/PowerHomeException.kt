package com.nio.pe.oss.mypowerhome.library.service.repository

/** Why a power-home action cannot be done, with the message for the user. */
class PowerHomeException private constructor(private val response: Response) : Exception(response.message()) {
    class Response(private val message: String) {
        fun message() = message
    }

    fun response() = response

    companion object {
        @JvmStatic
        fun create(message: String) = PowerHomeException(Response(message))
    }
}
