package cn.com.valrenia.mall.model;

/** A share as the React Native page hands it: title, text, link and picture. */
public class ShareStringBean {
    public String title;
    public String content;
    public String url;
    public String image;
}
