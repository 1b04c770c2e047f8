package com.nio.comment.bean;

import com.google.gson.annotations.SerializedName;

/** One comment or reply, with how the list shows it (header title and count, selection, the "earlier" row). */
public class CommentBean {
    /** The comment's author. */
    public static class Profile {
        @SerializedName("account_id")
        private String accountId;
        private String name;
        @SerializedName("in_block_list")
        private boolean inBlockList;

        public Profile(String accountId, String name) {
            this.accountId = accountId;
            this.name = name;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getName() {
            return name;
        }

        public boolean isInBlockList() {
            return inBlockList;
        }
    }

    private String id;
    private String content;
    private Profile profile;
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("like_count")
    private int likeCount;
    private boolean liked;
    @SerializedName("in_block_list")
    private boolean inBlockList;
    private transient int itemType;
    private transient boolean first;
    private transient boolean displayCommentCount;
    private transient int commentTotleCount;
    private transient String title;
    private transient boolean showLongLine;
    private transient boolean selectedItem;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked, int likeCount) {
        this.liked = liked;
        this.likeCount = likeCount;
    }

    public boolean isInBlockList() {
        return inBlockList;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isDisplayCommentCount() {
        return displayCommentCount;
    }

    public void setDisplayCommentCount(boolean displayCommentCount) {
        this.displayCommentCount = displayCommentCount;
    }

    public int getCommentTotleCount() {
        return commentTotleCount;
    }

    public void setCommentTotleCount(int commentTotleCount) {
        this.commentTotleCount = commentTotleCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowLongLine() {
        return showLongLine;
    }

    public void setShowLongLine(boolean showLongLine) {
        this.showLongLine = showLongLine;
    }

    public boolean isSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(boolean selectedItem) {
        this.selectedItem = selectedItem;
    }
}
