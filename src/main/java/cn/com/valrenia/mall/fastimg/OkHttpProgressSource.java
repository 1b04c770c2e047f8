/*
 * Wraps a response body's source to count bytes as they are read, reporting progress on each read
 * to the body's listener under the body's key.
 */
package cn.com.valrenia.mall.fastimg;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

class OkHttpProgressSource extends ForwardingSource {

    long bytesRead = 0;

    final OkHttpProgressGlideModule$OkHttpProgressResponseBody responseBody;

    OkHttpProgressSource(OkHttpProgressGlideModule$OkHttpProgressResponseBody responseBody, Source source) {
        super(source);
        this.responseBody = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);


        final long contentLength = OkHttpProgressGlideModule$OkHttpProgressResponseBody.getResponseBody(responseBody).contentLength();
        // At end of stream read returns -1, so the count jumps to the full length. For a 1000-byte
        // body read as 400, then 600, then -1, the listener gets 400, 1000 and 1000.
        if (bytesRead == -1){
            this.bytesRead = contentLength;
        }else {
            this.bytesRead += bytesRead;
        }

        OkHttpProgressGlideModule$OkHttpProgressResponseBody.getProgressListener(responseBody).onProgress(OkHttpProgressGlideModule$OkHttpProgressResponseBody.getKey(responseBody), this.bytesRead, contentLength);


        return bytesRead;
    }
}
