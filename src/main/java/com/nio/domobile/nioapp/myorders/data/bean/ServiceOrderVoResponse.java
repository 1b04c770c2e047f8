package com.nio.domobile.nioapp.myorders.data.bean;

import java.util.List;

/** A service order as the order list shows it. */
public class ServiceOrderVoResponse {
    private String orderName;
    private String orderType;
    private String orderStatusName;
    private Long createTime;
    private Long expireTime;
    private Integer priceIntegral;
    private String payDesc;
    private String address;
    private String parkingSpaceNo;
    private String resourceAddress;
    private String pickUpName;
    private String returnName;
    private String serviceStart;
    private String serviceEnd;
    private String detailUrl;
    private List<OrderActionButtonResponse> buttons;

    public String getOrderName() {
        return orderName;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public Integer getPriceIntegral() {
        return priceIntegral;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public String getAddress() {
        return address;
    }

    public String getParkingSpaceNo() {
        return parkingSpaceNo;
    }

    public String getResourceAddress() {
        return resourceAddress;
    }

    public String getPickUpName() {
        return pickUpName;
    }

    public String getReturnName() {
        return returnName;
    }

    public String getServiceStart() {
        return serviceStart;
    }

    public String getServiceEnd() {
        return serviceEnd;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public List<OrderActionButtonResponse> getButtons() {
        return buttons;
    }
}
