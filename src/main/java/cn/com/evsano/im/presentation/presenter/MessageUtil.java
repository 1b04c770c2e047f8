package cn.com.evsano.im.presentation.presenter;

import cn.com.evsano.im.presentation.model.UIMessage;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageUtil {
    /** The messages of the list that the chat can show (those with a content), in order. */
    public static List<V2TIMMessage> getShowMessage(List<V2TIMMessage> messages) {
        List<V2TIMMessage> shown = new ArrayList<>();
        for (V2TIMMessage message : messages) {
            if (UIMessage.obtain(message) != null) {
                shown.add(message);
            }
        }
        return shown;
    }
}
