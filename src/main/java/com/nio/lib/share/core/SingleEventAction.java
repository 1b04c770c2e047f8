/*
 * BaseItemAction whose hooks do nothing: the start hook, the handlers for text, image, images, web
 * page, audio and video, and the generic data handler. Subclasses override only the share types
 * they act on, and release just defers to the base class.
 */
package com.nio.lib.share.core;

import com.nio.lib.share.core.error.NioShareException;
import com.nio.lib.share.core.sharedata.BaseShareData;
import com.nio.lib.share.core.sharedata.ShareDataAudio;
import com.nio.lib.share.core.sharedata.ShareDataImage;
import com.nio.lib.share.core.sharedata.ShareDataImages;
import com.nio.lib.share.core.sharedata.ShareDataText;
import com.nio.lib.share.core.sharedata.ShareDataVideo;
import com.nio.lib.share.core.sharedata.ShareDataWebPage;

public class SingleEventAction extends BaseItemAction {
    @Override // com.nio.lib.share.core.BaseItemAction
    public void release() {
        super.release();
    }

    /**
     * Returns the name field inherited from BaseItemAction.
     */
    protected String getName() {
        return this.name;
    }

    /**
     * Declared to throw NioShareException so that overrides may abort by throwing; this default
     * never throws.
     */
    protected void onStart() throws NioShareException {
    }

    protected void handleText(ShareDataText shareDataText) throws NioShareException {
    }

    protected void handleImage(ShareDataImage shareDataImage) throws NioShareException {
    }

    protected void handleImages(ShareDataImages shareDataImages) throws NioShareException {
    }

    protected void handleWebPage(ShareDataWebPage shareDataWebPage) throws NioShareException {
    }

    protected void handleAudio(ShareDataAudio shareDataAudio) throws NioShareException {
    }

    protected void handleVideo(ShareDataVideo shareDataVideo) throws NioShareException {
    }

    protected void handleData(BaseShareData baseShareData) throws NioShareException {
    }
}
