package com.nio.vomorderuisdk.domain.bean.lovecar

/** The NIO centres around a place, nearest first. */
class NioCenterListBean {
    var list: List<NioCenterBean>? = null
}
