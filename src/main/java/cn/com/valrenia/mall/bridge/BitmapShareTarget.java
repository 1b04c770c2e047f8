/*
 * Receives a bitmap loaded by Glide and passes it to RNLoginInfoModuleUtils.doShare, together with
 * the share details and callbacks captured at construction. Both branches make the same call, so a
 * null bitmap is passed on as null and the share still goes ahead.
 */
package cn.com.valrenia.mall.bridge;

import android.app.Activity;
import android.graphics.Bitmap;

import cn.com.valrenia.mall.model.ShareStringBean;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;

final class BitmapShareTarget extends SimpleTarget<Bitmap> {
    final Callback actionCallback;
    final ReadableArray actions;
    final Activity activity;
    final ShareStringBean bean;
    final Callback callback;

    /**
     * All five values are stored as given and forwarded unchanged. None of them is checked for
     * null here.
     */
    BitmapShareTarget(Activity activity, ShareStringBean bean, Callback callback, ReadableArray actions, Callback actionCallback) {
        this.activity = activity;
        this.bean = bean;
        this.callback = callback;
        this.actions = actions;
        this.actionCallback = actionCallback;
    }

    @Override // com.bumptech.glide.request.target.Target
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        if (resource != null) {
            RNLoginInfoModuleUtils.doShare(this.activity, this.bean, resource, this.callback, this.actions, this.actionCallback);
        } else {
            RNLoginInfoModuleUtils.doShare(this.activity, this.bean, null, this.callback, this.actions, this.actionCallback);
        }
    }
}
