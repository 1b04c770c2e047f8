package com.nio.vomconfsdk.model;

/**
 * One option of a configurator list (a key, a colour, an extra); flag 1 marks the selected one.
 */
public class OptionBean {
    private String id;
    private String name;
    private String type;
    private String url;
    private double price;
    private int flag;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public double getPrice() {
        return price;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
