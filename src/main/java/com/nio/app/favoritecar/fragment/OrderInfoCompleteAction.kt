/*
 * On completion, completes the fragment's order emitter first, then hides loading.
 */
package com.nio.app.favoritecar.fragment

import io.reactivex.functions.Action

internal class OrderInfoCompleteAction(private val fragment: FavoriteCarFragment) : Action {
    override fun run() {
        fragment.orderEmitter.onComplete()
        fragment.hideLoading()
    }

}
