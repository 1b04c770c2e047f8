/*
 * Creates one instance when the companion is first used; getFactory returns that same instance on
 * every call.
 */
package com.nio.domobile.data

class RetrofitFactory {
    companion object {
        private val instance: RetrofitFactory = RetrofitFactory()

        fun getFactory(): RetrofitFactory {
            return instance
        }
    }


}
