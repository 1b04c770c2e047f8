package com.nio.vomorderuisdk.feature.order.details.model

import android.os.Parcelable

/** Base of the order detail cards' models, which are handed between screens as parcels. */
abstract class BaseModel : Parcelable
