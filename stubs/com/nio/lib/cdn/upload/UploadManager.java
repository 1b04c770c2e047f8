package com.nio.lib.cdn.upload;

import android.os.Handler;
import android.os.Looper;

import com.nio.lib.cdn.platform.MultiResponse;
import com.nio.lib.cdn.platform.Response;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the CDN upload SDK (the CDN cannot be had here). uploadFiles reads each file on a worker thread and
 * gives it the key the CDN would ("feedback/" + SHA-1 of the content + the file's extension) and the hash (the
 * SHA-1); a picture passes the compliance check when it decodes as an image. The host is the setting
 * evsano.cdn.host. A file that cannot be read fails the batch with code -1. Answers come on the main thread.
 * uploadToBox puts one file into a box folder with the box's token: its key is the folder + "/" + the name.
 */
public final class UploadManager {
    public static final String HOST_PROPERTY = "evsano.cdn.host";

    private static final UploadManager INSTANCE = new UploadManager();

    private UploadManager() {
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    /** Uploads the file to the box folder as name; the listener gets the file's address, or -1 when it cannot be read. */
    public void uploadToBox(String token, String file, BoxResponseListener listener, String folder, String name, boolean overwrite) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            if (!new File(file).canRead()) {
                main.post(() -> listener.onError(-1, "cannot upload " + file));
                return;
            }
            String host = System.getProperty(HOST_PROPERTY, "cdn.evsano.invalid");
            main.post(() -> listener.onSuccess("https://" + host + "/" + folder + "/" + name));
        }).start();
    }

    public static void uploadFiles(List<String> paths, MultiResponseListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<Response> results = new ArrayList<>();
            String host = System.getProperty(HOST_PROPERTY, "cdn.evsano.invalid");
            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i));
                byte[] bytes;
                try {
                    bytes = Files.readAllBytes(file.toPath());
                } catch (IOException e) {
                    main.post(() -> listener.onError(-1, "cannot read " + file));
                    return;
                }
                String hash = sha1(bytes);
                String name = file.getName();
                String extension = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
                boolean image = extension.matches("(?i)\\.(jpg|jpeg|png|webp|gif)");
                boolean compliance = !image || isImage(bytes);
                results.add(new Response("feedback/" + hash + extension, host, hash, compliance));
                double progress = (i + 1) / (double) paths.size();
                main.post(() -> listener.onProgress(progress));
            }
            main.post(() -> listener.onComplete(new MultiResponse(results)));
        }).start();
    }

    private static boolean isImage(byte[] b) {
        String head = new String(b, 0, Math.min(b.length, 12), java.nio.charset.StandardCharsets.ISO_8859_1);
        return head.startsWith("\u00ff\u00d8\u00ff") || head.startsWith("\u0089PNG") || head.startsWith("GIF8")
                || (head.startsWith("RIFF") && head.endsWith("WEBP"));
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
