package cn.com.evsano.liteav.common.widget;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Gestures over the video: with horizontal sliding on, a fling left or right picks the next or previous filter of
 * the panel; a tap hides the panel and goes on to the screen's own gesture listener.
 */
public class GestDetectorController {

    public interface IVideoGestListener {
        void onGestDoubleClick();

        void onFilterChanged(FilterSettingPannel.BeautyParams beautyParams);

        void onFilterHide();
    }

    public interface OnFilterChanged {
        void onFilterChanged(int index);
    }

    private final FilterSettingPannel panel;
    private final GestureDetector.OnGestureListener screenListener;
    private final GestureDetector detector;
    private IVideoGestListener gestListener;
    private OnFilterChanged onFilterChanged;
    private boolean horizontal;
    private int filterIndex;

    public GestDetectorController(Activity activity, View view, FilterSettingPannel panel,
                                  GestureDetector.OnGestureListener screenListener) {
        this.panel = panel;
        this.screenListener = screenListener;
        detector = new GestureDetector(activity, new Gestures());
    }

    public void setVideoGestListener(IVideoGestListener listener) {
        gestListener = listener;
    }

    public void setIsHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setFilterIndex(int index) {
        filterIndex = index;
    }

    public void setOnFilterChanged(OnFilterChanged listener) {
        onFilterChanged = listener;
    }

    public boolean handleTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    private final class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (!horizontal || panel == null || Math.abs(velocityX) < Math.abs(velocityY)) {
                return false;
            }
            int count = panel.getFilterCount();
            filterIndex = (filterIndex + (velocityX < 0 ? 1 : count - 1)) % count;
            panel.selectFilter(filterIndex);
            if (onFilterChanged != null) {
                onFilterChanged.onFilterChanged(filterIndex);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (gestListener != null) {
                gestListener.onGestDoubleClick();
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (gestListener != null && panel != null && panel.isShown()) {
                gestListener.onFilterHide();
            }
            return screenListener != null && screenListener.onSingleTapUp(e);
        }
    }
}
