package com.calrario.common

import com.google.gson.Gson

/** The car platform's shared JSON reader. */
object C {
    @JvmField
    val gson = Gson()
}
