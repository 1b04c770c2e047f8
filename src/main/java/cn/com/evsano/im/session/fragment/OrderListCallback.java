package cn.com.evsano.im.session.fragment;

import cn.com.evsano.im.api.model.ExclusiveServiceOrderList.Order;
import cn.com.evsano.im.session.list.ExclusiveServiceOrderListAdapter.ExclusiveServiceOrderListAdapterCallback;

import java.util.Map;

/**
 * Passes order-list adapter events to an ExclusiveServiceController. clickEvent hands the event
 * map to _access$200, and send passes the row position to _access$102 before calling showQuery
 * with the order, so that call always happens first.
 */
class OrderListCallback implements ExclusiveServiceOrderListAdapterCallback {
    private final ExclusiveServiceController controller;

    OrderListCallback(ExclusiveServiceController exclusiveServiceController) {
        this.controller = exclusiveServiceController;
    }

    public void clickEvent(Map<String, Object> map) {
        ExclusiveServiceController._access$200(this.controller, map);
    }

    public void send(Order order, int position) {
        ExclusiveServiceController._access$102(this.controller, position);
        this.controller.showQuery(order);
    }
}
