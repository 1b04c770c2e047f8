package cn.com.evsano.okpower.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.evsano.common.base.activity.CommonBaseActivity;
import cn.com.evsano.okpower.data.api.OkPowerApi;
import cn.com.evsano.okpower.data.model.OkHistoryOrder;
import cn.com.evsano.okpower.data.model.OkPayResult;

import io.reactivex.disposables.CompositeDisposable;

/** Pays an order that is still payable and shows what the cashier answered. */
public class PayActivity extends CommonBaseActivity {
    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_AMOUNT = "amount";
    private final CompositeDisposable disposables = new CompositeDisposable();
    private TextView status;

    public static void start(Context context, String orderId, double amount) {
        context.startActivity(new Intent(context, PayActivity.class).putExtra(EXTRA_ORDER_ID, orderId).putExtra(EXTRA_AMOUNT, amount));
    }

    static boolean isPayable(OkHistoryOrder order) {
        return "unpaid".equals(order.getPayStatus()) && order.getAmount() > 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = new TextView(this);
        status.setText("支付中…");
        setContentView(status);
        String orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        disposables.add(OkPowerApi.getOrderDetail(orderId)
                .filter(PayActivity$$Lambda$1.INSTANCE)
                .flatMap(order -> OkPowerApi.pay(orderId))
                .subscribe(result -> status.setText(((OkPayResult) result).isPaid() ? "支付成功" : "未支付"),
                        error -> status.setText("支付失败"),
                        () -> status.setText(status.getText().equals("支付中…") ? "无需支付" : status.getText())));
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
