package cn.com.valrenia.mall.model;

import com.google.gson.annotations.SerializedName;

/** The envelope of the lifestyle server's replies. */
public class VLogBaseMode<T> {
    @SerializedName("result_code")
    public String resultCode;
    public String message;
    public T data;
}
