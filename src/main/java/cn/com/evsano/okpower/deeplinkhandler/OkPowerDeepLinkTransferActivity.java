/*
 * Opens a deep link from the "scheme" intent extra after checking the user's vehicle for one-key
 * power-up support. It shows a progress dialog and gets vehicle-list services by route path. It
 * then loads the vehicle list with a 10 second timeout and picks a vehicle, or asks the API for an
 * owned vehicle when the list has none. If the ability is supported, the scheme gains extra query
 * parameters and is opened with ACTION_VIEW. Otherwise an alert explains why, and errors close the
 * page. Subscriptions are collected in one CompositeDisposable, which onDestroy disposes along
 * with both dialogs.
 */
package cn.com.evsano.okpower.deeplinkhandler;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.valrenia.calrario.kit.vehiclelist.SynVehicleListManagerClient;
import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListItem;
import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListManagerClient;
import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListServices;
import cn.com.valrenia.calrario.kit.vehiclelist.api.OwnedVehicleItem;
import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.base.utils.IntentUtils;
import cn.com.evsano.base.utils.ResUtils;
import cn.com.evsano.common.base.activity.TransBaseActivity;
import cn.com.evsano.common.base.dialog.CommonAlertDialog;
import cn.com.evsano.common.base.widget.NioProgressDialog;
import cn.com.evsano.data.api.rx2.ExceptionObserver;
import cn.com.evsano.data.api.rx2.Rx2Helper;
import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.constant.OKPowerConstant;
import cn.com.evsano.okpower.data.api.OkPowerApi;
import cn.com.evsano.okpower.data.model.OneKeyPowerUpAbilityBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class OkPowerDeepLinkTransferActivity extends TransBaseActivity {

    /**
     * Background view; taps on it finish the activity.
     */
    private ConstraintLayout mainLayout;

    private NioProgressDialog progressDialog;

    /**
     * Holds the request subscription; it is nulled after disposal in onDestroy, so every add must
     * check for null first.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Only one alert lives at a time, because showAlert dismisses the previous one before
     * replacing it.
     */
    private CommonAlertDialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ok_power_deeplink_transfer_activity_layout);

        // throttleFirst lets at most one tap per second reach finish, so rapid taps do not call it
        // repeatedly.
        mainLayout = findViewById(R.id.main_layout);
        // tapping the background closes the page
        RxView.clicks(mainLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(empty -> finish());

        String scheme = getScheme();
        // A missing intent or extra yields nothing to open, so the page closes before any progress
        // dialog appears.
        if (TextUtils.isEmpty(scheme)) {
            finish();
            return;
        }

        showProgress();
        handleScheme(scheme);
    }

    /**
     * Returns "" when there is no intent, otherwise the "scheme" extra read through IntentUtils.
     */
    private String getScheme() {
        Intent intent = getIntent();
        if (intent == null) {
            return "";
        }
        return IntentUtils.getStringExtra(intent, "scheme");
    }

    private void handleScheme(String scheme) {
        // The routed object is cast directly, so the route must resolve to a VehicleListServices.
        Object provider = ARouter.getInstance().build("/icar/vehicle_list_services").navigation();
        VehicleListServices services = (VehicleListServices) provider;
        VehicleListManagerClient client = services.getVehicleListManagerClient();
        SynVehicleListManagerClient synClient = services.getSynVehicleListManagerClient();

        // Only synClient is required here; client may be null, and onVehicleListLoaded checks it
        // before use.
        if (synClient != null) {
            processScheme(scheme, client, synClient);
        } else {
            Timber.d("ok_power_scheme get SynVehicleListManagerClient error", new Object[0]);
            finish();
        }
    }

    private void processScheme(final String scheme, final VehicleListManagerClient client, final SynVehicleListManagerClient synClient) {
        // Success opens the emitted URL. The error callbacks only finish, leaving the progress
        // dialog for onDestroy to dismiss.
        fetchVehicleList(scheme, client, synClient)
                .compose(Rx2Helper.applySchedulers())
                .subscribe(new ExceptionObserver<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onServiceError(int code, String errorTag, String errorMsg, BaseModel<?> baseModel) {
                        finish();
                    }

                    @Override
                    public void onOtherError(Throwable e) {
                        finish();
                    }

                    @Override
                    public void onNext(String openScheme) {
                        dismissProgress();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(openScheme)));
                        finish();
                    }
                });
    }

    private Observable<String> fetchVehicleList(
            String scheme,
            VehicleListManagerClient client,
            SynVehicleListManagerClient synClient) {

        // If the list does not arrive within 10 seconds, the stream fails with a TimeoutException
        // and ends in the observer's error path, which finishes the page.
        return synClient.getVehicleList()
                .timeout(10L, TimeUnit.SECONDS)
                .flatMap(vehicleListItems -> onVehicleListLoaded(scheme, client, vehicleListItems));
    }

    /**
     * Used when no vehicle is chosen. An owned vehicle from the API is checked for the ability;
     * otherwise the fixed URL from OKPowerConstant.getOkPowerUrl() is emitted and opened directly.
     */
    private Observable<String> queryOrderPower(String scheme) {
        return OkPowerApi.getOwnedVehicle()
                .compose(Rx2Helper.applySchedulers())
                .compose(Rx2Helper.unwrapData())
                .flatMap((OwnedVehicleItem ownedVehicle) -> {
                    if (ownedVehicle != null && ownedVehicle.getVehicle() != null) {
                        return checkOneKeyPower(ownedVehicle.getVehicle().getVehicleId(), Uri.parse(scheme));
                    } else {
                        return Observable.just(OKPowerConstant.getOkPowerUrl());
                    }
                });
    }

    private Observable<String> checkOneKeyPower(String vehicleId, Uri uri) {
        Timber.d("ok_power_scheme checkOneKeyPower start", new Object[0]);
        return OkPowerApi.getOneKeyPowerUpAbility(vehicleId)
                .flatMap(bean -> handlePowerAbility(uri, vehicleId, bean));
    }

    /**
     * Returns the first entry whose isVehicle() is true, or null when there is none, including for
     * an empty list.
     */
    private VehicleListItem findVehicleItem(List<VehicleListItem> items) {
        for (VehicleListItem item : items) {
            if (item.isVehicle()) {
                return item;
            }
        }
        return null;
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void dismissAlert() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * An empty tip falls back to the default "no one-key power ability" string; confirming
     * dismisses the dialog and finishes the page.
     */
    private void showAlert(String tip) {
        if (TextUtils.isEmpty(tip)) {
            tip = ResUtils.getString(R.string.ok_power_no_one_key_power_ability);
        }

        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = new CommonAlertDialog.Builder(this)
                .setMessage(tip)
                .setOnConfirmListener((dialog, which) -> {
                    dialog.dismiss();
                    finish();
                }).create();
        alertDialog.show();
    }

    /**
     * The dialog is created lazily and reused, and show is skipped while it is already visible.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new NioProgressDialog(this);
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    // -- vehicle data loaded callback start
    private Observable<String> onVehicleListLoaded(String scheme,
                                                   VehicleListManagerClient client,
                                                   List<VehicleListItem> vehicleListItems) throws Exception {
        // An empty list goes straight to the owned-vehicle query.
        if (vehicleListItems.isEmpty()) {
            Timber.d("ok_power_scheme no car", new Object[0]);
            return queryOrderPower(scheme);
        }

        VehicleListItem item = null;
        // The vehicle currently selected in the client is preferred over list order.
        if (client != null && client.getSelectedVehicle() != null) {
            // get current selected vehicle
            item = client.getSelectedVehicle();
        }

        // current item is order item or empty, then find vehicle item
        if (item == null || !item.isVehicle()) {
            item = findVehicleItem(vehicleListItems);
        }

        // This check still fails when the list holds no vehicle entry at all, so the order path is
        // taken.
        if (item == null || !item.isVehicle()) {
            Timber.d("ok_power_scheme no car, but have order", new Object[0]);
            return queryOrderPower(scheme);
        }

        // The chosen item's id serves as the vehicle id for the ability query and the appended
        // parameter.
        return checkOneKeyPower(item.getId(), Uri.parse(scheme));
    }
    // -- vehicle data loaded callback end

    // -- on power query (state or ability) callback start
    private ObservableSource<String> handlePowerAbility(
            Uri uri,
            String vehicleId,
            OneKeyPowerUpAbilityBean bean) throws Exception {

        if (bean.isSupported()) {
            // The original parameter names are captured before the builder adds any, so the
            // vehicle_id check sees only what the scheme carried.
            Set<String> needReserveKeys = new HashSet<>(uri.getQueryParameterNames());
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("gps_permission", bean.getGpsPermission() + "");
            if (!needReserveKeys.contains("vehicle_id")) {
                builder.appendQueryParameter("vehicle_id", vehicleId);
            }
            return Observable.just(builder.build().toString());

        } else {
            // Unsupported: the alert is shown and an empty observable completes without onNext, so
            // the page stays open until the alert is confirmed.
            showAlert(bean.getMessage());
            return Completable.complete().toObservable();
        }
    }

    // -- on power query (state or ability) callback end

    private void dispose(boolean dispose) {
        if (disposables != null && dispose) {
            disposables.dispose();
            disposables = null;
        }
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed and released before the subscriptions are disposed and the
        // superclass is destroyed.
        dismissProgress();
        dismissAlert();
        progressDialog = null;
        alertDialog = null;
        dispose(true);
        super.onDestroy();
    }
}
