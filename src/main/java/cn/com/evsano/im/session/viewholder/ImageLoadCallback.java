/*
 * Adapts the IM SDK's download callback for image message holders. Each of the three SDK callbacks
 * is dropped when the weakly held holder has been collected, or when
 * ImageMessageHolder._access$100 for the holder no longer equals the path given at construction.
 * Otherwise the callback is forwarded to the matching abstract method that subclasses implement.
 */
package cn.com.evsano.im.session.viewholder;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;

import java.lang.ref.WeakReference;

abstract class ImageLoadCallback implements V2TIMDownloadCallback {
    /**
     * A weak reference means a pending download does not keep the holder reachable.
     */
    private WeakReference<ImageMessageHolder> mImgMsgHolderWeakReference;
    protected String mPath;

    public ImageLoadCallback(ImageMessageHolder imageMessageHolder, String path) {
        mImgMsgHolderWeakReference = new WeakReference<>(imageMessageHolder);
        mPath = path;
    }

    protected ImageMessageHolder getImageHolder() {
        return mImgMsgHolderWeakReference.get();
    }

    @Override
    public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
        if (mImgMsgHolderWeakReference.get() == null) {
            return;
        }
        if (!TextUtils.equals(ImageMessageHolder._access$100(mImgMsgHolderWeakReference.get()), mPath)) {
            return;
        }
        long total = progressInfo.getTotalSize();
        // Percent is the current size times 100 over the total, e.g. 512 of 2048 bytes gives 25.0.
        // A total of zero or less reports 0 instead of dividing by it.
        onProgress(total > 0 ? progressInfo.getCurrentSize() * 100.0F / total : 0.0F);
    }

    public abstract void onProgress(float percent);

    @Override
    public void onSuccess() {
        if (mImgMsgHolderWeakReference.get() == null) {
            return;
        }
        if (!TextUtils.equals(ImageMessageHolder._access$100(mImgMsgHolderWeakReference.get()), mPath)) {
            return;
        }
        onSuc();
    }

    public abstract void onSuc();

    @Override
    public void onError(int code, String desc) {
        if (mImgMsgHolderWeakReference.get() == null) {
            return;
        }
        if (!TextUtils.equals(ImageMessageHolder._access$100(mImgMsgHolderWeakReference.get()), mPath)) {
            return;
        }
        onFail(code, desc);
    }

    public abstract void onFail(int code, String desc);

}
