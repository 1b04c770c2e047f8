/*
 * Holds a parsed sticker list: Gson fills mStickerItems from the "stickers" key, and mIds and
 * mType from their field names.
 */
package cn.com.evsano.im.session.emoji.net.bean;

import cn.com.evsano.im.session.emoji.StickerItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StickerItemList {

    public List<String> mIds;

    @SerializedName("stickers")
    public List<StickerItem> mStickerItems;

    public String mType;
}
