package com.nio.debug.sdk.data.bean;

/** Where a paged list stands: counts, the page shown and the page size. */
public class PageBean {
    private final int totalCount;
    private final int pageTotal;
    private final int pageIndex;
    private final int pageSize;

    public PageBean(int totalCount, int pageTotal, int pageIndex, int pageSize) {
        this.totalCount = totalCount;
        this.pageTotal = pageTotal;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean hasMore() {
        return pageIndex < pageTotal;
    }
}
