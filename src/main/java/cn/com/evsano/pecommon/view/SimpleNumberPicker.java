/*
 * Draws a vertical wheel picker with three rows of numbers or supplied strings; the middle row is
 * the selected value and sits between two dividers. Drags, and the fling and snap scrollers via
 * computeScroll, all feed scrollBy. scrollBy moves scrollOffset, and each time the offset passes
 * extraSpacing away from baseY it shifts selectorIndices by one row and updates value. Row
 * geometry comes from onLayout, so scrolling and drawing rely on initItemSizes having run first.
 * Row labels are cached per index in itemTexts, which rebuildSelectorIndices clears and refills.
 */
package cn.com.evsano.pecommon.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View.MeasureSpec;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import cn.com.evsano.pecommon.R;

import java.util.Locale;

public class SimpleNumberPicker extends ViewGroup {

    /** Scroll state: The view is not scrolling. */
    private static final int SCROLL_STATE_IDLE = 0;

    /** Scroll state: The view is being dragged. */
    private static final int SCROLL_STATE_DRAGGING = 1;

    /** Scroll state: The view is fling. */
    private static final int SCROLL_STATE_FLING = 2;

    /**
     * Distance between the baselines of neighbouring rows, equal to textSize plus extraSpacing.
     */
    private int itemSpacingHeight;
    /**
     * Set in onLayout. A touch below this line posts an increasing long-press step.
     */
    private int bottomDividerY;
    /**
     * Set in onLayout. A touch above this line posts a decreasing long-press step.
     */
    private int topDividerY;
    /**
     * Spare height per row beyond textSize, rounded. scrollBy also uses it as the distance from
     * baseY at which a row shift happens.
     */
    private int extraSpacing;
    private int dividerHeight;
    private int dividerColor;
    private int textSize;
    private int middleItemColor;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private int touchSlop;
    private float downY;
    /**
     * Baseline of the first row when the wheel is at rest; scrollOffset equals it when a row is
     * centred.
     */
    private int baseY;
    /**
     * Last scroller y that computeScroll applied. Zero means the next frame measures from the
     * scroller's start y.
     */
    private int lastFlingY;
    /**
     * Current baseline of the first drawn row; onDraw starts drawing here.
     */
    private int scrollOffset;
    /**
     * Row height from onMeasure, used only to place the dividers.
     */
    private int itemHeight;
    private float lastY;
    private final int unsetValue = -1;
    /**
     * middleIndex is computed from this once, so with three rows it is 1.
     */
    private static int visibleItemCount = 3;
    private static final int middleIndex = visibleItemCount / 2;
    /**
     * When true, indices past either end wrap to the other end. Both constructors set it false.
     */
    private boolean wrapSelectorWheel;
    /**
     * True when no internalMaxWidth attribute is given; updateMinWidth then derives maxWidth from
     * the content.
     */
    private boolean autoWidth;
    private int maxValue;
    private int minValue;
    private int minWidth;
    private int maxWidth;
    private int scrollState;
    private long downTime;
    private Scroller flingScroller;
    private Scroller snapScroller;
    private Paint dividerPaint;
    private Paint textPaint;
    private Paint selectedTextPaint;
    private String[] displayedValues;
    private Drawable dividerDrawable;
    private VelocityTracker velocityTracker;
    /**
     * Created lazily by postChangeCommand and reused for every later post.
     */
    private SimpleNumberPicker$ChangeCurrentByOneFromLongPressCommand longPressCommand;
    /**
     * Labels keyed by value index. Indices outside the value range hold an empty string so those
     * rows draw blank.
     */
    private final SparseArray<String> itemTexts = new SparseArray<>();
    /**
     * Values shown from top to bottom; the middle slot is the selected value.
     */
    private final int[] selectorIndices = new int[visibleItemCount];
    private int value;



