/*
 * A stateless Action kept as one shared instance; running it calls the static
 * BuyContractActivity.onRequestComplete.
 */
package com.nio.vomuicore.feature.contract;

import io.reactivex.functions.Action;

final class BuyContractActivity$$Lambda$4
    implements Action
{

    static final Action instance = new BuyContractActivity$$Lambda$4();

    private BuyContractActivity$$Lambda$4()
    {
    }

    @Override
    public void run()
    {
        BuyContractActivity.onRequestComplete();
    }

}
