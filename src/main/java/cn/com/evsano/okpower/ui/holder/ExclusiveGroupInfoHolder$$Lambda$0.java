package cn.com.evsano.okpower.ui.holder;

import cn.com.evsano.okpower.data.model.PersonInfo;

import io.reactivex.functions.Consumer;

final class ExclusiveGroupInfoHolder$$Lambda$0 implements Consumer {
    private final ExclusiveGroupInfoHolder holder;

    ExclusiveGroupInfoHolder$$Lambda$0(ExclusiveGroupInfoHolder exclusiveGroupInfoHolder) {
        this.holder = exclusiveGroupInfoHolder;
    }

    @Override
    public void accept(Object personInfo) {
        // Every emitted item must be a PersonInfo; any other type throws ClassCastException here.
        this.holder.onPersonInfoReceived((PersonInfo) personInfo);
    }
}
