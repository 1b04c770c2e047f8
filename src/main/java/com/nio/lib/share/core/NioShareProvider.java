/*
 * Base share provider in which subclasses must supply the platform. Every other query has a
 * default: nothing is supported, available or shareable, there is no channel id or image loader,
 * no login is needed, and share data passes through unchanged. Subclasses override just the parts
 * they handle.
 */
package com.nio.lib.share.core;

import android.content.Context;

import com.nio.lib.share.core.bean.NSChannel;
import com.nio.lib.share.core.bean.NioSharePlatform;
import com.nio.lib.share.core.download.INSImageLoader;
import com.nio.lib.share.core.sharedata.BaseShareData;

public abstract class NioShareProvider extends AbsNSProvider
{
    public abstract NioSharePlatform<NSChannel> getPlatform();

    public boolean isSupported(String name) {
        return false;
    }

    public boolean isAvailable(String first, String second) {
        return false;
    }

    public BaseShareData prepareShareData(Context context, String name, BaseShareData baseShareData) {
        return baseShareData;
    }

    public String getChannelId() {
        return null;
    }

    public boolean canShare(String first, String second) {
        return false;
    }

    public INSImageLoader getImageLoader() {
        return null;
    }

    public boolean canShareImage(String first, String second) {
        return false;
    }

    public boolean needsLogin() {
        return false;
    }
}
