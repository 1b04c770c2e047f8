package com.nio.debug.sdk.data.entity;

import com.nio.debug.sdk.data.bean.RecommendTabBean;

import java.util.List;

/** The tabs of the frequent questions, and which of them is selected. */
public class RecommendTabResponse {
    private List<RecommendTabBean> list;
    private transient int selected;

    public List<RecommendTabBean> getList() {
        return list;
    }

    public void selectTab(int index) {
        selected = index;
    }

    public RecommendTabBean getSelectedTab() {
        return list.get(selected);
    }
}
