/*
 * Rx action that only hides the fragment's loading indicator when run.
 */
package com.nio.app.favoritecar.fragment

import io.reactivex.functions.Action

internal class DeleteConfAction(
        private val fragment: FavoriteCarFragment
) : Action {
    override fun run() {
        fragment.hideLoading()
    }

}
