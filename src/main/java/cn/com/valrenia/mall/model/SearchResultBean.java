package cn.com.valrenia.mall.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** One page of a goods search. */
public class SearchResultBean {
    private ArrayList<GoodsBean> list;
    @SerializedName("has_next_page")
    private boolean hasNextPage;

    public ArrayList<GoodsBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
