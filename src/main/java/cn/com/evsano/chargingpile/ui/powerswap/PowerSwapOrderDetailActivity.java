/*
 * Shows one power-swap order, loaded from the server, as either a queue fragment or a
 * service-and-payment fragment placed in the activity container. The order arrives in the intent,
 * either as a serialized PowerSwapOrderDetail extra or as an "orderid" query parameter on the data
 * URI, and handleIntent stores it in orderDetail. onNewIntent runs a version check, and only a
 * non-null result leads to initView, which starts the first load. Every successful load ends in
 * showOrder, which picks the fragment and sets up sharing. Cancelling goes from dialog to cancel
 * request to reload to a delayed check, and all requests share the disposable field that onDestroy
 * disposes.
 */
package cn.com.evsano.chargingpile.ui.powerswap;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.base.Rx2Helper;
import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.base.utils.ToastUtils;
import cn.com.evsano.chargingmap.checkversion.MapVersionManager;
import cn.com.evsano.chargingmap.checkversion.VersionDescModel;
import cn.com.evsano.chargingmap.ui.base.DataBindRecycleViewadapter;
import cn.com.evsano.chargingpile.data.api.PEApi;
import cn.com.evsano.chargingpile.data.model.PowerSwapOrderDetail;
import cn.com.evsano.chargingpile.ui.ChargingPileLoadingView;
import cn.com.evsano.chargingpile.ui.common.ChargingPileCommonDialog;
import cn.com.evsano.chargingpile.ui.common.ChargingPileTitleActivity;
import cn.com.evsano.chargingpile.ui.common.ViewTooltip;
import cn.com.evsano.chargingpile.ui.common.ViewTooltip.TooltipView;
import cn.com.evsano.chargingpile.ui.powerswap.fragment.PowerSwapAwaitFragment;
import cn.com.evsano.chargingpile.ui.powerswap.fragment.PowerSwapOrderFragment;
import cn.com.evsano.chargingpile.utils.PersistenceManager;
import cn.com.evsano.common.base.utils.ToastUtil;
import cn.com.evsano.common.base.views.navigationbar.CommonNavigationBarView;
import cn.com.evsano.data.api.rx2.ConsumerObserver;
import cn.com.evsano.data.api.rx2.RetryWithDelay;
import cn.com.evsano.map.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Overrides handleIntent and initView from ChargingPileTitleActivity and uses that base's
 * navigation bar setters for the back and share icons.
 */
public class PowerSwapOrderDetailActivity extends ChargingPileTitleActivity {
    /**
     * Set true by onPause and cleared by initView and onRestart; onRestart reloads the order only
     * while it is true.
     */
    private Boolean paused = false;
    /**
     * Holds only the most recent request's subscription, because each onSubscribe overwrites it;
     * onDestroy disposes whatever it holds at that point.
     */
    private Disposable disposable;
    private MapVersionManager versionManager = new MapVersionManager();
    /**
     * Starts as the intent's copy or an id-only object built from the URI, and is replaced by each
     * successful load; showOrder and showCancelFailure read it.
     */
    PowerSwapOrderDetail orderDetail;
    protected View containerView;
    /**
     * Set by showLoading and null until that runs, so before the first cancel hideLoading does
     * nothing and scheduleReload posts no delayed check.
     */
    ChargingPileLoadingView loadingView;
    /**
     * The fragment last placed by showOrder; loadOrderDetail checks its type.
     */
    private Fragment currentFragment;
    View rootView;
    /**
     * Created in handleIntent; remembers which order ids have already had their share page opened
     * automatically.
     */
    private PersistenceManager persistenceManager;
    private TooltipView tooltipView;

