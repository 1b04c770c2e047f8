package com.nio.vomorderuisdk.domain.bean

/** The count-down of an activity. */
class CountDownTimeBean
