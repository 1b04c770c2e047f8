package cn.com.evsano.im.session.viewholder;

import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/** A message of a merged (forwarded) message list: shown read-only, without the chat's menu. */
public abstract class MergeListBaseMessageHolder extends BaseMessageHolder {
    public MergeListBaseMessageHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
        setSelectedEnable(false);
    }
}
