/*
 * Vehicle price state enum whose sole constant is NORMAL.
 */
package com.nio.vomorderuisdk.feature.order.details.model.vehicleprice;

public enum VehiclePriceState {
    NORMAL
}
