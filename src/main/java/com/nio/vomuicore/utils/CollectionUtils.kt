package com.nio.vomuicore.utils

object CollectionUtils {
    @JvmStatic
    fun isEmpty(c: Collection<*>?) = c == null || c.isEmpty()
}
