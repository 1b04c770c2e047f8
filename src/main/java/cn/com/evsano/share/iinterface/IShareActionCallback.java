package cn.com.evsano.share.iinterface;

import cn.com.evsano.share.data.ShareData;

/** A channel of the share panel that the caller carries out itself (system share, saving the image). */
public abstract class IShareActionCallback {
    public abstract void onAction(ShareData shareData);
}
