package com.nio.media.upload.manager;

import com.nio.media.upload.entity.UploadResponse;

import java.util.List;
import java.util.Map;

/** Hears an upload of several files: start, progress, the uploaded keys, or the failure. */
public interface OnUploadResultListener {
    void onSingleProgress(String key, double progress);

    void onUploadProgress(double progress);

    void onUploadStart();

    void onUploadSuccess(Map<String, UploadResponse> result, List<UploadResponse> responses, String prefix);

    void onUploadFailed(int code, String error);
}
