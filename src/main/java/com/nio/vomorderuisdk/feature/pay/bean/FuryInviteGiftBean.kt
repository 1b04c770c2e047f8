package com.nio.vomorderuisdk.feature.pay.bean

/** The invitation gift of a Fury order. */
class FuryInviteGiftBean
