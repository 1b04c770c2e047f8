package com.nio.paymentsdk.base

/** A failed pay server call: its code and the message to show. */
class BaseError(val errorCode: Int, val errorMessage: String)
