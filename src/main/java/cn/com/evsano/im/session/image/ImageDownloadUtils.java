package cn.com.evsano.im.session.image;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import cn.com.evsano.im.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Saves a chat picture into the shared Pictures folder (the gallery finds it there) and says how it went. */
public final class ImageDownloadUtils {
    private ImageDownloadUtils() {
    }

    /** The file a picture is saved to. */
    public static File targetFile(MessageImage image) {
        String name = Uri.parse(image.url).getLastPathSegment();
        name = name == null ? null : new File(name).getName();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "evsano");
        return new File(folder, name == null || name.isEmpty() || name.equals(".") || name.equals("..") ? "picture_" + image.url.hashCode() + ".jpg" : name);
    }

    public static void downLoadImage(Context context, MessageImage image) {
        Observable.fromCallable(() -> save(image)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
                    Toast.makeText(context, R.string.gallery_save_success, Toast.LENGTH_SHORT).show();
                }, e -> Toast.makeText(context, R.string.gallery_save_fail, Toast.LENGTH_SHORT).show());
    }

    private static File save(MessageImage image) throws Exception {
        File target = targetFile(image);
        target.getParentFile().mkdirs();
        String scheme = Uri.parse(image.url).getScheme();
        boolean remote = "http".equals(scheme) || "https".equals(scheme);
        try (InputStream in = remote ? new URL(image.url).openStream() : new FileInputStream(Uri.parse(image.url).getPath());
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return target;
    }
}
