/*
 * Holds one contract's status, times, number, link, name and template as an immutable value; every
 * field has a default, so a partly filled instance can be built.
 */
package com.nio.vomorderuisdk.feature.order.details.model.cardetail

data class ContractInfo(
        val signStatusDesc: String = "",
        val signTime: String = "",
        val createTime: String = "",
        val contractNo: String = "",
        val shortUrl: String = "",
        val signStatus: String = "",
        val isValid: Int = 0,
        val isOffline: Int = 0,
        val contractName : String = "",
        val templateId : String = ""
)
