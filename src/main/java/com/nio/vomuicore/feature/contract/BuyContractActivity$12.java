/*
 * Handles the result of a pay-deadline query. It opens the contract through
 * BuyContractActivity.openContract with the activity, contract date, order details, policy list,
 * contract info and price that were captured when it was built. The deadline argument is the only
 * part that depends on the result.
 */
package com.nio.vomuicore.feature.contract;

import com.nio.vomordersdk.model.ContractInfo;
import com.nio.vomordersdk.model.OrderDetailsInfo;
import com.nio.vomuicore.domain.bean.DeadLineQueryResult;
import com.nio.vomuicore.http.CommonConsumer;
import com.nio.vomuicore.utils.StrUtil;

import java.util.List;

class BuyContractActivity$12 extends CommonConsumer<DeadLineQueryResult>
{

    final BuyContractActivity activity;
    final String contractDate;
    final ContractInfo contractInfo;
    final OrderDetailsInfo orderDetailsInfo;
    final List policyList;
    final double price;

    protected void handleDeadLine(DeadLineQueryResult deadLineQueryResult)
    {
        // A null result or an empty deadline still opens the contract, with a null deadline, so a
        // missing deadline does not stop the purchase flow.
        if(deadLineQueryResult == null || StrUtil.isEmpty(deadLineQueryResult.getPayDeadLineTime()))
        {
            BuyContractActivity.openContract(activity, contractDate, orderDetailsInfo, policyList, contractInfo, null, price);
            return;
        } else
        {
            // The raw deadline and both patterns are passed to StrUtil.formatDate. Its result
            // takes the place of the null deadline used in the branch above.
            String s = StrUtil.formatDate("yyyy-MM-dd", "yyyy\u5E74MM\u6708dd\u65E5", deadLineQueryResult.getPayDeadLineTime());
            BuyContractActivity.openContract(activity, contractDate, orderDetailsInfo, policyList, contractInfo, s, price);
            return;
        }
    }

    /**
     * CommonConsumer passes the result as an Object; the cast expects it to be a
     * DeadLineQueryResult.
     */
    protected void onSuccess(Object result)
    {
        handleDeadLine((DeadLineQueryResult)result);
    }

    BuyContractActivity$12(BuyContractActivity activity, String contractDate, OrderDetailsInfo orderDetailsInfo, List policyList, ContractInfo contractInfo, double price)
    {
        super();
        this.activity = activity;
        this.contractDate = contractDate;
        this.orderDetailsInfo = orderDetailsInfo;
        this.policyList = policyList;
        this.contractInfo = contractInfo;
        this.price = price;
    }
}
