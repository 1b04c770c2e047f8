package com.nio.domobile.nioapp.myorders.data.bean;

import java.util.List;

/** A car purchase order: number, car, state, creation time and its action buttons. */
public class CarOrderListResponse {
    private String orderType;
    private String orderNo;
    private String orderName;
    private String orderStatusName;
    private Long createTime;
    private List<OrderActionButtonResponse> buttons;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public List<OrderActionButtonResponse> getButtons() {
        return buttons;
    }
}