    /**
     * With autoWidth on, sets maxWidth to the widest content plus horizontal padding, never below
     * minWidth. For numbers it multiplies the widest digit by the digit count of maxValue:
     * maxValue 120 has three digits, so the width is three widest digits. maxValue 0 counts no
     * digits, leaving only the padding.
     */
    private void updateMinWidth() {
        if (autoWidth) {
            int width;
            if (displayedValues != null) {
                float maxDisplayedWidth = 0;
                for (String displayedValue : displayedValues) {
                    final float displayedWidth = textPaint.measureText(displayedValue);
                    if (displayedWidth > maxDisplayedWidth) {
                        maxDisplayedWidth = displayedWidth;
                    }
                }
                width = (int) maxDisplayedWidth;
            } else {
                // Find the width of the maximum value
                float maxDigitWidth = 0;
                for (int i = 0; i <= 9; i++) {
                    final float digitWidth = textPaint.measureText(formatNumber(i));
                    if (digitWidth > maxDigitWidth) {
                        maxDigitWidth = digitWidth;
                    }
                }
                int numberOfDigits = 0;
                int maxValue = this.maxValue;
                while (maxValue > 0) {
                    numberOfDigits++;
                    maxValue /= 10;
                }
                width = (int) (numberOfDigits * maxDigitWidth);
            }
            width += getPaddingLeft() + getPaddingRight();
            if (this.maxWidth != width) {
                if (width > this.minWidth) {
                    this.maxWidth = width;
                } else {
                    this.maxWidth = minWidth;
                }
                invalidate();
            }
        }
    }

    /**
     * The early return compares before clamping. Otherwise the value is wrapped or clamped to the
     * range, stored, and the rows are rebuilt around it. scrollOffset is left untouched, which is
     * why scrollBy calls this right after shifting indices itself.
     */
    private void changeValue(int value, boolean toggle) {
        if (this.value == value) {
            return;
        }
        final int lastValue = wrapSelectorWheel ? wrapIndex(value)
                : Math.min(Math.max(value, minValue), maxValue);
        int current = this.value;
        this.value = lastValue;
        rebuildSelectorIndices();
        invalidate();

    }

    /**
     * Values inside the range are returned unchanged. With min 0 and max 9, 10 becomes 0 + 1 % 9 -
     * 1 = 0 and -1 becomes 9 - 1 % 9 + 1 = 9.
     */
    private int wrapIndex(int value) {
        if (value > maxValue) {
            value = minValue + (value - maxValue) % (maxValue - minValue) - 1;
        } else if (value < minValue) {
            value = maxValue - (minValue - value) % (maxValue - minValue) + 1;
        }
        return value;
    }

