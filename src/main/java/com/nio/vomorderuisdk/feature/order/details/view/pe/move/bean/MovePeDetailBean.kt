package com.nio.vomorderuisdk.feature.order.details.view.pe.move.bean

/** A power-equipment move order. */
class MovePeDetailBean
