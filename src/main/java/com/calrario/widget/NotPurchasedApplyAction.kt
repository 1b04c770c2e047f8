package com.calrario.widget

import android.content.Intent
import android.net.Uri
import android.view.View
import io.reactivex.Completable

/** Applying for a service that the car has not bought: opens its page ([link]) from [view]. */
class NotPurchasedApplyAction(val view: View, private val link: String) {
    fun apply() {
        Completable.fromAction { view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
            .subscribe({}, NotPurchasedApplyErrorConsumer<Unit>(this))
    }
}
