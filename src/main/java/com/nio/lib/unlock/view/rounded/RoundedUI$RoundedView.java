/*
 * Exposes the view methods a rounded drawing helper works with: size, context, redraw, the parent
 * draw through drawSuper, the draw flag, and the RoundedUI and round size.
 */
package com.nio.lib.unlock.view.rounded;

import android.content.Context;
import android.graphics.Canvas;

interface RoundedView {
    Context getContext();

    void drawSuper(Canvas canvas);

    void invalidate();

    void setWillNotDraw(boolean willNotDraw);

    int getWidth();

    int getHeight();

    RoundedUI getRoundedUI();

    void setRoundSize(int size);
}
