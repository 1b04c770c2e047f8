/*
 * Holds a current and a previous value, both starting at 100, plus a persist flag.
 */
package com.nio.vomconfuisdk.feature.car.fragment

internal class ValuePersist {
    var value: Int = 100
    var lastValue: Int = 100
    var canPersist: Boolean = true
}
