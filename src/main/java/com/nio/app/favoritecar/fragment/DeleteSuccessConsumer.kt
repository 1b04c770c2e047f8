/*
 * Rx consumer run after a delete succeeds: it logs, then clears the fragment's current order if
 * the emitted order number matches it.
 */
package com.nio.app.favoritecar.fragment

import com.nio.vomcore.log.Logger
import com.nio.vomuicore.utils.StrUtil
import io.reactivex.functions.Consumer

internal class DeleteSuccessConsumer(private val fragment: FavoriteCarFragment) : Consumer<String> {
    override fun accept(t: String?) {
        onDeleteSuccess(t)
    }

    private fun onDeleteSuccess(orderNo: String?) {
        Logger.d("FavoriteCarFragment", "心愿单删除成功")
        // Matching ignores case; an empty current order number or a null emitted value never
        // matches, so nothing is cleared.
        if (StrUtil.isNotEmpty(fragment.currentOrderNo) && fragment.currentOrderNo.equals(orderNo, true)) {
            fragment.clearCurrentOrder()
        }
    }

}
