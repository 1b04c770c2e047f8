/*
 * Converts a channel's dp size to pixels and, when it is taller than maxHeight, shrinks both sides
 * by the same factor. Returns {width, height}, or null when the context or channel is null.
 */
package cn.com.evsano.widgets.indicatorviewpager;

import android.content.Context;

import cn.com.evsano.base.utils.DisplayUtil;

import com.nio.datamodel.channel.ChannelBean;

public class DynamicChannelUtil {


    public static int[] computeChannelSize(Context context, ChannelBean channelBean, int maxHeight) {
        if (context == null || channelBean == null) {
            return null;
        }
        //channel想要期望的高宽
        int channelHeight = DisplayUtil.dp2px(context, channelBean.getHeight());
        int channelWidth = DisplayUtil.dp2px(context, channelBean.getWidth());
        if (channelHeight > maxHeight) {
            //只缩小图片的大小，不裁剪
            float scale = maxHeight / (float) channelHeight;
            channelHeight = maxHeight;
            // Example: 600x300 px with maxHeight 150 gives a scale of 0.5 and a result of 300x150;
            // the cast truncates any fractional width.
            channelWidth = (int) (channelWidth * scale);
        }
        return new int[]{channelWidth, channelHeight};
    }

}
