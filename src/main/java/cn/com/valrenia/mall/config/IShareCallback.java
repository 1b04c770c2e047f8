package cn.com.valrenia.mall.config;

/** Hears how a share ended: the channel and whether it went out. */
public interface IShareCallback {
    void onShareResult(String channel, boolean success);
}
