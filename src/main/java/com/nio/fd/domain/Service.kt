package com.nio.fd.domain

/** The app's back-end services; each one lives under its own path on the server address. */
enum class Service(val path: String) {
    NIOAPP("")
}
