package com.nio.vomorderuisdk.domain.bean

/** A charging-pile product offered with a car order. */
class ActionBean
