package com.nio.sign2.domain.bean;

import com.google.gson.annotations.SerializedName;

/** One signature style: its name, url key, picture and preview (each with a printed and an unprinted version). */
public class CenterStackStyleConfig {
    private String name;
    @SerializedName("url_key")
    private String urlKey;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("preview_url")
    private String previewUrl;
    private boolean selected;
    @SerializedName("img_urls")
    private UrlGroup imgUrls;
    @SerializedName("preview_urls")
    private UrlGroup previewUrls;

    public static class UrlGroup {
        @SerializedName("print_url")
        private String printUrl;
        @SerializedName("unprint_url")
        private String unPrintUrl;

        public String getPrintUrl() {
            return printUrl;
        }

        public String getUnPrintUrl() {
            return unPrintUrl;
        }
    }

    public String getName() {
        return name;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public UrlGroup getImgUrls() {
        return imgUrls;
    }

    public UrlGroup getPreviewUrls() {
        return previewUrls;
    }
}
