package cn.com.evsano.liteav.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.evsano.liteav.videoeditor.R;

/**
 * The filter panel: a row of filters and the chosen filter's strength (0-10, kept per filter). A pick reports
 * key 5, a strength change key 6, to the IOnBeautyParamsChangeListener.
 */
public class FilterSettingPannel extends LinearLayout {
    static final String[] FILTERS = {"原图", "标准", "樱红", "云裳", "纯真"};
    /** Each filter's lookup image (plain placeholders: the SDK's own are not had here); 原图 has none. */
    static final int[] FILTER_IMAGES = {0, R.drawable.filter_biaozhun, R.drawable.filter_yinghong, R.drawable.filter_yunshang, R.drawable.filter_chunzhen};

    public interface IOnBeautyParamsChangeListener {
        void onBeautyParamsChanged(BeautyParams params, int key);
    }

    /** The recorder's beauty and filter settings. */
    public static class BeautyParams {
        public int beautyLevel;
        public int whitenessLevel;
        public int ruddinessLevel;
        public int beautyStyle;
        public int filterStrength = 5;
        public int bigEyeLevel;
        public int faceSlimLevel;
        public int noseSlimLevel;
        public int chinLevel;
        public int faceVLevel;
        public int faceShortLevel;
        public String motionTmplPath;
        public String greenScreenFile;
        public int filterIndex;
        public Bitmap filterBitmap;
    }

    private final BeautyParams params = new BeautyParams();
    private final int[] progress = new int[FILTERS.length];
    private final SeekBar strength;
    private IOnBeautyParamsChangeListener listener;

    public FilterSettingPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Arrays.fill(progress, 5);
        strength = new SeekBar(context);
        strength.setMax(10);
        strength.setProgress(5);
        strength.setOnSeekBarChangeListener(new StrengthListener());
        addView(strength);
        LinearLayout row = new LinearLayout(context);
        for (int index = 0; index < FILTERS.length; index++) {
            TextView item = new TextView(context);
            item.setText(FILTERS[index]);
            item.setTextColor(Color.WHITE);
            item.setPadding(16, 16, 16, 16);
            final int picked = index;
            item.setOnClickListener(v -> selectFilter(picked));
            row.addView(item);
        }
        addView(row);
    }

    public void setBeautyParamsChangeListener(IOnBeautyParamsChangeListener listener) {
        this.listener = listener;
    }

    public int getFilterCount() {
        return FILTERS.length;
    }

    /** The strength (0-10) set for the filter. */
    public int getFilterProgress(int index) {
        return index >= 0 && index < progress.length ? progress[index] : 0;
    }

    /** Picks the filter with its lookup image. */
    public void selectFilter(int index) {
        params.filterIndex = index;
        params.filterBitmap = index == 0 ? null : BitmapFactory.decodeResource(getResources(), FILTER_IMAGES[index]);
        strength.setProgress(progress[index]);
        params.filterStrength = progress[index];
        if (listener != null) {
            listener.onBeautyParamsChanged(params, 5);
        }
    }

    /** The editor's saved filter and strength, picked again. */
    public void setMetaData(Bundle extras) {
        if (extras == null || !extras.containsKey("liteav_editer_filter_index")) {
            return;
        }
        int index = extras.getInt("liteav_editer_filter_index", 0);
        progress[index] = extras.getInt("liteav_editer_filter_progress", progress[index]);
        selectFilter(index);
    }

    private final class StrengthListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            progress[params.filterIndex] = value;
            params.filterStrength = value;
            if (listener != null) {
                listener.onBeautyParamsChanged(params, 6);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
