package com.pelrofen.idcardscan.sdk.key;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.pelrofen.idcardscan.sdk.ResultData;
import com.pelrofen.nativelib.IDCardScan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for a piece of the vendor ID-card OCR SDK (native, not served): the base of the recognizers, with the image helpers
 * (preview frame to bitmap, crops of the card, its photo and its id line, JPEG files named by time).
 */
public abstract class SDK {
    protected abstract ResultData recognize(byte[] nv21, int width, int height, String saveDir, int level);

    protected Bitmap getRawPhoto(byte[] nv21, int width, int height, IDCardScan.Result result) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        if (!new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 100, jpeg)) {
            return null;
        }
        return BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
    }

    /** The card: the box around all its lines. */
    protected Bitmap getTrimedPhoto(byte[] nv21, int width, int height, IDCardScan.Result result) {
        return crop(getRawPhoto(nv21, width, height, result), cardBox(result));
    }

    protected Bitmap getTrimedPhotoPic(String path, int width, int height, IDCardScan.Result result) {
        return crop(BitmapFactory.decodeFile(path), cardBox(result));
    }

    /** The holder's photo: the right third of the card's front. */
    protected Bitmap getHeadPhoto(Bitmap card, IDCardScan.Result result) {
        return crop(card, new Rect(card.getWidth() * 2 / 3, 0, card.getWidth(), card.getHeight()));
    }

    /** The id number's line (line 0). */
    protected Bitmap getIdShots(Bitmap card, IDCardScan.Result result) {
        return crop(card, result.getItemPos(0));
    }

    protected void saveBitmap(String dir, String name, Bitmap bitmap) {
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            android.util.Log.w("SDK", "image not saved", e);
        }
    }

    protected String getDateAsNameOriImg() { return "ori_" + now(); }
    protected String getDateAsNameOriImgBack() { return "ori_back_" + now(); }
    protected String getDateAsNameTrimImg() { return "trim_" + now(); }
    protected String getDateAsNameTrimImgBack() { return "trim_back_" + now(); }
    protected String getDateAsNameAvarImg() { return "avatar_" + now(); }
    protected String getDateAsNameShotIdImg() { return "idshot_" + now(); }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    private static Rect cardBox(IDCardScan.Result result) {
        Rect box = null;
        for (int i = 0; i < result.linesNum; i++) {
            Rect line = result.getItemPos(i);
            if (box == null) {
                box = new Rect(line);
            } else {
                box.union(line);
            }
        }
        return box;
    }

    private static Bitmap crop(Bitmap source, Rect box) {
        if (source == null) {
            return null;
        }
        if (box == null || !box.intersect(0, 0, source.getWidth(), source.getHeight()) || box.isEmpty()) {
            return source;
        }
        return Bitmap.createBitmap(source, box.left, box.top, box.width(), box.height());
    }
}
