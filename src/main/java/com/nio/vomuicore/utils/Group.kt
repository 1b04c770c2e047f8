package com.nio.vomuicore.utils

import java.util.regex.Pattern

/** Error codes whose message the server means for the user: a service group prefix and a number, "VOM-0006". */
object Group {
    @JvmField
    val ERROR_CODE_PATTERN: Pattern = Pattern.compile("^[A-Z]{2,}-\\d{4}$")
}
