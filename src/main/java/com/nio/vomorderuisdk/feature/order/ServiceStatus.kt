package com.nio.vomorderuisdk.feature.order

/** Where a service order stands. */
enum class ServiceStatus {
    CREATE, WAIT_SIGN, WAIT_PAY, PAID, CANCEL, REFUND_SUCCESS
}
