package com.nio.fd.uikit.address.bean

/** How deep the address picker goes: TWO = province, then city. */
enum class LEVEL {
    TWO
}
