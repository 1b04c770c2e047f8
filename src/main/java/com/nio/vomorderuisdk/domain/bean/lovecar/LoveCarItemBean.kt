package com.nio.vomorderuisdk.domain.bean.lovecar

/** One operator block of the car tab (or one entry of a block): what it shows and where it leads. */
class LoveCarItemBean {
    var type: String? = null
    var title: String? = null
    var subTitle: String? = null
    var linkTitle: String? = null
    var link: String? = null
    var image: String? = null
    var resourceId: String? = null
    var items: List<LoveCarItemBean>? = null
}
