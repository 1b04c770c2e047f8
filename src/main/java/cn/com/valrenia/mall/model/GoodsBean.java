package cn.com.valrenia.mall.model;

import com.google.gson.annotations.SerializedName;

/** One goods of a search result. */
public class GoodsBean {
    @SerializedName("spu_code")
    private String spuCode;
    @SerializedName("name")
    private String goodName;
    private String price;

    public String getSpuCode() {
        return spuCode;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getPrice() {
        return price;
    }
}
