package cn.com.evsano.liteav.videoeditor;

import android.graphics.Bitmap;

final class CoverUtil {
    private CoverUtil() {
    }

    /** The middle of the bitmap at the width:height ratio, scaled to that size; null stays null. */
    static Bitmap centerCrop(int width, int height, Bitmap source) {
        if (source == null) {
            return null;
        }
        float scale = Math.max(width / (float) source.getWidth(), height / (float) source.getHeight());
        int cropWidth = Math.min(source.getWidth(), Math.round(width / scale));
        int cropHeight = Math.min(source.getHeight(), Math.round(height / scale));
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2,
                (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }
}
