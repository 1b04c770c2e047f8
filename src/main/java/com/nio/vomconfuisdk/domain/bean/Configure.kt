package com.nio.vomconfuisdk.domain.bean

import com.nio.vomuicore.domain.bean.ConfigureMap

/** A configuration after a change: the selected features and the price it comes to. */
class Configure(var configureMap: ConfigureMap? = null, var price: String? = null)
