/*
 * Lists the kinds of network connection, with NONE_NET meaning no connection.
 */
package com.nio.infrastructure.utils

enum class netType {
    WIFI,
    /**
     * 中国移动
     */
    CMNET,
    /**
     * 中国移动
     */
    CMWAP,
    NONE_NET
}
