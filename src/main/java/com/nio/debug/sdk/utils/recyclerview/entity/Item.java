package com.nio.debug.sdk.utils.recyclerview.entity;

/** One row of a list: its view type and the object it shows. */
public class Item {
    private int viewType;
    private Object obj;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
