package cn.com.evsano.okpower.ui.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.evsano.common.base.adapter.BaseRecyclerViewHolder;
import cn.com.evsano.okpower.R;

import com.jakewharton.rxbinding2.view.RxView;

/** The invoice row of a paid order; a tap asks for the invoice. */
public class InvoiceHolder extends BaseRecyclerViewHolder<ViewModeWrapper<String>> {
    public interface OnInvoiceClickListener {
        void onInvoiceClick();
    }

    private final OnInvoiceClickListener listener;
    private TextView text;

    public InvoiceHolder(Context context, int viewType, OnInvoiceClickListener listener) {
        super(context, viewType);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ok_power_text_row;
    }

    @Override
    public void findViews() {
        text = rootView.findViewById(R.id.okpower_row_text);
        RxView.clicks(text).subscribe(new InvoiceHolder$$Lambda$0(this));
    }

    @Override
    public BaseRecyclerViewHolder createHolder() {
        return new InvoiceHolder(context, viewType, listener);
    }

    @Override
    public void bindData(int position, ViewModeWrapper<String> wrapper, int viewType, ViewGroup group) {
        text.setText(wrapper.getData());
    }

    void onInvoiceClick(Object click) {
        listener.onInvoiceClick();
    }
}
