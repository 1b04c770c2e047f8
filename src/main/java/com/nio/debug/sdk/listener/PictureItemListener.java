package com.nio.debug.sdk.listener;

import java.util.ArrayList;

/** Events of a picture grid: the add cell, a tapped picture, a changed list and the edit state. */
public interface PictureItemListener {
    void onAddClick();

    void onPictureClick(ArrayList<String> list, int position);

    void onPictureChanged();

    void onEditStateChanged(boolean editing);
}
