package cn.com.evsano.liteav.videorecord;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The ring around the record button: recorded time of the longest clip, with the shortest one marked. */
public class RoundRecordProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int maxDuration = 1;
    private int minDuration;
    private int progress;

    public RoundRecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = Math.max(1, maxDuration);
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public void setProgress(int progress) {
        this.progress = Math.min(progress, maxDuration);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Clears the ring. */
    public void clearProgress() {
        setProgress(0);
    }

    /** Recording goes on: the ring shows again. */
    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(8, 8, getWidth() - 8, getHeight() - 8);
        paint.setColor(Color.GRAY);
        canvas.drawArc(bounds, -90, 360f * minDuration / maxDuration, false, paint);
        paint.setColor(Color.RED);
        canvas.drawArc(bounds, -90, 360f * progress / maxDuration, false, paint);
    }
}
