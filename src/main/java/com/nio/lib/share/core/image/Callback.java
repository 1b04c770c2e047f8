package com.nio.lib.share.core.image;

/** Hears that the images of a share could not be made ready. */
public interface Callback {
    void onFailed();
}
