package com.nio.paymentv2

import cn.com.evsano.data.api.NIONetwork
import cn.com.evsano.stub.server.ServerStandIn
import org.json.JSONObject

/**
 * One server stand-in for the payment tests: the pay SDK's Retrofit keeps the address it was first made with
 * (RetrofitPayFactory), so every payment test talks to this one; reset() puts back the default cashier records.
 */
object PayServer {
    val server: ServerStandIn by lazy { ServerStandIn.start() }

    fun reset(): ServerStandIn {
        NIONetwork.baseUrl = server.baseUrl()
        val defaults = JSONObject(javaClass.classLoader!!.getResourceAsStream("stand-in/cashier.json")!!.readBytes().toString(Charsets.UTF_8))
        defaults.keys().forEach { server.put(it, defaults.get(it).toString()) }
        return server
    }

    /** The requests made since [from] requests had been made. */
    fun requestsSince(from: Int) = server.requests().drop(from)
}
