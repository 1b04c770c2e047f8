package com.nio.vomcore.base

/** Why an SDK call failed: a code and a message. */
class BaseError(val code: String?, val message: String?)
