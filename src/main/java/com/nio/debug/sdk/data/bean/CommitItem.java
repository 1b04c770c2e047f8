package com.nio.debug.sdk.data.bean;

import com.nio.debug.sdk.utils.recyclerview.entity.Item;

/** A comment row; a comment deleted as a first-level one still stands, marked deleted. */
public class CommitItem extends Item {
    private boolean deleteMainItem;

    public boolean isDeleteMainItem() {
        return deleteMainItem;
    }
}
