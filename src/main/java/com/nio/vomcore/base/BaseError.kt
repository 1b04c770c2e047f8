package com.nio.vomcore.base

/** An error as the order/configurator services report it. */
class BaseError(val errorCode: String?, val errorMessage: String?)
