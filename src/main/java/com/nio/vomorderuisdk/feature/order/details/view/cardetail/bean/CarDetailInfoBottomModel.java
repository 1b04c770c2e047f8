/*
 * Plain holder for one key and value text pair and an optional click listener. It has no logic,
 * and each field stays null until its setter is called.
 */
package com.nio.vomorderuisdk.feature.order.details.view.cardetail.bean;

import android.view.View;

public class CarDetailInfoBottomModel {
    private String key;
    /**
     * Stored exactly as given, and null when no listener was supplied.
     */
    private View.OnClickListener onClickListener;
    private String value;

    public String getKey() {
        return this.key;
    }

    public View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    public String getValue() {
        return this.value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