    public SimpleNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        wrapSelectorWheel = false;
        init(context, attrs);
    }

    public SimpleNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wrapSelectorWheel = false;
        init(context, attrs);
    }

    /**
     * Called from onLayout once the bounds are known. Height 150 and textSize 30 give a fading
     * edge of (150 - 30) / 2 = 60.
     */
    private void updateFadingEdge() {
        setVerticalFadingEdgeEnabled(true);
        setFadingEdgeLength((getBottom() - getTop() - textSize) / 2);
    }

    private void init(Context context, AttributeSet attrs) {
        this.flingScroller = new Scroller(getContext(), null, true);
        this.snapScroller = new Scroller(getContext(), new DecelerateInterpolator(2.5f));

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        // The fling speed cap is one eighth of the system maximum.
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity() / 8;

        // Defaults when attributes are absent: text size 16 px, divider height 5 px, black
        // dividers and a red middle row.
        TypedArray attributesArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleNumberPicker);
        textSize = attributesArray.getDimensionPixelSize(R.styleable.SimpleNumberPicker_value_size, 16);
        dividerColor = attributesArray.getColor(R.styleable.SimpleNumberPicker_divider_color, Color.BLACK);
        middleItemColor = attributesArray.getColor(R.styleable.SimpleNumberPicker_middle_item_color, Color.RED);
        dividerHeight = attributesArray.getDimensionPixelOffset(R.styleable.SimpleNumberPicker_divider_height, 5);


        textPaint = new Paint();
        dividerPaint = new Paint();
        selectedTextPaint = new Paint();


        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerHeight);
        dividerPaint.setAntiAlias(true);

        selectedTextPaint.setColor(middleItemColor);
        selectedTextPaint.setTextSize(textSize);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setAntiAlias(true);


        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);


        // Without internalMaxWidth, maxWidth stays at -1 and autoWidth turns on; onMeasure treats
        // a negative maxWidth as 0.
        minWidth = attributesArray.getDimensionPixelSize(R.styleable.SimpleNumberPicker_internalMinWidth, unsetValue);
        maxWidth = attributesArray.getDimensionPixelSize(R.styleable.SimpleNumberPicker_internalMaxWidth, unsetValue);
        autoWidth = maxWidth == unsetValue;
        attributesArray.recycle();
        // A ViewGroup skips onDraw by default, so drawing must be switched on here.
        setWillNotDraw(false);
    }

    /**
     * Static accessor that lets another class trigger the private startScrollByOne.
     */
    static void access$2100(SimpleNumberPicker picker, boolean selected) {
        picker.startScrollByOne(selected);
    }

    /**
     * First stops a running fling, or failing that the snap, and lands it on a row boundary. It
     * then animates one row over 300 ms through flingScroller. true scrolls by -itemSpacingHeight,
     * which shifts indices up and brings the next larger value to the middle.
     */
    private void startScrollByOne(boolean selected) {
        if (!correctScrollOffset(flingScroller)) {
            correctScrollOffset(snapScroller);
        }
        lastFlingY = 0;
        if (selected) {
            flingScroller.startScroll(0, 0, 0, 0 - itemSpacingHeight, 300);
        } else {
            flingScroller.startScroll(0, 0, 0, itemSpacingHeight, 300);
        }
        invalidate();
    }

    /**
     * Only one step stays queued, because any pending post of the shared command is removed before
     * it is posted again.
     */
    private void postChangeCommand(boolean increment, long delayMillis) {
        if (longPressCommand == null) {
            longPressCommand = new SimpleNumberPicker$ChangeCurrentByOneFromLongPressCommand(this);
        } else {
            removeCallbacks(longPressCommand);
        }
        SimpleNumberPicker$ChangeCurrentByOneFromLongPressCommand.setIncrement(longPressCommand, increment);
        postDelayed(longPressCommand, delayMillis);
    }

    /**
     * Moves each index up one slot and fills the last slot with one more than the old last: [4, 5,
     * 6] becomes [5, 6, 7]. With wrapping, a value past maxValue becomes minValue.
     */
    private void shiftUpIndices(int[] baseIndex) {
        for (int i = 0; i < baseIndex.length - 1; i++) {
            baseIndex[i] = baseIndex[i + 1];
        }
        int nextScrollWheelIndex = baseIndex[baseIndex.length - 2] + 1;
        if (wrapSelectorWheel && nextScrollWheelIndex > maxValue) {
            nextScrollWheelIndex = minValue;
        }
        baseIndex[baseIndex.length - 1] = nextScrollWheelIndex;
        ensureTextCached(nextScrollWheelIndex);
    }

    /**
     * Stops the scroller and adds its unfinished distance y to the offset. It then picks the
     * shorter move onto a row boundary. With baseY 40, spacing 50, offset 60 and y 0, modY is 40 -
     * 60 % 50 = 30; that exceeds half a row, so it becomes -20 and the offset returns to 40.
     * Returns false when the offset is already aligned.
     */
    private boolean correctScrollOffset(Scroller scroller) {
        scroller.forceFinished(true);
        final int y = scroller.getFinalY() - scroller.getCurrY();
        int modY = (baseY - (scrollOffset + y) % itemSpacingHeight);
        if (modY == 0) {
            return false;
        }
        modY = Math.abs(modY) > itemSpacingHeight / 2
                ? (modY > 0 ? (modY - itemSpacingHeight) : (modY + itemSpacingHeight))
                : modY;
        scrollBy(0, y + modY);
        return true;
    }

    /**
     * With displayedValues set, the index is used directly as the array position.
     */
    private void ensureTextCached(int position) {
        if (itemTexts.get(position) != null) {
            return;
        }
        String scrollWheelItem = "";
        if (position >= minValue && position <= maxValue) {
            scrollWheelItem = (displayedValues != null) ? displayedValues[position] : (position + "");
        }
        itemTexts.put(position, scrollWheelItem);
    }

    /**
     * Only the end of a fling leads to a snap, so a finished snap does not start another one.
     */
    private void onScrollerFinished(Scroller scroller) {
        if (scroller == flingScroller) {
            snapToCenter();
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    /**
     * Moves each index down one slot and fills the first slot with one less than the old first:
     * [4, 5, 6] becomes [3, 4, 5]. With wrapping, a value below minValue becomes maxValue.
     */
    private void shiftDownIndices(int[] baseIndex) {
        for (int i = baseIndex.length - 1; i > 0; i--) {
            baseIndex[i] = baseIndex[i - 1];
        }
        int nextScrollWheelIndex = baseIndex[1] - 1;
        if (wrapSelectorWheel && nextScrollWheelIndex < minValue) {
            nextScrollWheelIndex = maxValue;
        }
        baseIndex[0] = nextScrollWheelIndex;
        ensureTextCached(nextScrollWheelIndex);
    }

    /**
     * 初始化 items size
     */
    private void initItemSizes() {
        // Height 150 and textSize 30 give extra 150 - 90 = 60, so extraSpacing is 20,
        // itemSpacingHeight 50 and baseY 10 + 30 = 40.
        rebuildSelectorIndices();
        final int[] indices = selectorIndices;
        final int totalHeight = indices.length * textSize;
        float extra = getBottom() - getTop() - totalHeight;
        final float extraPerItem = extra / indices.length;
        extraSpacing = (int) (extraPerItem + 0.5f);
        itemSpacingHeight = textSize + extraSpacing;
        baseY = extraSpacing / 2 + textSize;
        scrollOffset = baseY;
    }

    private void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
    }

    /*********
     * 初始化滑动数据
     */
    private void rebuildSelectorIndices() {
        // Clears the whole label cache, then centres the rows on value: value 5 gives [4, 5, 6].
        // Without wrapping, value 0 gives [-1, 0, 1], and row -1 shows blank.
        itemTexts.clear();
        final int[] indices = selectorIndices;
        int current = getValue();
        for (int i = 0; i < selectorIndices.length; i++) {
            int selectorIndex = (i - middleIndex) + current;
            if (wrapSelectorWheel) {
                selectorIndex = wrapIndex(selectorIndex);
            }
            indices[i] = selectorIndex;
            ensureTextCached(selectorIndex);
        }
    }

    /**
     * A negative velocity starts at Integer.MAX_VALUE so y can fall without reaching the
     * scroller's minimum of 0. computeScroll applies only changes in y, so that large start never
     * becomes a position.
     */
    private void flingBy(int velocityY) {
        lastFlingY = 0;
        if (velocityY > 0) {
            flingScroller.fling(0, 0, 0, velocityY, 0, 0, 0, Integer.MAX_VALUE);
        } else {
            flingScroller.fling(0, Integer.MAX_VALUE, 0, velocityY, 0, 0, 0, Integer.MAX_VALUE);
        }
        invalidate();
    }

    /**
     * @param value 格式化值
     */
    private String formatNumber(int value) {
        // Used only to measure digit widths in the default locale.
        return String.format(Locale.getDefault(), "%d", value);
    }

    private void cancelLongPressCommand() {
        if (longPressCommand != null) {
            removeCallbacks(longPressCommand);
        }
    }

    /**
     * If the offset is more than half a row from baseY, it goes one row the other way instead.
     * With baseY 40, spacing 50 and offset 10, the delta of 30 becomes -20, and scrollBy then
     * shifts a row and lands back on 40. Returns whether a snap was started.
     */
    private boolean snapToCenter() {
        int delta = (baseY - scrollOffset);
        if (delta != 0) {
            lastFlingY = 0;
            delta = Math.abs(delta) > itemSpacingHeight / 2 ?
                    (delta + (delta > 0
                            ? -itemSpacingHeight : itemSpacingHeight)) :
                    delta;
            snapScroller.startScroll(0, 0, 0, delta, 800);
            invalidate();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    public int getValue() {
        return this.value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rows are centred at half the width. Each row's baseline is itemSpacingHeight below the
        // previous one, and the middle slot uses selectedTextPaint.
        float x = (float) (getRight() - getLeft() >> 1);
        float startY = scrollOffset;

        final int[] indices = selectorIndices;
        for (int i = 0; i < indices.length; i++) {
            final int index = indices[i];
            final Paint paint = (i == middleIndex) ? selectedTextPaint : textPaint;
            final String text = itemTexts.get(index);
            canvas.drawText(text, x, startY, paint);
            startY += itemSpacingHeight;
        }

        // The top divider spans dividerHeight downward from topDividerY, and the bottom one spans
        // it upward from bottomDividerY. Both are drawn after the text, so they sit over it.
        int firstLineY = topDividerY;
        int secondLineY = firstLineY + dividerHeight;

        int thirdLineY = bottomDividerY;
        int fourthLineY = thirdLineY - dividerHeight;
        if (dividerDrawable != null) {
            dividerDrawable.setBounds(getPaddingLeft(), firstLineY, getRight() - getPaddingRight(), secondLineY);
            dividerDrawable.draw(canvas);
            dividerDrawable.setBounds(getPaddingLeft(), fourthLineY, getRight() - getPaddingRight(), thirdLineY);
            dividerDrawable.draw(canvas);
        } else {
            canvas.drawLine(getPaddingLeft(), fourthLineY, getRight() - getPaddingRight(), thirdLineY, dividerPaint);
            canvas.drawLine(getPaddingLeft(), firstLineY, getRight() - getPaddingRight(), secondLineY, dividerPaint);
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on a down event takes the gesture away from any child and routes it
            // to onTouchEvent. The parent is also asked not to intercept it.
            case MotionEvent.ACTION_DOWN: {
                downY = event.getY();
                lastY = event.getY();
                downTime = event.getEventTime();
                ViewParent parent = getParent();
                boolean disallowIntercept = true;
                parent.requestDisallowInterceptTouchEvent(disallowIntercept);
                // A touch during motion only stops the motion. Only a touch on a still wheel can
                // start a long-press step, after the long-press timeout.
                if (!flingScroller.isFinished()) {
                    flingScroller.forceFinished(true);
                    snapScroller.forceFinished(true);
                    setScrollState(SCROLL_STATE_IDLE);
                } else if (!snapScroller.isFinished()) {
                    flingScroller.forceFinished(true);
                    snapScroller.forceFinished(true);
                } else if (downY < topDividerY) {
                    postChangeCommand(false, ViewConfiguration.getLongPressTimeout());
                } else if (downY > bottomDividerY) {
                    postChangeCommand(true, ViewConfiguration.getLongPressTimeout());
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onLayout(boolean first, int left, int top, int right, int bottom) {
        // first is the framework's changed flag, so geometry is recomputed only when the layout
        // changes. With height 150 and dividerHeight 5, itemHeight is 46, topDividerY is 52 - 5 =
        // 47 and bottomDividerY is 47 + 46 + 10 = 103.
        if (first) {
            initItemSizes();
            updateFadingEdge();
            topDividerY = (getHeight() - itemHeight) / 2 - dividerHeight;
            bottomDividerY = topDividerY + itemHeight + (2 * dividerHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without an exact size the wheel takes three rows of text between its dividers, and the width it computed.
        int height = resolveSize(visibleItemCount * textSize + 2 * dividerHeight, heightMeasureSpec);
        // Dividing by three fixes the rows at three, whatever visibleItemCount holds.
        itemHeight = (height - (2 * dividerHeight)) / 3;
        setMeasuredDimension(resolveSize(Math.max(maxWidth, 0), widthMeasureSpec), height);
    }

    @Override
    public void computeScroll() {
        Scroller scroller = flingScroller;
        if (scroller.isFinished()) {
            scroller = snapScroller;
            if (scroller.isFinished()) {
                return;
            }
        }
        scroller.computeScrollOffset();
        int currentY = scroller.getCurrY();
        // Each animation start resets lastFlingY to 0, so its first frame measures from the
        // scroller's start y.
        if (lastFlingY == 0) {
            lastFlingY = scroller.getStartY();
        }
        scrollBy(0, currentY - lastFlingY);
        lastFlingY = currentY;
        if (scroller.isFinished()) {
            onScrollerFinished(scroller);
        } else {
            invalidate();
        }
    }

    @Override

    public boolean onTouchEvent(MotionEvent event) {
        // Created per gesture and recycled on the up event.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float currentMoveY = event.getY();
                // The move that first passes touchSlop only switches to dragging and cancels the
                // long-press step; later moves scroll by the change since lastY.
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    int deltaDownY = (int) Math.abs(currentMoveY - downY);
                    if (deltaDownY > touchSlop) {
                        cancelLongPressCommand();
                        setScrollState(SCROLL_STATE_DRAGGING);
                    }
                } else {
                    // The int cast drops any fraction of a pixel on each event.
                    int deltaMoveY = (int) (currentMoveY - lastY);
                    scrollBy(0, deltaMoveY);
                    invalidate();
                }
                lastY = currentMoveY;
                break;
            case MotionEvent.ACTION_UP:
                if (longPressCommand != null) {
                    removeCallbacks(longPressCommand);
                }

                VelocityTracker velocityTracker = this.velocityTracker;
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

                int initialVelocity = (int) velocityTracker.getYVelocity();
                // A fast release flings. A short, nearly still tap steps toward the tapped row.
                // Anything else snaps to the nearest row.
                if (Math.abs(initialVelocity) > minFlingVelocity) {
                    flingBy(initialVelocity);
                    setScrollState(SCROLL_STATE_FLING);
                } else {
                    int eventY = (int) event.getY();
                    int deltaMoveY = (int) Math.abs(eventY - downY);
                    long deltaTime = event.getEventTime() - downTime;
                    if (deltaMoveY <= touchSlop && deltaTime < ViewConfiguration.getTapTimeout()) {
                        // With itemSpacingHeight 50, y 120 gives row 2 and offset 1, so the wheel
                        // steps to a larger value. y 30 gives row 0 and offset -1, so it steps to
                        // a smaller one.
                        int selectorIndexOffset = (eventY / itemSpacingHeight) - middleIndex;
                        if (selectorIndexOffset > 0) {
                            startScrollByOne(true);
                        } else if (selectorIndexOffset < 0) {
                            startScrollByOne(false);
                        }
                    } else {
                        snapToCenter();
                    }
                    setScrollState(SCROLL_STATE_IDLE);
                }
                velocityTracker.recycle();
                this.velocityTracker = null;
                break;
        }
        return true;
    }

    /**
     * Replaces View.scrollBy and does not move the view. It shifts only the drawing offset and the
     * row indices.
     */
    public void scrollBy(int x, int y) {

        final int[] selectorIndices = this.selectorIndices;
        int oldScrollOffset = scrollOffset;
        // Check borders
        if (!wrapSelectorWheel && y > 0
                && selectorIndices[middleIndex] <= minValue) {
            scrollOffset = baseY;
            return;
        }
        if (!wrapSelectorWheel && y < 0
                && selectorIndices[middleIndex] >= maxValue) {
            scrollOffset = baseY;
            return;
        }
        scrollOffset += y;
        // Each pass moves by one row. With baseY 40, extraSpacing 20 and spacing 50, an offset of
        // 40 plus y 30 = 70 exceeds 60, so it becomes 20 and the indices shift down once. At 20
        // the difference is -20, which is not below -20, so scrolling stops there.
        while (scrollOffset - baseY > extraSpacing) {
            scrollOffset -= itemSpacingHeight;
            shiftDownIndices(selectorIndices);
            changeValue(selectorIndices[middleIndex], true);
            // Reaching an end resets the offset to baseY, which also ends the loop.
            if (!wrapSelectorWheel
                    && selectorIndices[middleIndex] <= minValue) {
                scrollOffset = baseY;
            }
        }
        while (scrollOffset - baseY < -extraSpacing) {
            scrollOffset += itemSpacingHeight;
            shiftUpIndices(selectorIndices);
            changeValue(selectorIndices[middleIndex], true);
            if (!wrapSelectorWheel
                    && selectorIndices[middleIndex] >= maxValue) {
                scrollOffset = baseY;
            }
        }

        if (oldScrollOffset != scrollOffset) {
            // Reports the offsets in place of scroll positions.
            onScrollChanged(0, scrollOffset, 0, oldScrollOffset);
        }
    }

    public void setDisplayedValues(String[] texts) {
        // The same array reference is ignored. texts must be non-null, and maxValue becomes its
        // last index before the rows are rebuilt.
        if (displayedValues == texts) {
            return;
        }
        displayedValues = texts;
        setMaxValue(displayedValues.length - 1);
        rebuildSelectorIndices();
        updateMinWidth();
    }

    /**
     * A negative value throws. Lowering the maximum below value pulls value down to it directly,
     * then the rows and width are recomputed.
     */
    public void setMaxValue(int maxValue) {
        if (this.maxValue == maxValue) {
            return;
        }
        if (maxValue < 0) {
            throw new IllegalArgumentException("maxValue must be >= 0");
        }
        this.maxValue = maxValue;
        if (this.maxValue < value) {
            value = this.maxValue;
        }
        rebuildSelectorIndices();
        updateMinWidth();
        invalidate();
    }

    /**
     * Jumps with no animation. Out-of-range values are clamped, or wrapped when wrapping is on.
     */
    public void setValue(int value) {
        changeValue(value, false);
    }
}
