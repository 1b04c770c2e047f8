package com.nio.debug.sdk.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Spacing of a vertical list: a gap below each row, a margin at both sides, a space above the first row. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int side;
    private final int top;

    public SpaceItemDecoration(int space, int side, int top) {
        this.space = space;
        this.side = side;
        this.top = top;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(side, parent.getChildAdapterPosition(view) == 0 ? top : 0, side, space);
    }
}
