package com.nio.vomorderuisdk.domain.bean

/** A used car's details. */
class UsedCarInfoBean
