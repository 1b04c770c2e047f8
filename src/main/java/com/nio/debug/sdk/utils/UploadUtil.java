package com.nio.debug.sdk.utils;

import com.nio.lib.cdn.platform.MultiResponse;
import com.nio.lib.cdn.platform.Response;
import com.nio.lib.cdn.upload.MultiResponseListener;
import com.nio.lib.cdn.upload.UploadManager;
import com.nio.media.upload.entity.UploadResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Uploads the feedback's files to the CDN and answers with their keys and hashes and the CDN's domain. cancel()
 * drops the answers of the uploads still running.
 */
public final class UploadUtil {
    private static final UploadUtil INSTANCE = new UploadUtil();
    private int generation;

    private UploadUtil() {
    }

    public static UploadUtil getInstance() {
        return INSTANCE;
    }

    public void uploadFile(String path, UploadCallback callback) {
        uploadFiles(Collections.singletonList(path), callback);
    }

    public void uploadFiles(List<String> paths, UploadCallback callback) {
        final int started = generation;
        UploadManager.uploadFiles(paths, new Listener(this, started, callback));
    }

    public void cancel() {
        generation++;
    }

    /** Result of an upload, on the uploading thread. */
    public interface UploadCallback {
        void onFailure(int code, String msg);

        void onSuccess(List<UploadResponse> list, String domain);
    }

    private static final class Listener implements MultiResponseListener {
        private final UploadUtil owner;
        private final int generation;
        private final UploadCallback callback;

        Listener(UploadUtil owner, int generation, UploadCallback callback) {
            this.owner = owner;
            this.generation = generation;
            this.callback = callback;
        }

        @Override
        public void onError(int code, String message) {
            if (generation == owner.generation) {
                callback.onFailure(code, message);
            }
        }

        @Override
        public void onProgress(double progress) {
        }

        @Override
        public void onComplete(MultiResponse response) {
            if (generation != owner.generation) {
                return;
            }
            List<UploadResponse> list = new ArrayList<>();
            String domain = null;
            for (Response item : response.getImageUrls()) {
                UploadResponse uploaded = new UploadResponse();
                uploaded.setKey(item.getKey());
                uploaded.setHash(item.getHash());
                list.add(uploaded);
                domain = item.getHost();
            }
            callback.onSuccess(list, domain);
        }
    }
}
