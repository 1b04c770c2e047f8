/*
 * An HTTP consumer for fellow data. A successful non-null FellowBean is stored on the
 * MyCarVideoAllView, then passed to updateFellowView on the object that _access$300 returns. Code
 * errors are ignored.
 */
package com.nio.vomorderuisdk.feature.cartab.view;

import com.nio.core.http.entry.BaseEntry;
import com.nio.vomorderuisdk.feature.order.details.model.cardetail.FellowBean;
import com.nio.vomuicore.http.CommonConsumer;

class MyCarVideoFellowObserver extends CommonConsumer<FellowBean> {
    final MyCarVideoAllView myCarVideoAllView;

    MyCarVideoFellowObserver(MyCarVideoAllView myCarVideoAllView) {
        this.myCarVideoAllView = myCarVideoAllView;
    }

    @Override
    protected void handleSuccess(FellowBean fellowBean) {
        if (fellowBean != null) {
            MyCarVideoAllView._access$202(this.myCarVideoAllView, fellowBean);
            // The stored value is read back and checked before the update is forwarded.
            if (MyCarVideoAllView._access$200(this.myCarVideoAllView) != null) {
                MyCarVideoAllView._access$300(this.myCarVideoAllView).updateFellowView(MyCarVideoAllView._access$200(this.myCarVideoAllView));
            }
        }
    }

    @Override
    protected void onCodeError(BaseEntry<FellowBean> entry) {
    }
}
