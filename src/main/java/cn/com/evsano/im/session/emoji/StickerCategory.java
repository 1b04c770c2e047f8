/*
 * Holds one sticker group: Gson-read metadata, an ordered id list, a set of ids for membership
 * checks, and a map of sticker items filled page by page. setStickerIds feeds the list and the
 * set, setStickers feeds the map, and readers index the list by position and then look the item up
 * in the map.
 */
package cn.com.evsano.im.session.emoji;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StickerCategory implements Serializable {
    private static final long serialVersionUID = -81692490861539040L;
    @SerializedName("icon_url")
    private String mIconUrl;
    @SerializedName("sticker_group")
    private String mName;
    private transient List<String> mStickerIds;
    private Set<String> mStickerSet = new HashSet<>();
    private transient Map<String, StickerItem> mStickers = new HashMap<>();
    private String mTitle;
    private String mType;

    public StickerCategory() {
        mStickerIds = new LinkedList<>();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof StickerCategory)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        StickerCategory category = (StickerCategory) obj;
        // Equality and hashCode use only the name, so the name must be non-null before either is
        // called.
        return category.getName().equals(this.getName());
    }

    public int getCount() {
        // The null check covers Java deserialization, which skips field initializers for transient
        // fields and leaves them null.
        if (mStickers == null || mStickers.isEmpty()) return 0;
        return mStickers.size();
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getName() {
        return mName;
    }

    public StickerItem getSticker(String id) {
        return mStickers.get(id);
    }

    public List<String> getStickerIds() {
        return mStickerIds;
    }

    public int getStickerNum() {
        return mStickers.size();
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

    public boolean has(String id) {
        boolean contains;
        synchronized (this) {
            contains = mStickerSet.contains(id);
        }
        return contains;
    }

    public boolean hasStickers() {
        if (mStickers != null && mStickers.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return mName.hashCode();
    }

    public void setIconUrl(String url) {
        mIconUrl = url;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setStickerIds(List<String> stickerIds) {
        synchronized (this) {
            // A null list resets both list and set to empty; otherwise the ids are added to the
            // existing set, so ids from earlier calls stay members until a null call.
            if (stickerIds == null) {
                stickerIds = new LinkedList<>();
                mStickerSet = new HashSet<>();
            }
            mStickerIds = stickerIds;
            mStickerSet.addAll(mStickerIds);
        }
    }

    public void setStickers(List<StickerItem> stickers, int pageIndex) {
        if (stickers == null) {
            // A null page 0 empties the map, and a null later page is ignored.
            if (pageIndex == 0) {
                mStickers.clear();
            }
        } else {
            // Page 0 replaces all items, later pages merge in, and an item whose mId is already
            // present overwrites the old entry: page 0 of a,b then page 1 of b,c leaves three
            // entries.
            if (pageIndex == 0) {
                mStickers.clear();
            }
            for (StickerItem item : stickers) {
                mStickers.put(item.mId, item);
            }
        }
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setType(String type) {
        this.mType = type;
    }
}
