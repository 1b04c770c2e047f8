package cn.com.valrenia.mall.model;

import java.util.List;

/** The addresses of uploaded pictures, in upload order. */
public class UploadImagesBean {
    public List<String> urls;
}
