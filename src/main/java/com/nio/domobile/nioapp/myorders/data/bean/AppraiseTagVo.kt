package com.nio.domobile.nioapp.myorders.data.bean

/** A tag of an order's appraisal. */
class AppraiseTagVo
