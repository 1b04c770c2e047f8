package com.nio.vomorderuisdk.domain.bean.lovecar

/** The operator blocks of the car tab, in the order they are shown. */
class LoveCarHomeBean {
    var items: List<LoveCarItemBean>? = null
}
