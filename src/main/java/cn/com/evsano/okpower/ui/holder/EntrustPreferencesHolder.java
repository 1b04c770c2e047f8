package cn.com.evsano.okpower.ui.holder;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.evsano.common.base.adapter.BaseRecyclerViewHolder;
import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.data.model.EntrustBean;
import cn.com.evsano.okpower.ui.view.OkPowerEntrustListActivity;

import com.jakewharton.rxbinding2.view.RxView;

/** Who the order is entrusted to; lifting the finger on the row opens the entrust screen. */
public class EntrustPreferencesHolder extends BaseRecyclerViewHolder<ViewModeWrapper<EntrustBean>> {
    private TextView text;
    private String orderId;

    public EntrustPreferencesHolder(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ok_power_text_row;
    }

    @Override
    public void findViews() {
        text = rootView.findViewById(R.id.okpower_row_text);
        RxView.touches(text).filter(EntrustPreferencesHolder$$Lambda$0.INSTANCE)
                .subscribe(event -> OkPowerEntrustListActivity.start(context, orderId));
    }

    @Override
    public BaseRecyclerViewHolder createHolder() {
        return new EntrustPreferencesHolder(context, viewType);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void bindData(int position, ViewModeWrapper<EntrustBean> wrapper, int viewType, ViewGroup group) {
        EntrustBean entrust = wrapper.getData();
        text.setText(entrust == null ? context.getString(R.string.ok_power_add_entrust) : entrust.getName() + " " + entrust.getPhone());
    }

    static boolean filterTouchEvent(MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_UP;
    }
}
