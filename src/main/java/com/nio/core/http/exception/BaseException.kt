package com.nio.core.http.exception

/** A failed call: the server's result code, or "1007" when the server could not be reached. */
class BaseException(val code: String?, message: String?) : Exception(message)
