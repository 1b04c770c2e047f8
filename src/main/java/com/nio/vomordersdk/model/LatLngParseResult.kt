package com.nio.vomordersdk.model

/** Where an address lies: its latitude, longitude and city. */
class LatLngParseResult(var lat: Double = 0.0, var lng: Double = 0.0, var city: String? = null)
