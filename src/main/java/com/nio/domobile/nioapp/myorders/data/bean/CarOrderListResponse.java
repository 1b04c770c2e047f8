package com.nio.domobile.nioapp.myorders.data.bean;

/** A car purchase order. */
public class CarOrderListResponse {
    private String orderType;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
