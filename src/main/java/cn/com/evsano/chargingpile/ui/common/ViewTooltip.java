package cn.com.evsano.chargingpile.ui.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/** A tooltip next to a view, holding a custom view; built by a chain of setters and shown by {@code show()}. */
public final class ViewTooltip {
    public enum Position { LEFT, RIGHT, TOP, BOTTOM }

    private final Activity activity;
    private final View anchor;
    private Position position = Position.BOTTOM;
    private boolean autoHide;
    private long duration;
    private int color;
    private View customView;
    private int corner;
    private boolean clickToHide;
    private boolean withShadow;
    private int padding;

    private ViewTooltip(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    /** A tooltip for the view on the screen. */
    public static ViewTooltip on(Activity activity, View anchor) {
        return new ViewTooltip(activity, anchor);
    }

    /** Where it shows. */
    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    /** Whether it hides itself after the duration (ms). */
    public ViewTooltip autoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.duration = duration;
        return this;
    }

    /** Its colour. */
    public ViewTooltip color(int color) {
        this.color = color;
        return this;
    }

    /** Whether a tap hides it. */
    public ViewTooltip clickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
        return this;
    }

    /** What it holds. */
    public ViewTooltip customView(View customView) {
        this.customView = customView;
        return this;
    }

    /** Its corner radius (px). */
    public ViewTooltip corner(int corner) {
        this.corner = corner;
        return this;
    }

    /** Whether it casts a shadow. */
    public ViewTooltip withShadow(boolean withShadow) {
        this.withShadow = withShadow;
        return this;
    }

    /** Its padding (px). */
    public ViewTooltip padding(int padding) {
        this.padding = padding;
        return this;
    }

    /** Shows it. */
    public TooltipView show() {
        TooltipView view = new TooltipView(activity, this);
        view.show();
        return view;
    }

    /** The shown tooltip. */
    public static final class TooltipView extends FrameLayout {
        private final PopupWindow window;
        private final ViewTooltip tooltip;

        TooltipView(Context context, ViewTooltip tooltip) {
            super(context);
            this.tooltip = tooltip;
            GradientDrawable background = new GradientDrawable();
            background.setColor(tooltip.color);
            background.setCornerRadius(tooltip.corner);
            setBackground(background);
            setPadding(tooltip.padding, tooltip.padding, tooltip.padding, tooltip.padding);
            if (tooltip.withShadow) setElevation(4 * context.getResources().getDisplayMetrics().density);
            if (tooltip.customView != null) addView(tooltip.customView);
            window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, tooltip.clickToHide);
            if (tooltip.clickToHide) setOnClickListener(v -> close());
        }

        void show() {
            int y = tooltip.position == Position.TOP ? -tooltip.anchor.getHeight() * 2 : 0;
            window.showAsDropDown(tooltip.anchor, 0, y);
            if (tooltip.autoHide) new Handler(Looper.getMainLooper()).postDelayed(this::close, tooltip.duration);
        }

        public boolean isShown() {
            return window.isShowing();
        }

        public void close() {
            if (window.isShowing()) window.dismiss();
        }

        public void dismiss() {
            close();
        }
    }
}
