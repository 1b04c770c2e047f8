/*
 * Shows a price breakdown for a PriceDetailModel: car price, country and city subsidy, battery
 * rent, a list of price items and an optional coupon entry. setModel stores the model, starts a
 * subsidy-info fetch when the model has none for its subsidy key, and refreshes the views. show
 * opens the dialog only when the model has price items and subsidy info; otherwise it logs or
 * fetches instead. The subsidy tip can carry a clickable link that opens a SubsidyTipDialog with
 * the selected feature checked. The enabled flag gates every network fetch and the delayed timer
 * that follows the dismissal.
 */
package com.nio.vomuicore.feature.pricedetail;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nio.core.http.consumer.ErrorConsumer;
import com.nio.core.http.exception.BaseException;
import com.nio.core.log.Logger;
import com.nio.vomordersdk.model.OrderDetailsInfo;
import com.nio.vomuicore.R;
import com.nio.vomuicore.base.BActivityMvp;
import com.nio.vomuicore.data.repository.v2.CommonRepositoryImp;
import com.nio.vomuicore.domain.bean.SubsidyInfoBean;
import com.nio.vomuicore.feature.coupon.CouponEntranceView;
import com.nio.vomuicore.feature.pricedetail.adapter.PriceDetailAdapter;
import com.nio.vomuicore.feature.pricedetail.view.TypeSelectionView;
import com.nio.vomuicore.utils.AppToast;
import com.nio.vomuicore.utils.CollectionUtils;
import com.nio.vomuicore.utils.StrUtil;
import com.nio.vomuicore.utils.context.App;
import com.nio.vomuicore.view.picker.inside.BInsideDialog;
import com.nio.vomuicore.view.picker.view.DialogBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PriceDetailDialog extends BInsideDialog
{

    private ImageView closeView;
    TypeSelectionView typeSelectionView;
    private TextView carPriceView;
    private TextView countryPriceView;
    private TextView cityPriceView;
    private TextView countryNameView;
    private LinearLayout cityLayout;
    private LinearLayout batteryRentLayout;
    private TextView batteryRentView;
    private TextView batteryRentPriceView;
    private LinearLayout discountLayout;
    private TextView discountPriceView;
    private TextView tipView;
    private CouponEntranceView couponEntranceView;
    private RecyclerView recyclerView;
    private PriceDetailAdapter priceDetailAdapter;
    private final String tag = "PriceDetailDialog";
    private PriceDetailModel priceDetailModel;
    /**
     * Holds -1 from the constructor until setSelectedType is called; the callback classes read it
     * through access$2500.
     */
    private int type;
    /**
     * Starts true; while it is false, fetchPriceDetail does nothing and showSubsidyDialog
     * schedules no timer.
     */
    private boolean enabled;
    /**
     * Created on the first showSubsidyDialog call and reused afterwards; later calls only hand it
     * the current subsidy info.
     */
    private SubsidyTipDialog subsidyTipDialog;
    /**
     * Copied from the model on each updateViews call.
     */
    private boolean showDiscount;
    private PriceDetailMessageBean messageBean;

    public PriceDetailDialog(DialogBuilder dialogBuilder)
    {
        // initViews runs while priceDetailModel is still null, so its updateViews call returns at
        // once and the views stay empty until setModel supplies a model.
        super(dialogBuilder);
        type = -1;
        showDiscount = false;
        enabled = true;
        initViews();
    }

    // Accessors used by the dialog's callback classes
    static PriceDetailMessageBean access$2100(PriceDetailDialog dialog)
    {
        return dialog.messageBean;
    }

    static PriceDetailMessageBean access$2200(PriceDetailDialog dialog, PriceDetailMessageBean bean)
    {
        dialog.messageBean = bean;
        return bean;
    }

    static void access$2300(PriceDetailDialog dialog, TextView view)
    {
        dialog.setSubsidyTip(view);
    }

    static int access$2500(PriceDetailDialog dialog)
    {
        return dialog.type;
    }

    static TextView access$3100(PriceDetailDialog dialog)
    {
        return dialog.tipView;
    }

    static Context access$3400(PriceDetailDialog dialog)
    {
        return dialog.context;
    }

    static Context access$3600(PriceDetailDialog dialog)
    {
        return dialog.context;
    }

    static Context access$3700(PriceDetailDialog dialog)
    {
        return dialog.context;
    }

    static Context access$3800(PriceDetailDialog dialog)
    {
        return dialog.context;
    }

    static Context access$4200(PriceDetailDialog dialog)
    {
        return dialog.context;
    }

    static Context access$4300(PriceDetailDialog dialog)
    {
        return dialog.context;
    }

    static boolean access$4500(PriceDetailDialog dialog)
    {
        return dialog.enabled;
    }

    static Context access$4600(PriceDetailDialog dialog)
    {
        return dialog.context;
    }

    static Context access$4700(PriceDetailDialog dialog)
    {
        return dialog.context;
    }

    static SubsidyTipDialog access$4900(PriceDetailDialog dialog)
    {
        return dialog.subsidyTipDialog;
    }

    /**
     * Puts the tips text for the model's current subsidy key into tv. It changes nothing when
     * there is no context or no subsidy info for that key. priceDetailModel must already be set,
     * because it is read here without a check.
     */
    private void setSubsidyTip(final TextView tv)
    {
        if(context == null)
            return;
        if(priceDetailModel.getSubsidyInfo(priceDetailModel.getSubsidyKey()) == null)
            return;
        String s = priceDetailModel.getSubsidyInfo(priceDetailModel.getSubsidyKey()).getTips();
        String s1 = context.getString(R.string.app_vom_subsidy_policy_tip_see);
        // With no data entries there is nothing to choose in the tip dialog, so the tips are shown
        // as plain text without the link.
        if(CollectionUtils.isEmpty(priceDetailModel.getSubsidyInfo(priceDetailModel.getSubsidyKey()).getData()))
        {
            tv.setText(s);
            return;
        }
        // The span covers only the appended link text. For example, tips 10 characters long and
        // link text 4 characters long give a span from offset 10 to 14.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(s);
        spannableStringBuilder.append(s1);
        spannableStringBuilder.setSpan(new ClickableSpan() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view)
            {
                // The subsidy info is looked up when the link is clicked, so it reflects the model
                // and key at that moment rather than when the span was built.
                if(priceDetailModel != null)
                    showSubsidyDialog(priceDetailModel.getSubsidyInfo(priceDetailModel.getSubsidyKey()));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(TextPaint textPaint)
            {
                super.updateDrawState(textPaint);
                // A transparent highlight colour stops the link from showing a coloured background
                // when pressed. The link text is drawn in blue_00bebe with no underline and no
                // shadow.
                tv.setHighlightColor(PriceDetailDialog.this.context.getResources().getColor(android.R.color.transparent));
                textPaint.setColor(PriceDetailDialog.this.context.getResources().getColor(R.color.blue_00bebe));
                textPaint.setUnderlineText(false);
                textPaint.clearShadowLayer();
            }
        }, s.length(), s.length() + s1.length(), 33);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spannableStringBuilder);
    }

    private void showSubsidyDialog(SubsidyInfoBean subsidyInfoBean)
    {
        // Does nothing when the info is null, its data list is empty or no model is set.
        if(subsidyInfoBean == null || CollectionUtils.isEmpty(subsidyInfoBean.getData()) || priceDetailModel == null)
        {
            return;
        } else
        {
            String currentPermantId = priceDetailModel.getSelectedFeatureId();
            // Every entry whose featureId equals the model's selected feature id is checked and
            // every other entry is unchecked. When no feature is selected, the existing checked
            // flags are left as they are.
            if(StrUtil.isNotEmpty(currentPermantId))
            {
                int i = 0;
                for(; i < subsidyInfoBean.getData().size(); i++)
                {
                    if(currentPermantId.equals(((SubsidyInfoBean.DataBean)subsidyInfoBean.getData().get(i)).getFeatureId()))
                        ((SubsidyInfoBean.DataBean)subsidyInfoBean.getData().get(i)).setChecked(true);
                    else
                        ((SubsidyInfoBean.DataBean)subsidyInfoBean.getData().get(i)).setChecked(false);
                }
            }

            // The bundle and listeners are set only when the dialog is first created, so the
            // bundle holds the first info it was given. setSubsidyInfo below passes the current
            // info on every call. The builder makes the tip dialog non-cancelable.
            if(subsidyTipDialog == null)
            {
                subsidyTipDialog = new SubsidyTipDialog();
                com.nio.vomuicore.view.dialog.base.DialogBuilder dialogBuilder = com.nio.vomuicore.view.dialog.base.DialogBuilder.Companion.instance();
                dialogBuilder.setCancelable(false);
                Bundle bundle = new Bundle();
                bundle.putParcelable("subsidyInfo", subsidyInfoBean);
                subsidyTipDialog.setParams(dialogBuilder, bundle, null, new PriceDetailDialog$$Lambda$1(this));
                subsidyTipDialog.setOnDismissListener(new PriceDetailDialog$5(this));
            }
            subsidyTipDialog.setSubsidyInfo(subsidyInfoBean);
            // This dialog is dismissed only when the context is an AppCompatActivity. The timer is
            // scheduled only when the context is also a BActivityMvp and enabled is true. It waits
            // 300 ms on the io scheduler, delivers on the main thread and is added to the
            // activity's disposables. For any other context, nothing happens after setSubsidyInfo.
            if(context instanceof AppCompatActivity)
            {
                dismiss();
                if(context instanceof BActivityMvp)
                    if(context != null && enabled)
                        ((BActivityMvp)context).addDisposable(Observable.timer(300L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PriceDetailDialog$6(this)));
                return;
            }
        }
    }

    /**
     * Requests the subsidy info for key s from the repository. It runs only when the context is a
     * BActivityMvp and enabled is true; otherwise it does nothing at all. The subscription goes
     * through addDisposable, and the success handler receives the key and the showLoading flag.
     */
    private void fetchPriceDetail(String s, final boolean showLoading)
    {
        if(context instanceof BActivityMvp && context != null && enabled)
        {
            if(showLoading)
                ((BActivityMvp)context).showLoading();
            ((BActivityMvp)context).addDisposable(CommonRepositoryImp.getInstance().getSubsidyInfo(s).subscribe(new PriceDetailDialog$3(this, s, showLoading), new ErrorConsumer() {

                public void onError(BaseException exception)
                {
                    boolean flag;
                    // Codes 1003, 1004, 1005 and 1007 show the network-error toast. Any other
                    // code, null included, shows the generic no-data toast, because equals with a
                    // null argument returns false.
                    if("1004".equals(exception.getCode()) || "1003".equals(exception.getCode()) || "1007".equals(exception.getCode()) || "1005".equals(exception.getCode()))
                        flag = true;
                    else
                        flag = false;
                    if(flag)
                        AppToast.show(App.getContext().getString(R.string.app_network_error));
                    else
                        AppToast.show(App.getContext().getString(R.string.app_vom_no_data3));
                    // The loading indicator is hidden only when this call showed it, which matches
                    // the showLoading check at the start.
                    if(context instanceof BActivityMvp)
                        if(showLoading)
                            ((BActivityMvp)context).hideLoading();
                }
            }));
        }
    }

    private void initViews()
    {
        // The layout is attached directly to contentContainer, which the base dialog provides.
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_price_detail, contentContainer, true);
        // On Android, setting even a null click listener makes the root view clickable, so taps on
        // the content are consumed by it.
        view.setOnClickListener(null);
        closeView = (ImageView)view.findViewById(R.id.iv_close);
        closeView.setOnClickListener(new PriceDetailDialog$$Lambda$0(this));
        typeSelectionView = (TypeSelectionView)view.findViewById(R.id.typeSelectionView);
        typeSelectionView.setOnTypeSelectListener(new PriceDetailDialog$1(this));
        carPriceView = (TextView)view.findViewById(R.id.tv_car_price);
        countryNameView = (TextView)view.findViewById(R.id.tv_subsidy_country_name);
        countryPriceView = (TextView)view.findViewById(R.id.tv_subsidy_country_price);
        cityLayout = (LinearLayout)view.findViewById(R.id.layout_subsidy_city);
        cityPriceView = (TextView)view.findViewById(R.id.tv_subsidy_city_price);
        batteryRentLayout = (LinearLayout)view.findViewById(R.id.layout_battery_rent);
        batteryRentView = (TextView)view.findViewById(R.id.tv_battery_rent);
        batteryRentPriceView = (TextView)view.findViewById(R.id.tv_battery_rent_price);
        discountLayout = (LinearLayout)view.findViewById(R.id.layout_discount_amount);
        discountPriceView = (TextView)view.findViewById(R.id.tv_discount_amount_price);
        tipView = (TextView)view.findViewById(R.id.tv_tip);
        couponEntranceView = (CouponEntranceView)view.findViewById(R.id.couponEntranceView);
        couponEntranceView.setSource(2);
        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        priceDetailAdapter = new PriceDetailAdapter();
        recyclerView.setAdapter(priceDetailAdapter);
        showList();
        // At construction there is no model yet, so this only has an effect when the method is
        // called again later.
        updateViews();
    }

    private void showList()
    {
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void updateViews()
    {
        // Without a model the views keep whatever they last showed.
        if(priceDetailModel == null)
            return;
        contentContainer.requestFocus();
        carPriceView.setText(priceDetailModel.getCarPrice());
        typeSelectionView.setCanEdit(priceDetailModel.canEdit());
        typeSelectionView.setTypes(priceDetailModel.getTypes());
        priceDetailAdapter.setData(priceDetailModel.getPriceDetailItemList());
        countryPriceView.setText(priceDetailModel.getCountrySubsidyPrice());
        // The city row is hidden when the city subsidy price is empty. The battery-rent row below
        // checks only for null, so an empty rent price still shows that row.
        if(StrUtil.isEmpty(priceDetailModel.getCitySubsidyPrice()))
        {
            cityLayout.setVisibility(View.GONE);
        } else
        {
            cityLayout.setVisibility(View.VISIBLE);
            cityPriceView.setText(priceDetailModel.getCitySubsidyPrice());
        }
        countryNameView.setText(context.getString(R.string.app_vom_subsidy_country));
        if(priceDetailModel.isShowTip())
            tipView.setVisibility(View.VISIBLE);
        else
            tipView.setVisibility(View.GONE);
        if(priceDetailModel.getBatteryRentPrice() != null)
        {
            batteryRentLayout.setVisibility(View.VISIBLE);
            batteryRentView.setText(priceDetailModel.getBatteryRentName());
            batteryRentPriceView.setText(priceDetailModel.getBatteryRentPrice());
        } else
        {
            batteryRentLayout.setVisibility(View.GONE);
        }
        showDiscount = priceDetailModel.isShowDiscount();
        showList();
        // The coupon entrance is shown only when the contract info has a bound coupon with a
        // non-empty id. bind receives the order details info, or null when the model has no order
        // detail.
        boolean flag = false;
        if(priceDetailModel != null && priceDetailModel.getContractInfo() != null && priceDetailModel.getContractInfo().getBindCoupon() != null)
            flag = StrUtil.isNotEmpty(priceDetailModel.getContractInfo().getBindCoupon().getCouponId());
        if(flag)
        {
            couponEntranceView.setVisibility(View.VISIBLE);
            OrderDetailsInfo orderDetailsInfo = null;
            if(priceDetailModel.getOrderDetail() != null)
                orderDetailsInfo = priceDetailModel.getOrderDetail().getOrderDetailsInfo();
            couponEntranceView.bind(priceDetailModel.getContractInfo(), orderDetailsInfo);
            return;
        } else
        {
            couponEntranceView.setVisibility(View.GONE);
            return;
        }
    }

    public void enable()
    {
        enabled = true;
    }

    public void setSelectedType(int selectedType)
    {
        type = selectedType;
    }

    final void onCloseClick(View view)
    {
        dismiss();
    }

    public void setModel(PriceDetailModel priceDetailModel)
    {
        // A null model replaces the stored one, but updateViews then returns early, so the views
        // keep the previous model's values.
        this.priceDetailModel = priceDetailModel;
        if(priceDetailModel != null)
            if(priceDetailModel.getSubsidyInfo(priceDetailModel.getSubsidyKey()) == null)
                fetchPriceDetail(priceDetailModel.getSubsidyKey(), false);
        // Guards the refresh so that updateViews runs only after initViews has found the views.
        if(carPriceView != null)
            updateViews();
    }

    public void disable()
    {
        enabled = false;
    }

    /**
     * Expects showSubsidyDialog to have created subsidyTipDialog first.
     */
    final void dismissSubsidyTip()
    {
        subsidyTipDialog.dismiss();
    }

    @Override
    public void dismiss()
    {
        // show and dismiss both lock this dialog, so a dismiss cannot run between show's checks
        // and its call to super.show.
        synchronized(this)
        {
            super.dismiss();
        }
    }

    @Override
    public void show()
    {
        synchronized(this)
        {
            // There are three guards, in order. A null model or an empty item list only logs.
            // Missing subsidy info starts a fetch without a loading indicator and leaves the
            // dialog unshown on this call. Only a model that passes all three reaches super.show.
            if(priceDetailModel == null)
            {
                Logger.d("PriceDetailDialog", new Object[] {
                    "priceDetailModel is null"
                });
            } else if(CollectionUtils.isEmpty(priceDetailModel.getPriceDetailItemList()))
            {
                Logger.d("PriceDetailDialog", new Object[] {
                    "priceDetailModel.getPriceDetailItemList() is null"
                });
            } else if(priceDetailModel.getSubsidyInfo(priceDetailModel.getSubsidyKey()) == null)
            {
                fetchPriceDetail(priceDetailModel.getSubsidyKey(), false);
            } else
            {
                super.show();
            }
        }
    }
}
