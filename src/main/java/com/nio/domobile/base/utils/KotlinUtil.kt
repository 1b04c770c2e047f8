package com.nio.domobile.base.utils

object KotlinUtil {
    /** Runs block only when both values are present. */
    fun <A, B, R> safeLet(a: A?, b: B?, block: (A, B) -> R): R? =
        if (a != null && b != null) block(a, b) else null
}
