/*
 * Callback that receives the index of a clicked "more" share item.
 */
package cn.com.valrenia.mall.config;

public interface IShareMoreItemClick {
    void onMoreItemClick(int index);
}
