package cn.com.evsano.okpower.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import androidx.core.content.FileProvider;

import cn.com.evsano.common.base.activity.CommonBaseActivity;
import cn.com.evsano.data.api.rx2.Rx2Helper;
import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.data.api.OkPowerApi;
import cn.com.evsano.okpower.data.model.OkHistoryOrder;
import cn.com.evsano.okpower.presenter.RetryWithDelay;
import cn.com.evsano.okpower.ui.view.OkPowerEntrustListActivity;
import cn.com.evsano.okpower.ui.view.OkPowerInServiceLayout;
import cn.com.evsano.okpower.update.RecommendUpdate;
import cn.com.evsano.update.service.NotificationItem;
import cn.com.evsano.update.ui.wiget.UpdateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * The running order: its state and the van's way on the map; from here it is cancelled, entrusted, or (finished)
 * its detail is opened. A failed load is tried again; a server that wants a newer app offers the update.
 */
public class OkPowerCurrentProceedOrderActivity extends CommonBaseActivity {
    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_VEHICLE_ID = "vehicle_id";
    private static final int UPDATE_NOTIFICATION_ID = 1029;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private OkPowerInServiceLayout layout;
    private TextView statusText;
    private String orderId;
    private String vehicleId;

    public static void start(Context context, String orderId, String vehicleId) {
        context.startActivity(new Intent(context, OkPowerCurrentProceedOrderActivity.class)
                .putExtra(EXTRA_ORDER_ID, orderId).putExtra(EXTRA_VEHICLE_ID, vehicleId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ok_power_in_service_layout);
        layout = findViewById(R.id.okpower_in_service);
        statusText = findViewById(R.id.okpower_order_status);
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        vehicleId = getIntent().getStringExtra(EXTRA_VEHICLE_ID);
        findViewById(R.id.okpower_order_cancel).setOnClickListener(v -> OKPowerCancelReasonActivity.start(this, orderId));
        findViewById(R.id.okpower_order_entrust).setOnClickListener(v -> OkPowerEntrustListActivity.start(this, orderId));
        findViewById(R.id.okpower_order_detail).setOnClickListener(v -> OkPowerServiceDetailActivity.start(this, orderId));
        layout.observeNetwork(this::loadOrder);
        loadOrder();
    }

    private void loadOrder() {
        Observable<String> id = !TextUtils.isEmpty(orderId) ? Observable.just(orderId)
                : OkPowerApi.getCurrentOrder(null, vehicleId).compose(Rx2Helper.handleResult()).map(order -> order.getOrderId());
        disposables.add(id.doOnNext(value -> orderId = value)
                .flatMap(OkPowerApi::getOrderDetail)
                .retryWhen(new RetryWithDelay(2, 1000))
                .compose(Rx2Helper.applySchedulers())
                .subscribe(this::showOrder, OkPowerCurrentProceedOrderActivity$$Lambda$9.INSTANCE));
    }

    private void showOrder(OkHistoryOrder order) {
        statusText.setText(order.getOrderStatus());
        if (order.getTrajectory() != null) {
            layout.getTrajectoryView().setTrajectory(order.getTrajectory());
        }
        findViewById(R.id.okpower_order_detail).setVisibility(order.isFinished() ? TextView.VISIBLE : TextView.GONE);
        if (order.getUpdate() != null) {
            new RecommendUpdate(this, order.getUpdate(), order.getUpdate().isForce(),
                    new OkPowerCurrentProceedOrderActivity$$Lambda$7(this)).launchUpdate();
        }
    }

    void onUpdateDialogClick(UpdateDialog dialog, Integer which) {
        dialog.dismiss();
        if (which != null && which == UpdateDialog.BUTTON_UPDATE && !TextUtils.isEmpty(dialog.getDownloadUrl())) {
            download(dialog.getDownloadUrl());
        }
    }

    /** The new version downloads with its progress in the update notification, then opens in the installer. */
    private void download(String url) {
        NotificationItem notification = new NotificationItem(UPDATE_NOTIFICATION_ID, "新版本下载", url, this);
        File apk = new File(getCacheDir(), "update.apk");
        notification.show();
        disposables.add(Observable.fromCallable(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) != -1; done += n) {
                        out.write(buffer, 0, n);
                        notification.updateProgress(done + n, response.body().contentLength());
                    }
                }
            }
            return apk;
        }).compose(Rx2Helper.applySchedulers()).subscribe(file -> startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(this, "cn.com.evsano.start.update", file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)), error -> notification.cancel()));
    }

    static void handleError(Throwable error) {
        Timber.w(error, "one_key_power --> current order not loaded");
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
