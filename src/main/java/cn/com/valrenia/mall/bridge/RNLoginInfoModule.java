package cn.com.valrenia.mall.bridge;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableArray;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/** The shop page's native module: pictures it picked, checked before they are uploaded. */
public class RNLoginInfoModule {
    /** The paths of the pictures that exist, for the page. */
    public WritableArray compressImagesResult(List<String> paths) {
        WritableArray array = Arguments.createArray();
        for (String path : paths) {
            if (new File(path).isFile()) {
                array.pushString(path);
            }
        }
        return array;
    }

    /** Checks the picked pictures and answers the page with those that can be uploaded. */
    @SuppressWarnings("unchecked")
    public void compressImages(List<String> paths, Callback callback) {
        Observable.just(paths).map(new CompressImagesMapper(this))
                .subscribe(result -> callback.invoke(result), new CompressImagesErrorConsumer(callback));
    }

    /** A failed compression answers the page with no pictures. */
    static void onCompressImagesError(Callback callback, Throwable throwable) {
        callback.invoke();
    }
}
