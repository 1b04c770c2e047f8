/*
 * Error handler that ignores the exception's details. On any BaseException it calls
 * BuyContractActivity.loadContract with the captured order number, order details and price, and
 * null as the fourth argument, so a failed request still continues into loading the contract.
 */
package com.nio.vomuicore.feature.contract;

import com.nio.core.http.consumer.ErrorConsumer;
import com.nio.core.http.exception.BaseException;
import com.nio.vomordersdk.model.OrderDetailsInfo;

class BuyContractActivity$9 extends ErrorConsumer
{

    final BuyContractActivity activity;
    final OrderDetailsInfo orderDetailsInfo;
    final String orderNo;
    final double price;

    public void onError(BaseException exception)
    {
        BuyContractActivity.loadContract(activity, orderNo, orderDetailsInfo, null, price);
    }

    BuyContractActivity$9(BuyContractActivity activity, String orderNo, OrderDetailsInfo orderDetailsInfo, double price)
    {
        super();
        this.activity = activity;
        this.orderNo = orderNo;
        this.orderDetailsInfo = orderDetailsInfo;
        this.price = price;
    }
}
