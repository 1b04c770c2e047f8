/*
 * Error handler for a contract request. On any BaseException, whatever its code, it calls
 * BuyContractActivity.loadContractInfo with the order details, price, contract date and product
 * type captured when it was built. A failure therefore moves the flow on to loading contract info
 * instead of ending it.
 */
package com.nio.vomuicore.feature.contract;

import com.nio.core.http.consumer.ErrorConsumer;
import com.nio.core.http.exception.BaseException;
import com.nio.vomordersdk.model.OrderDetailsInfo;

class BuyContractActivity$3 extends ErrorConsumer
{

    final BuyContractActivity activity;
    final String contractDate;
    final OrderDetailsInfo orderDetailsInfo;
    final double price;
    final String productType;

    public void onError(BaseException exception)
    {
        BuyContractActivity.loadContractInfo(activity, orderDetailsInfo, price, contractDate, productType);
    }

    BuyContractActivity$3(BuyContractActivity activity, OrderDetailsInfo orderDetailsInfo, double price, String contractDate, String productType)
    {
        super();
        this.activity = activity;
        this.orderDetailsInfo = orderDetailsInfo;
        this.price = price;
        this.contractDate = contractDate;
        this.productType = productType;
    }
}
