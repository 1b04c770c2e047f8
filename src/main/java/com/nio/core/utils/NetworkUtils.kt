package com.nio.core.utils

import java.net.Inet4Address
import java.net.NetworkInterface

object NetworkUtils {
    /** The first address of this device outside loopback (IPv4 or IPv6 as asked), or "" when it has none. */
    @JvmStatic
    fun getIpAddress(useIPv4: Boolean): String {
        for (nif in NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()) {
            if (!nif.isUp || nif.isLoopback) continue
            for (address in nif.inetAddresses.toList()) {
                if (address.isLoopbackAddress || (address is Inet4Address) != useIPv4) continue
                return address.hostAddress?.substringBefore('%') ?: continue
            }
        }
        return ""
    }
}
