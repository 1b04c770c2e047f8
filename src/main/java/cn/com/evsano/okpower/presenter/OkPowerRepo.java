/*
 * Process-wide singleton caching per-order data: an EntrustBean and an integer count, each kept in
 * its own LinkedHashMap keyed by order id.
 */
package cn.com.evsano.okpower.presenter;

import cn.com.evsano.okpower.data.model.EntrustBean;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OkPowerRepo {
    public static final OkPowerRepo INSTANCE = new OkPowerRepo();

    private final Map<String, EntrustBean> entrustBeans = new LinkedHashMap<>();

    private final Map<String, Integer> counts = new LinkedHashMap<>();

    private OkPowerRepo() {
    }

    /**
     * Every accessor is synchronized on the single instance, so both maps share one lock.
     */
    public synchronized EntrustBean getEntrust(String orderId) {
        return entrustBeans.get(orderId);
    }

    public synchronized void setCount(String orderId, int count) {
        counts.put(orderId, count);
    }

    public synchronized void putEntrust(String orderId, EntrustBean entrustBean) {
        entrustBeans.put(orderId, entrustBean);
    }

    public synchronized int getCount(String orderId) {
        Integer count = counts.get(orderId);
        // An order that was never given a count reads as 0.
        return count == null ? 0 : count;
    }
}
