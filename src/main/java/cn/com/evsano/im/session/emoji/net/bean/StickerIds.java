package cn.com.evsano.im.session.emoji.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The sticker ids of one category (in the user's order), whose items are loaded page by page. */
public class StickerIds {
    @SerializedName("sticker_group")
    public String mType;

    @SerializedName("ids")
    public List<String> mIds;
}
