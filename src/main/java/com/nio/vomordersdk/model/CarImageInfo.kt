package com.nio.vomordersdk.model

/** The pictures of a car of one view (the key of OrderDetailsInfo.images, e.g. "DEFAULT"). */
class CarImageInfo {
    var defaultImg: String? = null
}
