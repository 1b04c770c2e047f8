package com.nio.debug.sdk.data.entity;

import com.nio.debug.sdk.data.bean.FaqBean;

import java.util.List;

/** The hot questions shown above the tabs. */
public class TopicListResponse {
    private List<FaqBean> list;

    public List<FaqBean> getList() {
        return list;
    }
}
