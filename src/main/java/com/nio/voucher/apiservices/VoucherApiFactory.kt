/*
 * A private function object that builds the voucher Retrofit API from the shared NIONetwork
 * instance each time it is invoked.
 */
package com.nio.voucher.apiservices

import cn.com.evsano.data.api.NIONetwork

private object VoucherApiFactory : () -> VoucherRetrofitApi{

    fun createApi(): VoucherRetrofitApi {
        return NIONetwork.getInstance().create(VoucherRetrofitApi::class.java)
    }

    override fun invoke(): VoucherRetrofitApi {
        return createApi()
    }
}
