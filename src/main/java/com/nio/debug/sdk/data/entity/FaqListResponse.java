package com.nio.debug.sdk.data.entity;

import com.google.gson.annotations.SerializedName;
import com.nio.debug.sdk.data.bean.FaqBean;

import java.util.List;

/** One page of a category's frequent questions. */
public class FaqListResponse {
    private List<FaqBean> list;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("page_total")
    private int pageTotal;
    @SerializedName("page_index")
    private int pageIndex;
    @SerializedName("page_size")
    private int pageSize;

    public List<FaqBean> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }
}
