package cn.com.valrenia.mall.share;

/** A share channel of the page's own: its name and icon. */
public class CustomChannelBean {
    public String name;
    public String icon;
}
