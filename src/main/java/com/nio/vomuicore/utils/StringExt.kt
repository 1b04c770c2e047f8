package com.nio.vomuicore.utils

fun String?.isStrNotEmpty(): Boolean = !this.isNullOrEmpty()
