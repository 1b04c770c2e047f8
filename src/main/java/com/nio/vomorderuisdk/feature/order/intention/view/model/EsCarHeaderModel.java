package com.nio.vomorderuisdk.feature.order.intention.view.model;

/** The car at the top of the confirm page: its name, configuration, price and picture. */
public class EsCarHeaderModel {
    private String title;
    private String desc;
    private String price;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
