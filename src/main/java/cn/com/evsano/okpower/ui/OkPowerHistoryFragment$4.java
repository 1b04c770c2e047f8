/*
 * Receives a batch of order history and writes it into the fragment's list adapter. Two flags are
 * fixed at construction. One decides whether subscribing starts the loading indicator, and the
 * other decides whether existing rows are cleared before new ones are added. On a successful load
 * the callbacks run as onSubscribe, then onNext, then onComplete. The error callback only shows
 * the message text.
 */
package cn.com.evsano.okpower.ui;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.data.api.rx2.ConsumerObserver;
import cn.com.evsano.okpower.data.model.OkOrders;
import cn.com.evsano.okpower.data.model.OkOrders;

import io.reactivex.disposables.Disposable;

class OkPowerHistoryFragment$4 extends ConsumerObserver<OkOrders> {
    final boolean showLoading;
    final boolean clearFirst;
    final OkPowerHistoryFragment fragment;

    OkPowerHistoryFragment$4(OkPowerHistoryFragment okPowerHistoryFragment, boolean showLoading, boolean clearFirst) {
        this.fragment = okPowerHistoryFragment;
        this.showLoading = showLoading;
        this.clearFirst = clearFirst;
    }

    protected void onError(int code, String resultCode, String message, BaseModel<?> model) {
        OkPowerHistoryFragment.showMessage(this.fragment, message);
    }

    public void onSubscribe(Disposable disposable) {
        // The loading indicator appears only when the caller asked for it. Otherwise the load runs
        // without a visible spinner.
        if (this.showLoading) {
            OkPowerHistoryFragment.startLoading(this.fragment);
        }
    }

    public void onNext(OkOrders okOrders) {
        // Without clearing, the new orders are appended after the rows already shown.
        if (this.clearFirst) {
            this.fragment.adapter.clearItems();
        }
        // An empty result shows the empty view and adds nothing; if clearFirst was set, the list
        // has already been emptied.
        if (okOrders.isEmpty()) {
            OkPowerHistoryFragment.showEmptyView(this.fragment);
        } else {
            // Rows are added without individual notifications, and loadedCount grows by one per
            // order. For example, three orders raise it by 3 and lead to a single
            // notifyDataSetChanged afterwards.
            for (OkOrders.OrderSummary orderSummary : okOrders.getOrders()) {
                this.fragment.adapter.addItem(OkPowerHistoryAdapter.fromSummary(orderSummary), false);
                this.fragment.loadedCount++;
            }
            this.fragment.adapter.notifyDataSetChanged();
        }
        // The response message is shown in both branches, after the list has been updated.
        OkPowerHistoryFragment.showMessage(this.fragment, okOrders.getMessage());
    }

    public void onComplete() {
        // Loading is stopped on completion even when showLoading was false and nothing was
        // started.
        OkPowerHistoryFragment.stopLoading(this.fragment);
    }
}
