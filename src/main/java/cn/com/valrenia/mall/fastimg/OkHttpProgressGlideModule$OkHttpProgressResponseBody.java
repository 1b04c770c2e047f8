package cn.com.valrenia.mall.fastimg;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/** A picture's download body that reports its progress, read by read, to the listener under the picture's key. */
final class OkHttpProgressGlideModule$OkHttpProgressResponseBody extends ResponseBody {
    interface ResponseProgressListener {
        void onProgress(String key, long bytesRead, long contentLength);
    }

    private final String key;
    private final ResponseBody responseBody;
    private final ResponseProgressListener progressListener;
    private BufferedSource bufferedSource;

    OkHttpProgressGlideModule$OkHttpProgressResponseBody(String key, ResponseBody responseBody, ResponseProgressListener listener) {
        this.key = key;
        this.responseBody = responseBody;
        this.progressListener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new OkHttpProgressSource(this, responseBody.source()));
        }
        return bufferedSource;
    }

    static ResponseBody getResponseBody(OkHttpProgressGlideModule$OkHttpProgressResponseBody body) {
        return body.responseBody;
    }

    static ResponseProgressListener getProgressListener(OkHttpProgressGlideModule$OkHttpProgressResponseBody body) {
        return body.progressListener;
    }

    static String getKey(OkHttpProgressGlideModule$OkHttpProgressResponseBody body) {
        return body.key;
    }
}
