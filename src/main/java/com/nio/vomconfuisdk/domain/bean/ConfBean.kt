package com.nio.vomconfuisdk.domain.bean

/** One key (a screen of the configurator: exterior, interior, ...) of a car type. */
class ConfBean(var id: String? = null, var name: String? = null)
