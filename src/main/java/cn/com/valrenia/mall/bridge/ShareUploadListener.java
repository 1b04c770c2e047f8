/*
 * Reports the outcome of an upload to a React Native Callback. Start and progress events are
 * ignored. On success the callback receives an array with each uploaded key prefixed by the given
 * prefix, in the order of the responses. On failure it is invoked with no arguments, but only when
 * the uploading flag in RNLoginInfoModuleUtils is set, and that flag is then cleared.
 */
package cn.com.valrenia.mall.bridge;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableArray;
import com.nio.media.upload.entity.UploadResponse;
import com.nio.media.upload.manager.OnUploadResultListener;

import java.util.List;
import java.util.Map;

final class ShareUploadListener implements OnUploadResultListener {
    final Callback callback;

    ShareUploadListener(Callback callback) {
        this.callback = callback;
    }

    @Override // com.nio.media.upload.manager.OnUploadResultListener
    public void onSingleProgress(String key, double progress) {
    }

    @Override // com.nio.media.upload.manager.OnUploadResultListener
    public void onUploadProgress(double progress) {
    }

    @Override // com.nio.media.upload.manager.OnUploadResultListener
    public void onUploadStart() {
    }

    @Override // com.nio.media.upload.manager.OnUploadResultListener
    public void onUploadSuccess(Map<String, UploadResponse> result, List<UploadResponse> responses, String prefix) {
        WritableArray array = Arguments.createArray();
        for (UploadResponse response : responses) {
            String key = response.getKey();
            // For example, the prefix "img/" and the key "a.jpg" give "img/a.jpg".
            String absoluteKey = prefix + key;
            array.pushString(absoluteKey);
        }
        this.callback.invoke(array);
    }

    @Override // com.nio.media.upload.manager.OnUploadResultListener
    public void onUploadFailed(int code, String error) {
        if (RNLoginInfoModuleUtils.isUploading()) {
            RNLoginInfoModuleUtils.setUploading(false);
            this.callback.invoke(new Object[0]);
        }
    }
}
