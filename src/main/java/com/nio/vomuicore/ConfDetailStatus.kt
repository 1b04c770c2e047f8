package com.nio.vomuicore

/** Which car a configuration page shows: a new configuration, an ordered car, or a used (second) car. */
enum class ConfDetailStatus {
    NEW_CAR, ORDER_CAR, SECOND_CAR
}
