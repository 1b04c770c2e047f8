package cn.com.evsano.im.session.viewholder;

import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import cn.com.evsano.im.session.activity.MergeMessageListActivity;

/** A forwarded chat history in the chat: its title; a tap opens its messages. */
public class MergeMessageHolder extends TextMessageHolder {
    public MergeMessageHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void onItemClick() {
        MergeMessageListActivity.start(context, mMessage.getMessage());
    }
}
