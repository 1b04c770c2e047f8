package cn.com.evsano.im.session.emoji;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One sticker of a category: its id and the picture a grid shows. */
public class StickerItem implements Serializable {
    @SerializedName("id")
    public String mId;

    @SerializedName("thumbnail_pic")
    public String mThumbnailPic;
}
