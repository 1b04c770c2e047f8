package cn.com.evsano.im.session.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import cn.com.evsano.link.DeepLinkManager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nio.gallery.GalleryConfigListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's side of the picture viewer (installed by IMManager): looks for a QR code in the picture, opens the code's
 * link, shares the picture's address.
 */
public class ImageGalleryListener implements GalleryConfigListener {
    private final Map<String, String> mQrCodes = new HashMap<>();

    @Override
    public void a() {
        mQrCodes.clear();
    }

    @Override
    public void a(Activity activity, String url, PictureInfoCallback callback) {
        Observable.fromCallable(() -> readQrCode(url)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    if (!text.isEmpty()) {
                        mQrCodes.put(url, text);
                    }
                    callback.a(!text.isEmpty(), url, text);
                }, e -> callback.a(false, url, null));
    }

    @Override
    public void a(Activity activity, String url) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(send, null));
    }

    @Override
    public void a(String path, Activity activity) {
        DeepLinkManager.open(activity, mQrCodes.get(path));
    }

    /** The text of the picture's QR code, or "" when it holds none. */
    static String readQrCode(String url) throws Exception {
        String scheme = Uri.parse(url).getScheme();
        boolean remote = "http".equals(scheme) || "https".equals(scheme);
        Bitmap bitmap;
        try (InputStream in = remote ? new URL(url).openStream() : new FileInputStream(Uri.parse(url).getPath())) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            return "";
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (com.google.zxing.ReaderException e) {
            return "";
        }
    }
}
