/*
 * Adapts the IM SDK's download callback for video holders in a merged message list, mirroring the
 * image version. Each SDK callback is ignored when the weakly held holder is gone, or when
 * MergeListVideoMessageHolder._access$100 for it differs from the path given at construction.
 * Otherwise progress, success and error go to abstract methods that subclasses supply, and
 * getImageHolder returns the video holder.
 */
package cn.com.evsano.im.session.viewholder;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;

import java.lang.ref.WeakReference;

abstract class VideoLoadCallback implements V2TIMDownloadCallback {
    private WeakReference<MergeListVideoMessageHolder> mVideoMsgHolderWeakReference;
    protected String mPath;

    public VideoLoadCallback(MergeListVideoMessageHolder imageMessageHolder, String path) {
        mVideoMsgHolderWeakReference = new WeakReference<>(imageMessageHolder);
        mPath = path;
    }

    protected MergeListVideoMessageHolder getImageHolder() {
        return mVideoMsgHolderWeakReference.get();
    }

    @Override
    public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
        if (mVideoMsgHolderWeakReference.get() == null) {
            return;
        }
        if (!TextUtils.equals(MergeListVideoMessageHolder._access$100(mVideoMsgHolderWeakReference.get()), mPath)) {
            return;
        }
        long total = progressInfo.getTotalSize();
        // Progress becomes a percentage, e.g. 3 of 4 bytes gives 75.0. A non-positive total yields
        // 0 rather than a division by zero.
        onProgress(total > 0 ? progressInfo.getCurrentSize() * 100.0F / total : 0.0F);
    }

    public abstract void onProgress(float percent);

    @Override
    public void onSuccess() {
        if (mVideoMsgHolderWeakReference.get() == null) {
            return;
        }
        if (!TextUtils.equals(MergeListVideoMessageHolder._access$100(mVideoMsgHolderWeakReference.get()), mPath)) {
            return;
        }
        onSuc();
    }

    public abstract void onSuc();

    @Override
    public void onError(int code, String desc) {
        if (mVideoMsgHolderWeakReference.get() == null) {
            return;
        }
        if (!TextUtils.equals(MergeListVideoMessageHolder._access$100(mVideoMsgHolderWeakReference.get()), mPath)) {
            return;
        }
        onFail(code, desc);
    }

    public abstract void onFail(int code, String desc);

}