    public static void start(Context context, PowerSwapOrderDetail orderDetail) {
        Intent intent = new Intent(context, PowerSwapOrderDetailActivity.class);
        if(!(context instanceof Activity)) {
            // startActivity needs it when the context is not an Activity, such as an application
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The key is the one handleIntent reads back.
        intent.putExtra("key_power_swap_order_detail", orderDetail);
        context.startActivity(intent);
    }

    /**
     * Works like start but also passes a paid flag; showOrder uses this flag in place of the
     * order's own isPaid, and a null flag falls back to isPaid.
     */
    public static void startWithPaidFlag(Context context, PowerSwapOrderDetail orderDetail, Boolean isPaid) {
        Intent intent = new Intent(context, PowerSwapOrderDetailActivity.class);
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_power_swap_order_detail", orderDetail);
        intent.putExtra("key_power_swap_nspaid", isPaid);
        context.startActivity(intent);
    }

    /**
     * Builds a tooltip menu below the given icon. The PopupMenu is only used to inflate the menu
     * resource, and each of its items becomes a BindMenuItem row in the RecyclerView shown inside
     * the tooltip.
     */
    private void showMoreMenu(ImageView menu){
        RecyclerView rv= new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(PowerSwapOrderDetailActivity.this,RecyclerView.VERTICAL,false));
        PopupMenu popupMenu = new PopupMenu(PowerSwapOrderDetailActivity.this, menu);
        popupMenu.getMenuInflater().inflate(R.menu.powerswapawaitfragment_menu, popupMenu.getMenu());
        DataBindRecycleViewadapter adapter =new DataBindRecycleViewadapter();
        rv.setAdapter(adapter);
        List bindModels = new ArrayList<>();
        tooltipView = ViewTooltip.on(PowerSwapOrderDetailActivity.this, menu)
                .position(ViewTooltip.Position.BOTTOM)
                .autoHide(false, 3000L)
                .color(Color.parseColor("#9B9DA9"))
                .customView(rv)
                .corner(10)
                .clickToHide(true)
                .withShadow(true)
                .padding(0)
                .show();
        // Rows are added after show(), and the adapter receives them through setItems.
        for (int i = 0; i < popupMenu.getMenu().size(); i++) {
            bindModels.add(new BindMenuItem(popupMenu.getMenu().getItem(i), R.layout.popmenuitemlayout));
        }
        adapter.setItems(bindModels);

    }

    /**
     * Does nothing unless isPaid is true; in that case the right bar icon opens the share page for
     * orderId with the popup enter animation.
     */
    private void handleShare(String orderId, Boolean isPaid){
        if(isPaid!=null&&isPaid){
            setRightImage(R.drawable.public_share_b);
            setRightImageVisible(true);
            setOnRightClickListener(new CommonNavigationBarView.OnRightTitleClickedListener() {
                @Override
                public void onRightTitleClicked(View view) {
                    PowerSwapShareActivity.Companion.start(PowerSwapOrderDetailActivity.this, orderId);
                    PowerSwapOrderDetailActivity.this.overridePendingTransition(R.anim.charging_pile_activity_popup_enter_in, R.anim.charging_pile_activity_popup_silent);
                }
            });
            // The share page opens by itself only the first time for an order
            if (!persistenceManager.contains(orderId)) {
                // The id is stored before the page opens, so a later reload that calls showOrder
                // again does not reopen it.
                persistenceManager.put(orderId);
                PowerSwapShareActivity.Companion.start(this, orderId);
                overridePendingTransition(R.anim.charging_pile_activity_popup_enter_in, R.anim.charging_pile_activity_popup_silent);
            }
        }
    }

