/*
 * Supplies and frees the frame bitmaps a Glide GIF decoder needs: obtain allocates a new ARGB_8888
 * bitmap of the requested size whatever config is asked for, and release recycles it.
 */
package cn.com.evsano.im.session.emoji;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;

class GifBitmapProvider implements GifDecoder.BitmapProvider {
    final StickerManager stickerManager;

    GifBitmapProvider(StickerManager stickerManager) {
        this.stickerManager = stickerManager;
    }

    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void release(Bitmap bitmap) {
        bitmap.recycle();
    }
}
