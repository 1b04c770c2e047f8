package cn.com.evsano.liteav.videorecord;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** The hold-to-record button: a press reports onPress(), letting go onRelease(); reset() puts it back unpressed. */
public class RecordBtn extends View {

    public interface IRecordButtonListener {
        void onPress();

        void onRelease();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IRecordButtonListener listener;
    private boolean pressedDown;

    public RecordBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordButtonListener(IRecordButtonListener listener) {
        this.listener = listener;
    }

    /** Back to the released look, without a report. */
    public void reset() {
        pressedDown = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedDown = true;
                invalidate();
                if (listener != null) {
                    listener.onPress();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedDown) {
                    reset();
                    if (listener != null) {
                        listener.onRelease();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(pressedDown ? Color.RED : Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / (pressedDown ? 2.5f : 3f), paint);
    }
}
