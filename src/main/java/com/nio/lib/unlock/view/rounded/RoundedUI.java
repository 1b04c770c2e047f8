package com.nio.lib.unlock.view.rounded;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/** Draws a {@link RoundedView} clipped to rounded corners of the set size. */
public class RoundedUI {
    private final RoundedView view;
    private final Path path = new Path();
    private int roundSize;

    public RoundedUI(RoundedView view) {
        this.view = view;
        view.setWillNotDraw(false);
    }

    public void setRoundSize(int size) {
        roundSize = size;
        view.invalidate();
    }

    public void draw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, view.getWidth(), view.getHeight()), roundSize, roundSize, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        view.drawSuper(canvas);
        canvas.restore();
    }
}
