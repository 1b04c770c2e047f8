package com.nio.vomorderuisdk.feature.pay.bean

/** What the Fury pay sheet offers. */
class BaseInfoBean
