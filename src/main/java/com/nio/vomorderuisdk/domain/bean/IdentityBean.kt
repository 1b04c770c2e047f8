package com.nio.vomorderuisdk.domain.bean

/** One identity document type. */
class IdentityBean
