package com.nio.debug.sdk.data.bean;

import com.google.gson.annotations.SerializedName;

/** A tab of the frequent questions: its title and the category whose questions it lists. */
public class RecommendTabBean {
    private String title;
    @SerializedName("category_key")
    private String categoryKey;

    public String getTitle() {
        return title;
    }

    public String getCategoryKey() {
        return categoryKey;
    }
}
