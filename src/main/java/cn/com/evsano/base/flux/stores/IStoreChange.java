package cn.com.evsano.base.flux.stores;

import cn.com.evsano.base.flux.contract.FluxData;

/** A listener of a flux store: the event's name and its data. */
public interface IStoreChange {
    void onStoreChange(String event, FluxData.OnNotifyData data);
}
