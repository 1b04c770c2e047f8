package com.nio.domobile.nioapp.myorders.data.bean;

/** An order's action button: its code, label, link and place (lower goes first). */
public class OrderActionButtonResponse {
    private String code;
    private String name;
    private String url;
    private String buttonSort;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getButtonSort() {
        return buttonSort;
    }
}
