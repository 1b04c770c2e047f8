/*
 * Share request model filled by chaining setters that each return this. It extends BaseShareData
 * and fills the inherited title, content and URL fields. It also carries the launching activity,
 * image URL, callbacks, platform list, applet flag and mode, and custom channels, all read back
 * through plain getters by whatever performs the share.
 */
package cn.com.valrenia.mall.model;

import android.annotation.SuppressLint;
import android.app.Activity;

import cn.com.valrenia.mall.config.IShareCallback;
import cn.com.valrenia.mall.config.IShareMoreItemClick;
import cn.com.valrenia.mall.share.CustomChannelBean;

import com.nio.lib.share.core.sharedata.BaseShareData;

import java.util.ArrayList;

/**
 * Silences Android lint's check for a Parcelable class that lacks a CREATOR field.
 */
@SuppressLint("ParcelCreator")
public class ShareBean extends BaseShareData {

    private AppletsMode appletsMode;
    /**
     * Set only by the constructor, so the bean keeps a reference to this activity for as long as
     * the bean lives.
     */
    private Activity mActivity;
    private String mImageUrl;
    private IShareCallback mEventCallback;
    private IShareMoreItemClick mMoreItemClick;
    /**
     * Holds Object elements, so callers decide what platform values go in. The setter stores the
     * list as given and does not copy it.
     */
    private ArrayList<Object> mForms;
    private boolean mIsApplet;

    /**
     * Package-private, unlike the other fields, and set through setCustomChannels.
     */
    ArrayList<CustomChannelBean> channels;

    public Activity getActivity() {
        return mActivity;
    }

    public ShareBean(Activity activity) {
        this.mActivity = activity;
    }
    public String getImageUrl() {
        return mImageUrl;
    }

    public IShareCallback getEventCallback() {
        return mEventCallback;
    }

    public IShareMoreItemClick getMoreItemClick() {
        return mMoreItemClick;
    }

    public ArrayList<Object> getForms() {
        return mForms;
    }

    public boolean isApplet() {
        return mIsApplet;
    }

    /**
     * Only stores the flag. appletsMode is set separately, and nothing here ties the two together.
     */
    public ShareBean setApplets(boolean isApplet) {
        mIsApplet = isApplet;
        return this;
    }

    public ShareBean setContent(String content) {
        this.mContent = content;
        return this;
    }

    public ShareBean setImage(String image) {
        this.mImageUrl = image;
        return this;
    }

    public ShareBean setMoreItemClick(IShareMoreItemClick moreItemClick) {
        this.mMoreItemClick = moreItemClick;
        return this;
    }

    public ShareBean setPlatForms(ArrayList<Object> forms) {
        this.mForms = forms;
        return this;
    }

    public ShareBean setShareCallback(IShareCallback callback) {
        this.mEventCallback = callback;
        return this;
    }

    public ShareBean setTitle(String value) {
        this.mTitle = value;
        return this;
    }

    public ShareBean setUrl(String value) {
        this.mUrl = value;
        return this;
    }

    public AppletsMode getAppletsMode() {
        return appletsMode;
    }

    public ShareBean setAppletsMode(AppletsMode appletsMode) {
        this.appletsMode = appletsMode;
        return this;
    }


    public ArrayList<CustomChannelBean> getChannels() {
        return channels;
    }

    public ShareBean setCustomChannels(ArrayList<CustomChannelBean> channels) {
        this.channels = channels;
        return this;
    }

    /**
     * Leaves out channels and prints the activity and callbacks through their own toString.
     */
    @Override
    public String toString() {
        return "ShareBean{" +
                "appletsMode=" + appletsMode +
                ", mActivity=" + mActivity +
                ", mImageUrl='" + mImageUrl + '\'' +
                ", mEventCallback=" + mEventCallback +
                ", mMoreItemClick=" + mMoreItemClick +
                ", mForms=" + mForms +
                ", mIsApplet=" + mIsApplet +
                ", mTitle='" + mTitle + '\'' +
                ", mContent='" + mContent + '\'' +
                ", mUrl='" + mUrl + '\'' +
                '}';
    }
}
