package cn.com.evsano.okpower.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.com.evsano.common.base.activity.CommonBaseActivity;
import cn.com.evsano.mixturepay.NioPayDialog;
import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.data.api.OkPowerApi;
import cn.com.evsano.okpower.data.model.OkHistoryOrder;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

/** An order's detail (OkPowerServiceDetailFragment), with the pay button while it is unpaid. */
public class OkPowerServiceDetailActivity extends CommonBaseActivity {
    public static final String EXTRA_ORDER_ID = "order_id";
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Button payButton;
    private String orderId;

    public static void start(Context context, String orderId) {
        context.startActivity(new Intent(context, OkPowerServiceDetailActivity.class).putExtra(EXTRA_ORDER_ID, orderId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.okpower_detail_container);
        content.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        payButton = new Button(this);
        payButton.setId(R.id.okpower_pay);
        payButton.setVisibility(Button.GONE);
        content.addView(payButton);
        setContentView(content);
        disposables.add(OkPowerApi.getOrderDetail(orderId)
                .subscribe(new OkPowerServiceDetailActivity$$Lambda$2(this), error -> Timber.w(error, "order detail failed")));
    }

    void handleResult(Object result) {
        OkHistoryOrder order = (OkHistoryOrder) result;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.okpower_detail_container, OkPowerServiceDetailFragment.newInstance(order)).commit();
        if (PayActivity.isPayable(order)) {
            double amount = order.getAmount();
            payButton.setText(String.format(java.util.Locale.CHINA, "支付 ¥%.2f", amount));
            payButton.setVisibility(Button.VISIBLE);
            payButton.setOnClickListener(v -> new NioPayDialog(this, amount, new OkPowerServiceDetailActivity$$Lambda$4(this, amount)).show());
        }
    }

    void onPayConfirmed(double amount, NioPayDialog dialog, int which) {
        dialog.dismiss();
        if (which == NioPayDialog.BUTTON_PAY) {
            PayActivity.start(this, orderId, amount);
        }
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
