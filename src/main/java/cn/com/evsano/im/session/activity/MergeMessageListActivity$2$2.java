/*
 * Converts a batch of V2TIMMessage into UIMessage items, run as a Callable that returns the list.
 * Sender info is saved for every message, even one that is then filtered out. Kept messages are
 * wrapped with UIMessage.obtain, null results are dropped, and input order is kept. An empty input
 * gives an empty list.
 */
package cn.com.evsano.im.session.activity;

import cn.com.evsano.im.message.MessageFactory;
import cn.com.evsano.im.presentation.model.UIMessage;
import cn.com.evsano.im.userinfo.IUserInfoManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

class MergeMessageListActivity$2$2 implements Callable<List<UIMessage>> {
    final /* synthetic */ MergeMessageListActivity$2 callback;
    final /* synthetic */ List<V2TIMMessage> list;

    MergeMessageListActivity$2$2(MergeMessageListActivity$2 callback, List<V2TIMMessage> list) {
        this.callback = callback;
        this.list = list;
    }

    public List<UIMessage> call() throws Exception {
        List collectingList = new LinkedList();
        for (V2TIMMessage v2TIMMessage : this.list) {
            ((IUserInfoManager) ARouter.getInstance().navigation(IUserInfoManager.class)).saveUserInfo(v2TIMMessage);
            // A true result from filterMssage skips the message, so it gets no UIMessage.
            if (!MessageFactory.filterMssage(v2TIMMessage)) {
                UIMessage uiMsg = UIMessage.obtain(v2TIMMessage);
                if (uiMsg != null) {
                    collectingList.add(uiMsg);
                }
            }
        }
        return collectingList;
    }
}
