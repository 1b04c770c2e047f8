package com.nio.vomorderuisdk.feature.order.details.model

import android.view.View

/** The entry to a document to sign (the delivery note): its name and where a tap leads. */
class SignEntryModel {
    var isDisplayView = false
    var name: String? = null
    var itemOnClick: View.OnClickListener? = null
}
