package com.nio.lib.share.core;

import android.content.Context;

import com.nio.lib.share.core.error.NioShareException;
import com.nio.lib.share.core.image.Callback;
import com.nio.lib.share.core.image.NSImageHelper;
import com.nio.lib.share.core.sharedata.BaseShareData;
import com.nio.lib.share.core.sharedata.NSImage;
import com.nio.lib.share.core.sharedata.ShareDataAudio;
import com.nio.lib.share.core.sharedata.ShareDataImage;
import com.nio.lib.share.core.sharedata.ShareDataImages;
import com.nio.lib.share.core.sharedata.ShareDataText;
import com.nio.lib.share.core.sharedata.ShareDataVideo;
import com.nio.lib.share.core.sharedata.ShareDataWebPage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One share channel's action: readies the data's images (saved to and downloaded into the share folder), then hands
 * the data to the handler of its type. A failure reaches {@link #onFailed()}.
 */
public abstract class BaseItemAction implements Callback {
    private static final String TAG = "Nio.Share.action";

    protected String name;
    protected BaseShareData shareData;
    protected final NSImageHelper imageHelper = new NSImageHelper(this);
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void share(Context context, String name, BaseShareData data) {
        NSConfiguration.getInstance().init(context);
        this.name = name;
        this.shareData = data;
        try {
            onStart();
        } catch (NioShareException e) {
            fail(e);
            return;
        }
        NSImage image = data instanceof ShareDataImage ? ((ShareDataImage) data).getImage()
                : data instanceof ShareDataWebPage ? ((ShareDataWebPage) data).getThumb() : null;
        if (data instanceof ShareDataImages) {
            imageHelper.downloadImages(((ShareDataImages) data).getImages(), this::handle);
        } else if (image != null) {
            disposables.add(imageHelper.prepareImage(image).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseItemAction$$Lambda$1(this), this::fail));
        } else {
            handle();
        }
    }

    void onImagePrepared(NSImage image) {
        imageHelper.downloadImage(image, this::handle);
    }

    private void handle() {
        try {
            if (shareData instanceof ShareDataText) {
                handleText((ShareDataText) shareData);
            } else if (shareData instanceof ShareDataImage) {
                handleImage((ShareDataImage) shareData);
            } else if (shareData instanceof ShareDataImages) {
                handleImages((ShareDataImages) shareData);
            } else if (shareData instanceof ShareDataWebPage) {
                handleWebPage((ShareDataWebPage) shareData);
            } else if (shareData instanceof ShareDataAudio) {
                handleAudio((ShareDataAudio) shareData);
            } else if (shareData instanceof ShareDataVideo) {
                handleVideo((ShareDataVideo) shareData);
            } else {
                handleData(shareData);
            }
        } catch (NioShareException e) {
            fail(e);
        }
    }

    private void fail(Throwable e) {
        NSConfiguration.getInstance().logError(TAG, "[" + name + "] " + e.getMessage());
        onFailed();
    }

    /** The share did not go out. */
    @Override
    public void onFailed() {
        NSConfiguration.getInstance().logWarn(TAG, "[" + name + "] share failed");
    }

    public void release() {
        disposables.clear();
    }

    protected abstract void onStart() throws NioShareException;

    protected abstract void handleText(ShareDataText shareDataText) throws NioShareException;

    protected abstract void handleImage(ShareDataImage shareDataImage) throws NioShareException;

    protected abstract void handleImages(ShareDataImages shareDataImages) throws NioShareException;

    protected abstract void handleWebPage(ShareDataWebPage shareDataWebPage) throws NioShareException;

    protected abstract void handleAudio(ShareDataAudio shareDataAudio) throws NioShareException;

    protected abstract void handleVideo(ShareDataVideo shareDataVideo) throws NioShareException;

    protected abstract void handleData(BaseShareData baseShareData) throws NioShareException;
}
