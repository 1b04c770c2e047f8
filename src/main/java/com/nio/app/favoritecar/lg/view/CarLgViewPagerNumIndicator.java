package com.nio.app.favoritecar.lg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The banner's page number ("2 / 3") for a looping ViewPager2 (pages 0 and pageCount + 1 are wrap-around copies).
 * Java, so that the page callback may use its state both as properties and as setter calls.
 */
public class CarLgViewPagerNumIndicator extends View {
    private ViewPager2 viewPager;
    private int pageCount;
    private float lastOffset;
    private boolean scrollingLeft;
    private boolean scrollingRight;
    private boolean scrolling;
    private int sizeMode;
    private int darkMode;
    private final IndicatorDrawer indicatorDrawer = new IndicatorDrawer();

    public CarLgViewPagerNumIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws "index + 1 / count". */
    public final class IndicatorDrawer {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int index;
        private int count;

        public void update(int index, int count, float offset) {
            // past the middle of a scroll the number already shows the next page
            this.index = offset > 0.5f ? (index + 1) % Math.max(count, 1) : index;
            this.count = count;
        }

        void draw(Canvas canvas) {
            paint.setColor(darkMode == 2 ? Color.WHITE : Color.BLACK);
            paint.setTextSize(sizeMode == 1 ? 36 : 28);
            canvas.drawText((index + 1) + " / " + count, 0, getHeight() / 2f, paint);
        }
    }

    public void setSizeMode(int sizeMode) {
        this.sizeMode = sizeMode;
    }

    public void setDarkMode(int darkMode) {
        this.darkMode = darkMode;
    }

    /** Follows the pager: looping counts all pages but the two copies. */
    public void setViewPager(ViewPager2 viewPager, boolean loop, OnSelected onSelected, OnStrollStateChange onStrollStateChange,
                             OnStroll onStroll) {
        this.viewPager = viewPager;
        int items = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
        this.pageCount = loop ? Math.max(items - 2, 0) : items;
        viewPager.registerOnPageChangeCallback(new CarLgViewPagerNumIndicatorPageCallback(this, onSelected, onStroll, onStrollStateChange));
        setCurrentIndex(0, pageCount);
    }

    public void setCurrentIndex(int index, int count) {
        indicatorDrawer.update(index, count, 0f);
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public int getPageCount() {
        return pageCount;
    }

    public float getLastOffset() {
        return lastOffset;
    }

    public void setLastOffset(float lastOffset) {
        this.lastOffset = lastOffset;
    }

    public boolean getScrollingLeft() {
        return scrollingLeft;
    }

    public void setScrollingLeft(boolean scrollingLeft) {
        this.scrollingLeft = scrollingLeft;
    }

    public boolean getScrollingRight() {
        return scrollingRight;
    }

    public void setScrollingRight(boolean scrollingRight) {
        this.scrollingRight = scrollingRight;
    }

    public boolean getScrolling() {
        return scrolling;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public IndicatorDrawer getIndicatorDrawer() {
        return indicatorDrawer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        indicatorDrawer.draw(canvas);
    }
}
