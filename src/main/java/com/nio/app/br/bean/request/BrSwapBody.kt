package com.nio.app.br.bean.request

/** A battery pick-up or return at a station. */
class BrSwapBody(val orderId: String?, val type: SwapType, val resourceId: String?) {
    enum class SwapType { PICKUP, RETURN }
}
