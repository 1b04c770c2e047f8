package com.nio.lib.share.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.nio.lib.share.core.NSGlobal;
import com.nio.lib.share.core.sharedata.NSImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Bitmap helpers of the share library: decode, scale, compress, save. */
public final class NSBitmapUtils {
    private NSBitmapUtils() {
    }

    /** The image's pixels, whatever it holds (null for a network image not yet downloaded). */
    public static Bitmap getBitmap(NSImage image) {
        if (image.isLocalFile()) {
            return BitmapFactory.decodeFile(image.getFile().getAbsolutePath());
        } else if (image.isBitmap()) {
            return image.getBitmap();
        } else if (image.isRes()) {
            return BitmapFactory.decodeResource(NSGlobal.context.getResources(), image.getResId());
        } else if (image.isBase64()) {
            byte[] bytes = Base64.decode(image.getBase64(), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }

    /** The divisor that fits a bitmap of the given size within width x height. */
    public static double calculateScale(int width, int height, int bitmapWidth, int bitmapHeight) {
        return Math.max((double) bitmapWidth / width, (double) bitmapHeight / height);
    }

    /** JPEG bytes of at most maxSize, lowering the quality step by step (null when even the lowest is larger). */
    public static byte[] compress(Bitmap bitmap, int maxSize, boolean recycle) {
        byte[] bytes = null;
        for (int quality = 100; quality > 0; quality -= 10) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            if (out.size() <= maxSize) {
                bytes = out.toByteArray();
                break;
            }
        }
        if (recycle) {
            bitmap.recycle();
        }
        return bytes;
    }

    public static File saveBitmap(Bitmap bitmap, String dir) {
        File file = newFile(dir, ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static File saveBase64(String base64, String dir) {
        File file = newFile(dir, ".img");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
            return file;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static File newFile(String dir, String suffix) {
        new File(dir).mkdirs();
        return new File(dir, "share_" + System.nanoTime() + suffix);
    }
}
