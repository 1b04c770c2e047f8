/*
 * Holds one charging-service summary: cover image, statistics area, two service totals and a jump
 * link, all nullable.
 */
package com.nio.app.favoritecar.data.bean

import androidx.annotation.Keep

@Keep
data class ChargeServiceBean(
        val image: String?,//封面
        val statisticArea: String?,//统计区域
        val chargePilesTotalAmount: String?,//总服务量
        val powerSwapTotalAmount: String?,//总服务量
        val textLink: LinkDataBean?//跳转地址
)
