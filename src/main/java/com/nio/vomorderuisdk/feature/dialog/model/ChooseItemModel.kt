package com.nio.vomorderuisdk.feature.dialog.model

/** One entry of a chooser: its name and the link it opens. */
class ChooseItemModel {
    var name: String? = null
    var uri: String? = null
}
