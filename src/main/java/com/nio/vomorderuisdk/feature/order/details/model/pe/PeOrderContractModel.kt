package com.nio.vomorderuisdk.feature.order.details.model.pe

/** The contract of a PE order. */
class PeOrderContractModel {
    var contractId: String? = null
    var contractName: String? = null
}
