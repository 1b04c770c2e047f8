package cn.com.valrenia.mall.bridge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import cn.com.valrenia.mall.model.ShareStringBean;

import com.bumptech.glide.Glide;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;

/** The shop page's share and upload helpers. */
public final class RNLoginInfoModuleUtils {
    private static boolean uploading;

    public static boolean isUploading() {
        return uploading;
    }

    public static void setUploading(boolean value) {
        uploading = value;
    }

    /** A failed compress-and-upload ends the upload and answers the page with no keys. */
    static void onCompressAndUploadImageError(Callback callback, Throwable throwable) {
        setUploading(false);
        callback.invoke();
    }

    /** Loads the share's picture, then shares. */
    public static void share(Activity activity, ShareStringBean bean, Callback callback, ReadableArray actions, Callback actionCallback) {
        Glide.with(activity).load(bean.image).asBitmap()
                .into(new BitmapShareTarget(activity, bean, callback, actions, actionCallback));
    }

    /** Shares through the system's share sheet: the text and link, with the picture when there is one. */
    static void doShare(Activity activity, ShareStringBean bean, Bitmap bitmap, Callback callback, ReadableArray actions,
                        Callback actionCallback) {
        Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_SUBJECT, bean.title)
                .putExtra(Intent.EXTRA_TEXT, bean.content + (bean.url == null ? "" : " " + bean.url));
        send.setType("text/plain");
        if (bitmap != null) {
            String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, bean.title, null);
            if (uri != null) {
                send.putExtra(Intent.EXTRA_STREAM, android.net.Uri.parse(uri)).setType("image/*");
            }
        }
        activity.startActivity(Intent.createChooser(send, bean.title));
        callback.invoke("success");
    }
}
