/*
 * Rx consumer for delete results; it passes each value to an empty handler.
 */
package com.calrario.gallery

import io.reactivex.functions.Consumer

/**
 * 删除成功后不做处理
 * */
internal object DeleteSuccessConsumer : Consumer<Void> {
    override fun accept(t: Void?) = onDeleteSuccess(t)

    private fun onDeleteSuccess(v: Void?) {
    }
}
