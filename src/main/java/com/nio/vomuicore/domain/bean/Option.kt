package com.nio.vomuicore.domain.bean

/** A choice offered with a notice. */
class Option(var code: String? = null, var name: String? = null)
