package com.nio.lib.share.core.download;

import com.nio.lib.share.core.sharedata.NSImage;

import io.reactivex.Observable;

/** Brings an image to share into a local file of the given folder. */
public interface INSImageLoader {
    Observable<NSImage> download(NSImage image, String dir);
}
