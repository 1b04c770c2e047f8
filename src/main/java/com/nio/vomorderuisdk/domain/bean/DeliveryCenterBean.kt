package com.nio.vomorderuisdk.domain.bean

/** A delivery centre of a city. */
class DeliveryCenterBean
