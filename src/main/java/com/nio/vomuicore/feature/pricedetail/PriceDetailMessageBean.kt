package com.nio.vomuicore.feature.pricedetail

import com.nio.vomuicore.domain.bean.SubsidyInfoBean

/** The subsidy answer of the price detail: the policy of the asked key. */
class PriceDetailMessageBean(var subsidyInfo: SubsidyInfoBean? = null)
