package com.nio.vomorderuisdk.domain.bean.charge

/** The power-equipment orders of a car order. */
class PEOrderListInfo
