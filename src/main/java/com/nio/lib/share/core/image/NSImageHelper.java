/*
 * Prepares NSImage objects for sharing. It writes in-memory bitmaps, resources and base64 data to
 * files in the configured storage dir, copies local files into that dir, downloads network images
 * through the configured image loader and builds compressed thumbnails. Downloads run on
 * Schedulers.io() and their results arrive on the Android main thread. Failures and missing
 * storage go to the optional Callback's onFailed, and success runs the caller's Runnable.
 * downloadImages saves and copies each image, then hands the list to handleImages, which downloads
 * it and checks that every item ended up as a local file. NSConfiguration's singleton supplies the
 * storage dir, loader, logging and messages.
 */
package com.nio.lib.share.core.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.nio.lib.share.core.NSConfiguration;
import com.nio.lib.share.core.NSGlobal;
import com.nio.lib.share.core.sharedata.NSImage;
import com.nio.lib.share.core.utils.NSBitmapUtils;
import com.nio.lib.share.core.utils.NSFileUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class NSImageHelper
{
    private static final String TAG = "Nio.Share.image";

    /**
     * Optional: every use checks it for null, so a helper built with null just skips the failure
     * reports.
     */
    protected Callback callback;

    public NSImageHelper(Callback callback) {
        this.callback = callback;
    }

    /**
     * Deferred, so saveImage runs only on subscription, on whatever scheduler the subscriber
     * picks. With a null image, saveImage returns null, which RxJava 2 turns into an error on the
     * stream.
     */
    public Observable<NSImage> prepareImage(final NSImage image) {
        return Observable.fromCallable(() -> saveImage(image));
    }

    /**
     * Null or non-network images run onFinished at once, on the calling thread. Otherwise the
     * download runs on Schedulers.io() and the copy and onFinished run on the main thread. If
     * storage is missing, callback.onFailed runs instead of onFinished.
     */
    public void downloadImage(NSImage shareImage, Runnable onFinished)
    {
        if (shareImage == null || !shareImage.isNetImage()) {
            NSConfiguration.getInstance().logDebug(TAG, "[download image] - skip, no need");
            onFinished.run();
            return;
        }
        if (isStorageAvailable()) {
            // flatMap passes through the loader's Observable, and copyImage then moves any file on
            // the loaded image into the share dir before onFinished runs.
            Observable.just(shareImage).flatMap(image -> NSConfiguration.getInstance().getImageLoader().download(image, NSConfiguration.getInstance().getStorageDir())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<NSImage>) image -> {
                copyImage(image);
                onFinished.run();
            }, onError -> {
                // onDownloadError reports onFailed, and onFinished is not run.
                onDownloadError(onError);
            });
        } else if (callback != null) {
            callback.onFailed();
            return;
        }
    }

    /**
     * Shared by downloadImage and handleImages, so onFailed is the only outcome for a download
     * error.
     */
    private void onDownloadError(Throwable e) {
        NSConfiguration.getInstance().logError(TAG, String.format("[download image] - failed: (%s)", e));
        if (callback != null) {
            callback.onFailed();
        }
    }

    /**
     * A null or empty list counts as done at once. Otherwise each image is saved and copied on the
     * io thread. Any exception ends the stream with onFailed and skips onFinished. Only after
     * every image passes does completion hand the same list to handleImages, which decides between
     * onFinished and onFailed.
     */
    public void downloadImages(final List<NSImage> list, final Runnable onFinished) {
        if (list == null || list.size() == 0) {
            NSConfiguration.getInstance().logDebug(TAG, "[handle images] - skip, no need");
            onFinished.run();
            return;
        }
        if (isStorageAvailable()) {
            Observable.fromIterable(list).map(image -> {
                saveImage(image);
                copyImage(image);
                return image;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(img -> NSConfiguration.getInstance().logDebug(TAG, "[handle images] - accept"), throwable -> {
                NSConfiguration.getInstance().logError(TAG, "[handle images] - handle multiImages failed " + throwable.getMessage());
                if (callback != null) {
                    callback.onFailed();
                }
            }, () -> {
                NSConfiguration.getInstance().logDebug(TAG, "[handle images] - complete");
                handleImages(list, onFinished);
            });
        } else if (callback != null) {
            callback.onFailed();
            return;
        }
    }

    /**
     * Checks only that the configured storage dir string is non-empty, not that the directory
     * exists. A failure logs a warning and shows the same user message on every call.
     */
    public boolean isStorageAvailable()
    {
        if (TextUtils.isEmpty(NSConfiguration.getInstance().getStorageDir())) {
            NSConfiguration.getInstance().logWarn(TAG, "存储设备不可用");
            NSConfiguration.getInstance().showMessage("存储设备不可用");
            return false;
        }
        return true;
    }

    /**
     * A null image gives null. An undecodable or recycled bitmap gives an empty array. Otherwise
     * the result is the bytes from NSBitmapUtils.compress with maxSize, or an empty array if that
     * returns null.
     */
    public byte[] buildThumb(NSImage image, int maxSize, int width, int height, boolean exactSize) {
        if (image == null) {
            NSConfiguration.getInstance().logDebug(TAG, "[build thumb] - object is null");
            return null;
        } else {
            Bitmap bitmap = NSBitmapUtils.getBitmap(image);
            if (bitmap == null || bitmap.isRecycled()) {
                NSConfiguration.getInstance().logWarn(TAG, "[build thumb] - failed");
                return new byte[0];
            }
            NSConfiguration.getInstance().logDebug(TAG, "[build thumb] - success");
            // Here width and height act as a bound. Both bitmap sides are divided by the same
            // scale, keeping the aspect ratio: a scale of 4 turns 800x600 into 200x150, and the
            // int casts truncate.
            if (!exactSize) {
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                double scale = NSBitmapUtils.calculateScale(width, height, bitmapWidth, bitmapHeight);
                height = (int) (((double) bitmapHeight) / scale);
                width = (int) (((double) bitmapWidth) / scale);
            }
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            // createScaledBitmap can return the source itself when the size already matches, and
            // recycling it then would break the compress call that follows.
            if (createScaledBitmap != bitmap) {
                bitmap.recycle();
            }
            byte[] bytes = NSBitmapUtils.compress(createScaledBitmap, maxSize, true);
            return bytes == null ? new byte[0] : bytes;
        }
    }

    /**
     * Always returns the object it was given, with setFile pointing at a written file on success;
     * failures and missing storage only log. Bitmaps and resources whose getByteCount is at most
     * 32768 stay in memory: a 90x90 ARGB_8888 bitmap is 90*90*4 = 32400 bytes and is skipped.
     * Larger ones, and base64 data, are written to the storage dir. An image that is neither
     * bitmap, resource nor base64 is returned untouched.
     */
    public NSImage saveImage(NSImage image) {
        if (image == null) {
            NSConfiguration.getInstance().logDebug(TAG, "[save image] - object is null");
        } else if (image.isBitmap()) {
            Bitmap bitmap = image.getBitmap();
            if (bitmap.getByteCount() <= 32768) {
                NSConfiguration.getInstance().logDebug(TAG, "[save image] - bitmap : image size is valid, skip");
            } else if (isStorageAvailable()) {
                NSConfiguration.getInstance().logDebug(TAG, "[save image] - bitmap : start");
                File file = NSBitmapUtils.saveBitmap(bitmap, NSConfiguration.getInstance().getStorageDir());
                if (file != null && file.exists()) {
                    NSConfiguration.getInstance().logDebug(TAG, "[save image] - bitmap : success");
                    image.setFile(file);
                    return image;
                }
                NSConfiguration.getInstance().logWarn(TAG, "[save image] - bitmap : failed");
                return image;
            }
        } else if (image.isRes()) {
            // The resource is decoded on every call, even when it ends up skipped. Only the
            // successful-save path recycles it; the other paths leave it to garbage collection.
            Bitmap decodeResource = BitmapFactory.decodeResource(NSGlobal.context.getResources(), image.getResId());
            if (decodeResource.getByteCount() <= 32768) {
                NSConfiguration.getInstance().logDebug(TAG, "[save image] - res : image size is valid, skip");
            } else if (isStorageAvailable()) {
                NSConfiguration.getInstance().logDebug(TAG, "[save image] - res : start");
                File file = NSBitmapUtils.saveBitmap(decodeResource, NSConfiguration.getInstance().getStorageDir());
                if (file != null && file.exists()) {
                    NSConfiguration.getInstance().logDebug(TAG, "[save image] - res : success");
                    image.setFile(file);
                    decodeResource.recycle();
                    return image;
                }
                NSConfiguration.getInstance().logWarn(TAG, "[save image] - res : failed");
                return image;
            }
        } else if (!image.isBase64()) {
            NSConfiguration.getInstance().logDebug(TAG, "[save image] - image: file image, skip");
        } else if (isStorageAvailable()) {
            NSConfiguration.getInstance().logDebug(TAG, "[save image] - base64 : start");
            File file = NSBitmapUtils.saveBase64(image.getBase64(), NSConfiguration.getInstance().getStorageDir());
            if (file != null && file.exists()) {
                NSConfiguration.getInstance().logDebug(TAG, "[save image] - base64 : success");
                image.setFile(file);
                return image;
            }
            NSConfiguration.getInstance().logWarn(TAG, "[save image] - base64 : failed");
            return image;
        }
        return image;
    }

    /**
     * The image stays unchanged when it has no existing file, storage is missing or the copy
     * fails. On success its file is swapped for the copy.
     */
    public void copyImage(NSImage image) {
        if (image == null) {
            NSConfiguration.getInstance().logDebug(TAG, "[copy image] - object is null, skip");
            return;
        }
        File file = image.getFile();
        if (file == null || !file.exists()) {
            NSConfiguration.getInstance().logDebug(TAG, "[copy image] - local file not exists, skip");
        } else if (isStorageAvailable()) {
            String absolutePath = file.getAbsolutePath();
            // Files in app-private storage or outside the share dir are copied into the share dir.
            if (absolutePath.startsWith(NSGlobal.context.getCacheDir().getParentFile().getAbsolutePath()) || !absolutePath.startsWith(NSConfiguration.getInstance().getStorageDir())) {
                NSConfiguration.getInstance().logDebug(TAG, "[copy image] - start");
                // The copy keeps the source file's name inside the storage dir.
                File copied = copyImageToDir(file, NSConfiguration.getInstance().getStorageDir());
                if (copied == null || !copied.exists()) {
                    NSConfiguration.getInstance().logWarn(TAG, "[copy image] - failed");
                    return;
                }
                NSConfiguration.getInstance().logDebug(TAG, "[copy image] - success");
                image.setFile(copied);
                return;
            }
            NSConfiguration.getInstance().logDebug(TAG, "[copy image] - has copied before, skip");
        }
    }

    /**
     * Downloads each item through the image loader. all() then reduces the emissions to one
     * boolean that is true only if every loaded image is a local file: true runs onFinished and
     * false calls onFailed. An empty list yields true, and any download error goes to
     * onDownloadError instead. flatMap may reorder results, which has no effect because only the
     * combined boolean is used.
     */
    public void handleImages(List<NSImage> list, Runnable onFinished) {
        Observable.fromIterable(list).flatMap(item -> NSConfiguration.getInstance().getImageLoader().download(item, NSConfiguration.getInstance().getStorageDir())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).all(img -> img.isLocalFile()).subscribe(result -> {
            NSConfiguration.getInstance().logDebug(TAG, "[download images] - image convert complete >> " + result);
            if (result.booleanValue()) {
                onFinished.run();
            } else if (callback != null) {
                callback.onFailed();
            }
        }, this::onDownloadError);
    }

    public byte[] buildThumbnail(NSImage image) {
        // Passes maxSize 30720 and a 200x200 bound with exactSize false, so the thumbnail keeps
        // the image's aspect ratio.
        return buildThumb(image, 30720, 200, 200, false);
    }

    /**
     * Creates the target dir when needed and returns the copy under the source's name. It returns
     * null, after logging, when the source is missing, the dir cannot be created or the copy
     * throws IOException.
     */
    private File copyImageToDir(File sourceFile, String targetDirPath) {
        if (sourceFile == null || !sourceFile.exists()) {
            NSConfiguration.getInstance().logError(TAG, "[copy image] - src file is invalid, skip");
            return null;
        }
        File targetFileDir = new File(targetDirPath);
        File targetFile = new File(targetFileDir, sourceFile.getName());
        if (targetFileDir.exists() || targetFileDir.mkdirs()) {
            try {
                NSFileUtil.copyFile(sourceFile, targetFile);
                return targetFile;
            } catch (IOException e) {
                NSConfiguration.getInstance().logError(TAG, "[copy image] - " + e.getMessage());
                return null;
            }
        } else {
            NSConfiguration.getInstance().logError(TAG, "[copy image] - target file dir is invalid, skip");
            return null;
        }
    }
}
