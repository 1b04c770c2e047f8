package com.nio.vomorderuisdk.domain.bean

/** A signed power-equipment contract. */
class ContractBean