    /**
     * Only the confirm button cancels the order; both buttons dismiss the dialog first.
     */
    public void showCancelDialog(String msg) {
        new ChargingPileCommonDialog.Builder(this).setMessage(msg).setCancelButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setConfirmButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PowerSwapOrderDetailActivity.this.cancelOrder();
            }
        }).create().show();
    }

    private void showLoading(String message) {
        // Any failure, such as a missing view, is swallowed so that showing progress cannot crash
        // the screen.
        try {
            // Stored in the field so hideLoading and scheduleReload can reach it later.
            this.loadingView = findViewById(R.id.loading_content);
            ((TextView) this.loadingView.findViewById(R.id.loading_message)).setText(message);
            this.loadingView.findViewById(R.id.loading_message).setVisibility(View.VISIBLE);
            this.loadingView.setVisibility(View.VISIBLE);
            return;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Reload used by onRestart: a single attempt with no retry, and any exception thrown while
     * starting it is swallowed.
     */
    private void loadOrderDetail() {
        try {
            if (orderDetail == null) return;
            // Once the service-and-payment fragment is showing, coming back to the screen does not
            // reload. Only the queue fragment, or the state with no fragment yet, is refreshed.
            if (currentFragment != null && currentFragment instanceof PowerSwapOrderFragment) return;
            hideLoading();
            PEApi.getPowerSwapOrderDetail(orderDetail.getOrderId())
                    .compose(Rx2Helper.ioMain())
                    .compose(Rx2Helper.filterResult())
                    .subscribe(new Observer<PowerSwapOrderDetail>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only a toast appears; the current fragment and orderDetail stay as
                            // they were.
                            ToastUtils.show("请刷新重新查询");
                        }

                        @Override
                        public void onNext(PowerSwapOrderDetail powerSwapOrderDetail) {
                            hideLoading();
                            orderDetail = powerSwapOrderDetail;
                            showOrder();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Load used by initView and scheduleReload. retryWhen hands each error to RetryWithDelay(3),
     * which decides whether to resubscribe, and onError runs only once it stops retrying.
     */
    private void loadOrderDetailWithRetry() {
        if (orderDetail == null) return;
        PEApi.getPowerSwapOrderDetail(orderDetail.getOrderId())
                .compose(Rx2Helper.ioMain())
                .compose(Rx2Helper.filterResult())
                .retryWhen(new RetryWithDelay(3))
                .subscribe(new Observer<PowerSwapOrderDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("请刷新重新查询");
                    }

                    @Override
                    public void onNext(PowerSwapOrderDetail powerSwapOrderDetail) {
                        // Hiding here also clears the cancel progress that cancelOrder showed.
                        hideLoading();
                        orderDetail = powerSwapOrderDetail;
                        showOrder();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** The order's page: the queue while it waits, else its service and payment; paid orders offer the share page. */
    private void showOrder() {
        // For example, an order whose isAwait() is true gets PowerSwapAwaitFragment and any other
        // order gets PowerSwapOrderFragment. A fresh instance replaces the old one on every load.
        currentFragment = orderDetail.isAwait()
                ? PowerSwapAwaitFragment.newInstance(orderDetail)
                : PowerSwapOrderFragment.newInstance(orderDetail);
        // commitAllowingStateLoss lets the swap go through even when a load finishes after the
        // activity's state is saved, where commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_container, currentFragment).commitAllowingStateLoss();
        // Boolean is Serializable, so the flag from startWithPaidFlag is read here. When start was
        // used the extra is absent, paid is null and orderDetail.isPaid() decides.
        Serializable paid = getIntent().getSerializableExtra("key_power_swap_nspaid");
        handleShare(orderDetail.getOrderId(), paid instanceof Boolean ? (Boolean) paid : orderDetail.isPaid());
    }

    private void cancelOrder() {
        // Progress is shown before the order is checked, so loadingView is already set when
        // scheduleReload looks for it.
        showLoading("正在取消");
        if (orderDetail == null || orderDetail.getOrderId() == null) {
            ToastUtils.show("取消失败，请重试");
            return;
        }
        PEApi.cancelPowerSwapOrder(orderDetail.getOrderId())
                .compose(Rx2Helper.ioMain())
                .compose(Rx2Helper.filterModel())
                .subscribe(new ConsumerObserver<BaseModel<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    public void handleResult(BaseModel<Void> baseModel) {
                        // Success does not hide the loading view; the reloaded order or
                        // scheduleReload's delayed check does.
                        if (baseModel.isSuccess()) {
                            PowerSwapOrderDetailActivity.this.scheduleReload();
                            return;
                        }
                        hideLoading();
                        ToastUtils.show("取消失败，请重试");
                    }

                    @Override
                    public void onNext(BaseModel<Void> t) {
                        handleResult(t);
                    }

                    // Shows the server message when it has text, otherwise the generic failure
                    // text.
                    protected void onError(int code, String otherErrorCode,
                                           String message, BaseModel<?> model) {
                        hideLoading();
                        if (message != null && !message.isEmpty()) {
                            ToastUtils.show(message);
                        } else {
                            ToastUtils.show("取消失败，请重试");
                        }
                    }
                });
    }

    /**
     * Runs after the server accepts a cancel request: reloads the order, and 15 s later calls
     * showCancelFailure. The check is posted only when loadingView is non-null, which cancelOrder
     * ensures by calling showLoading first. Any exception is swallowed.
     */
    private void scheduleReload() {
        try {
            loadOrderDetailWithRetry();
            if (loadingView != null) {
                // For example, if the reload sets an order whose isCancel() is true within the
                // 15000 ms, the check only hides the loading view. If the reload failed, the old
                // order is still not cancelled and the failure toast appears.
                loadingView.postDelayed(new Runnable(){
                    @Override
                    public void  run() {
                        showCancelFailure();
                    }
                }, 15000);
            }
            return;
        } catch (Exception e) {
            return;
        }
    }

    private void hideLoading() {
        if (loadingView != null) {
            // GONE rather than INVISIBLE, so the view takes no layout space while hidden.
            loadingView.setVisibility(View.GONE);
        }
    }

    final void showCancelFailure() {
        hideLoading();
        // The failure toast appears only when orderDetail is present and not marked cancelled. It
        // uses whatever orderDetail holds at that moment, such as the one scheduleReload reloaded.
        if (orderDetail != null && !orderDetail.isCancel()) {
            ToastUtils.show("取消失败, 请重试");
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        persistenceManager = new PersistenceManager(this);
        try {
            Serializable extra = intent.getSerializableExtra("key_power_swap_order_detail");
            if (extra == null) {
                loadFromUri(intent.getData());
            } else if (extra instanceof PowerSwapOrderDetail) {
                orderDetail = (PowerSwapOrderDetail) extra;
            } else {
                ToastUtil.show(this, "没有订单信息");
                finish();
            }
        } catch (Exception e) {
            ToastUtil.show(this, "参数解析异常");
            finish();
        }
    }

    /**
     * For example, a data URI with the query orderid=42 yields an order holding only that id,
     * which the first load then fills in. A URI without orderid finishes the activity.
     */
    public void loadFromUri(Uri uri) {
        try {
            if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("orderid"))) {
                String mOrderId = uri.getQueryParameter("orderid");
                orderDetail = new PowerSwapOrderDetail();
                orderDetail.setOrder_id(mOrderId);
                return;
            }
            ToastUtil.show(this, "没有订单信息");
            finish();
        } catch (Exception e) {
            ToastUtil.show(this, "参数解析异常");
            finish();
        }
    }

    final void onVersionChecked(VersionDescModel descModel) {
        // A null result stops here, so initView and the first load never run.
        if (descModel == null) return;
        initView();
    }

    public View createContentView() {
        // Inflated without a parent; activity_container is the slot that showOrder fills with the
        // fragment.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_power_swap_order_detail, null);
        containerView = rootView.findViewById(R.id.activity_container);
        return rootView;
    }

    @Override
    public void initView() {
        // Resets the pause flag, routes the bar's back icon to goBack, and starts the first load
        // with retries.
        paused = false;
        setOnBackClickListener(new CommonNavigationBarView.OnImageClickedListener() {
            @Override
            public void onImageClicked(View view) {
                goBack();
            }
        });
        loadOrderDetailWithRetry();
    }

    final void goBack() {
        onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
        // The callback is set before the check starts, so the result reaches onVersionChecked
        // after the new intent's order is already stored.
        versionManager.setVersionCheckCallback(new MapVersionManager.VersionCheckCallback() {
            public void onVersionChecked(VersionDescModel descModel) {
                PowerSwapOrderDetailActivity.this.onVersionChecked(descModel);
            }
        });
        versionManager.checkCurrentVersion("pe_powerswap", this);
    }

    public void onPause() {
        super.onPause();
        paused = true;
    }

    public void onRestart() {
        super.onRestart();
        // Reload the order when coming back after the activity was paused
        if (paused) {
            loadOrderDetail();
        }
        paused = false;
    }

    public void onDestroy() {
        // The request still running, or its retries, would call back into the destroyed page.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Passes every event to the base class unchanged.
        return super.onTouchEvent(event);
    }
}
