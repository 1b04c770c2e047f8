package com.nio.debug.sdk.data.entity;

import com.google.gson.annotations.SerializedName;
import com.nio.debug.sdk.data.bean.FeedbackInfoBean;
import com.nio.debug.sdk.data.bean.ListCountBean;

import java.util.List;

/** One page of the user's feedbacks, with the counts of the tabs. */
public class FeedbackGetListResponse {
    private List<FeedbackInfoBean> list;
    @SerializedName("page_index")
    private int pageIndex;
    @SerializedName("page_total")
    private int pageTotal;
    @SerializedName("list_count")
    private ListCountBean listCount;

    public List<FeedbackInfoBean> getList() {
        return list;
    }

    public boolean hasMore() {
        return pageIndex < pageTotal;
    }

    public ListCountBean getListCount() {
        return listCount;
    }
}
