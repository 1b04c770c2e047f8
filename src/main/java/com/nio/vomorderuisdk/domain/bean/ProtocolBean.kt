package com.nio.vomorderuisdk.domain.bean

/** A contract preview. */
class ProtocolBean
