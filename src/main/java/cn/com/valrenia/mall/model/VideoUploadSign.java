package cn.com.valrenia.mall.model;

/** The signature that a video upload carries. */
public class VideoUploadSign {
    public String sign;
}
