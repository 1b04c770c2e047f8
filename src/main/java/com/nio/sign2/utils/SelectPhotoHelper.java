/*
 * Static helpers for photo picking: reading the EXIF rotation, creating a timestamped jpg path
 * under external storage, resolving a content URI to a file path through MediaStore, and
 * compressing an image with Luban. Each helper is independent and keeps no state. getPhotoDegree,
 * getRealPathFromUri and compressImage handle their expected failures themselves and return a
 * default: 0 degrees, or null.
 */
package com.nio.sign2.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.nio.sign2.compress.Luban;
import com.nio.vomcore.log.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class SelectPhotoHelper {
    /**
     * Maps the EXIF orientation tag to clockwise rotation degrees: 90, 180 or 270. Normal,
     * missing, or mirrored orientations fall to 0.
     */
    public static int getPhotoDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    degree = 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }


    /**
     * 在外部存储的 nextev/signature 目录下按系统时间生成一个 jpg 文件路径,目录不存在时先创建
     */
    public static String createPhotoFilePath(Context context) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "nextev" + File.separator + "signature";
        FileUtils.createDirs(path);
        // Two calls in the same millisecond produce the same file name.
        return path + File.separator + System.currentTimeMillis() + ".jpg";
    }

    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String picPath = null;
        try {
            Cursor cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            // Returns null when the cursor is null or empty, when it has no DATA column, or when
            // the query throws SQLException. Other exceptions propagate. The cursor is closed on
            // both non-null branches.
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                picPath = dataIndex >= 0 ? cursor.getString(dataIndex) : null;
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
        } catch (SQLException e) {
            Logger.d("SelectPhotoHelper", "get read path from uri err: " + e.getMessage());
        }
        return picPath;
    }

    public static String compressImage(Context context, String imagePath) {
        try {
            // ignoreBy(100) sets Luban's size threshold below which an image is not compressed.
            // get() runs synchronously, so call this off the main thread.
            List<File> bitmap = Luban.with(context).load(imagePath).ignoreBy(100).get();
            if (bitmap == null) {
                return null;
            }
            // Only the first output file is used. An empty list throws here, and the catch below
            // turns that into null.
            String cachePath = bitmap.get(0).getAbsolutePath();
            Logger.d("SelectPhotoHelper", "compress succ: " + cachePath);
            return cachePath;
        } catch (Exception e) {
            Logger.d("SelectPhotoHelper", "compress err: " + e.getMessage());
        }
        return null;
    }
}
