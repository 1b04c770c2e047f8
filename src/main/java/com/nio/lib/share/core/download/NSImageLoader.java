package com.nio.lib.share.core.download;

import com.nio.lib.share.core.sharedata.NSImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a network image into the folder (named after the URL's hash); other images pass unchanged. */
public class NSImageLoader implements INSImageLoader {
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public Observable<NSImage> download(NSImage image, String dir) {
        if (!image.isNetImage()) {
            return Observable.just(image);
        }
        return Observable.fromCallable(() -> {
            try (Response response = client.newCall(new Request.Builder().url(image.getUrl()).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " " + image.getUrl());
                }
                File file = new File(dir, "img_" + Integer.toHexString(image.getUrl().hashCode()));
                new File(dir).mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                image.setFile(file);
                return image;
            }
        });
    }
}
