/*
 * Enumerates three vehicle states: NORMAL, LOCATION and DELIVERY.
 */
package com.nio.vomorderuisdk.feature.order.details.model.vehicle;

public enum VehicleState {
    NORMAL,
    LOCATION,
    DELIVERY
}
