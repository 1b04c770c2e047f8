/*
 * Handles the preRelent answer by opening the /br/od/relent route with the order id and the answer
 * as a parcelable. If the fragment has no context by then, for example after it is detached,
 * nothing opens.
 */
package com.nio.app.br.order.detail

import com.alibaba.android.arouter.launcher.ARouter
import com.nio.app.br.bean.response.BrPreRelentRes
import io.reactivex.functions.Consumer

class RelentResponseConsumer(private val fragment: BrOdFragment, private val orderId: String) :
    Consumer<BrPreRelentRes> {
    override fun accept(t: BrPreRelentRes) {
        val context = fragment.context ?: return
        ARouter.getInstance()
            .build("/br/od/relent")
            .withString("order_id", orderId)
            .withParcelable("relent_info", t)
            .navigation(context)
    }
}
