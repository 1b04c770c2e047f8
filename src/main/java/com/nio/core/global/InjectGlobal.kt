/*
 * Holds one app-wide token-expiry listener, null until something assigns it.
 */
package com.nio.core.global

class InjectGlobal {

    companion object {
        /********************** token失效监听回调 ************************/
        @JvmStatic
        var tokenExpirelistener: ITokenExpirelinstener? = null
    }
}
