package cn.com.evsano.okpower.ui.holder;

import io.reactivex.functions.Consumer;

/**
 * Passes each emitted value unchanged to the holder's invoice click handler.
 */
final class InvoiceHolder$$Lambda$0 implements Consumer {
    private final InvoiceHolder holder;

    InvoiceHolder$$Lambda$0(InvoiceHolder invoiceHolder) {
        this.holder = invoiceHolder;
    }

    @Override
    public void accept(Object obj) {
        this.holder.onInvoiceClick(obj);
    }
}
