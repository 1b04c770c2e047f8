package com.nio.vomuicore.domain.bean

/** The subsidies of a car in a city: the country's and the city's amount (text). */
class SubsidyBean(var countrySubsidy: String? = null, var citySubsidy: String? = null)
