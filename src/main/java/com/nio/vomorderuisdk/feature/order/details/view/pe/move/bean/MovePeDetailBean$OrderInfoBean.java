/*
 * Plain data holder that pairs a title with a list of ItemPeCommon detail rows; both fields stay
 * null until their setters run, and the getter returns whatever list was set.
 */
package com.nio.vomorderuisdk.feature.order.details.view.pe.move.bean;

import java.util.List;

class OrderInfoBean {
    private List<ItemPeCommon> detailsInfo;
    private String title;

    public List<ItemPeCommon> getDetailsInfo() {
        return this.detailsInfo;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDetailsInfo(List<ItemPeCommon> detailsInfo) {
        this.detailsInfo = detailsInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
