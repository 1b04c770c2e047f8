/*
 * A LinearLayout that shows the parking address, the pickup and return times, and one status panel
 * at a time: service details, no service, no PE, weak GPS, B city or cannot call. Child views are
 * looked up in onFinishInflate, so every setter, show method and click stream needs the layout to
 * be inflated first. Callers push state in through the package-private show and set methods, and
 * each show method starts with hideStatusViews so panels never overlap. User actions leave as
 * RxBinding observables, and some of them map a click to state held here, such as failureMessage
 * or the current parking text.
 */
package cn.com.evsano.okpower.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.evsano.common.base.utils.ResUtil;
import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.data.model.Instruction;
import cn.com.evsano.okpower.presenter.OkPowerSoRequestHelper;
import cn.com.evsano.okpower.utils.SelectedTimeUtils;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

public class OkPowerServiceInfoView extends LinearLayout {
    private final DateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Formats only month and day, so updateDateLabels compares calendar days by these "MM-dd"
     * strings.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("MM-dd");
    /**
     * Starts at 1, which is also the only value setOrderMode accepts.
     */
    private int orderMode = 1;
    private LinearLayout timeSelectLayout;
    private TextView timeText;
    private LinearLayout parkingSelectLayout;
    private TextView parkingPoi;
    private TextView parkingDetail;
    private ViewGroup serviceAddressTimeLayout;
    private TextView pickupTime;
    private TextView returnTime;
    private TextView pickupDate;
    private TextView returnDate;
    private LinearLayout noServiceLayout;
    private TextView noServiceTip;
    private TextView noPeSearch;
    private TextView noPeFindProtocol;
    private TextView subscribeServiceButton;
    private ViewGroup noPeLayout;
    private TextView weakGpsTip;
    private LinearLayout bCityLayout;
    private TextView bCityTips;
    private TextView bCityRemark;
    private TextView canNotCallRemark;
    private LinearLayout canNotCallLayout;
    private TextView canNotCallTips;
    private TextView creditText;
    /**
     * Set by showCanNotCall or setCanNotCallResultCode and read back through
     * getCanNotCallResulrCode; it is null until either one runs.
     */
    private String canNotCallResultCode;
    /**
     * Code of the last non-null instruction passed to applyInstruction.
     */
    private String instructionCode;
    /**
     * Failure message of the last fail or vehicle_orders_too_close instruction; subscribeClicks
     * emits it.
     */
    private String failureMessage;

    public OkPowerServiceInfoView(Context context) {
        super(context);
    }

    public OkPowerServiceInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OkPowerServiceInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OkPowerServiceInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * GONE takes the view out of the layout instead of keeping its space as INVISIBLE would.
     */
    private int visibility(boolean v) {
        return v ? View.VISIBLE : View.GONE;
    }

    /**
     * A view is shown only for non-null, non-empty text: both null and "" give GONE.
     */
    private int textVisibility(String value) {
        boolean v = !TextUtils.isEmpty(value);
        return visibility(v);
    }

    /**
     * Hides every status panel and the subscribe button but leaves the parking lines and date
     * labels as they are; each show method calls it first.
     */
    private void hideStatusViews() {
        serviceAddressTimeLayout.setVisibility(View.GONE);
        noPeLayout.setVisibility(View.GONE);
        weakGpsTip.setVisibility(View.GONE);
        noServiceLayout.setVisibility(View.GONE);
        subscribeServiceButton.setVisibility(View.GONE);
        bCityLayout.setVisibility(View.GONE);
        canNotCallLayout.setVisibility(View.GONE);
    }

    /**
     * Emits one item per tap on the time selector, with no throttling, unlike the no-PE and
     * cannot-call streams.
     */
    public Observable<Object> timeSelectClicks() {
        return RxView.clicks(timeSelectLayout);
    }

    /**
     * A null instruction is ignored. Its code must not be null, because a switch on a null String
     * throws NullPointerException. Any other code skips the switch and only reaches the address
     * check.
     */
    public void applyInstruction(Instruction instruction) {
        if (instruction != null) {
            String content = instruction.getContent();
            String title = instruction.getTitle();
            instructionCode = instruction.getCode();
            switch (instructionCode) {
                case "night_service":
                    parkingDetail.setTextColor(getResources().getColor(R.color.okpower_common_red));
                    parkingDetail.setText(instruction.getTip());
                    parkingDetail.setVisibility(View.VISIBLE);
                    // An empty content falls back to the add-car-address prompt, so the
                    // night-service parking line is never blank.
                    if (TextUtils.isEmpty(content)) {
                        content = getResources().getString(R.string.ok_power_please_add_car_address);
                    }
                    parkingPoi.setText(content);
                    break;
                case "fail":
                case "vehicle_orders_too_close":
                    // Kept so that a later tap on the subscribe button emits it.
                    failureMessage = instruction.getFailureMessage();
                    subscribeServiceButton.setText(title);
                    noServiceTip.setText(content);
                    noServiceTip.setVisibility(textVisibility(content));
                    subscribeServiceButton.setVisibility(textVisibility(title));
                    // Hides the other panels and shows the no-service one; noServiceTip keeps the
                    // visibility set just above, because hideStatusViews does not touch it.
                    showNoService();
                    break;
            }

            // Runs after the switch, so an invalid address overrides any parking text the switch
            // set: both lines go back to input prompts and the detail line is hidden.
            if (!instruction.isAddressValid()) {
                parkingDetail.setText(R.string.ok_power_please_input_detail_car_address);
                parkingPoi.setText(R.string.ok_power_please_input_car_address);
                parkingDetail.setVisibility(View.GONE);
            }
        }
    }

    public Observable<String> subscribeClicks() {
        // The map reads failureMessage at each tap, so it emits the value current at tap time,
        // which is null if no failing instruction has been applied.
        return RxView.clicks(subscribeServiceButton).map(ignore -> failureMessage);
    }

    /**
     * Also makes parkingDetail visible again, even if an address check hid it before.
     */
    void showNoService() {
        hideStatusViews();
        noServiceLayout.setVisibility(VISIBLE);
        subscribeServiceButton.setVisibility(VISIBLE);
        parkingDetail.setVisibility(VISIBLE);
    }

    void showServiceAddressTime() {
        hideStatusViews();
        serviceAddressTimeLayout.setVisibility(VISIBLE);
    }

    /**
     * Replaces the detail line with the update message in the light content colour.
     */
    void showPeUpdate() {
        hideStatusViews();
        noPeLayout.setVisibility(VISIBLE);
        parkingDetail.setVisibility(VISIBLE);
        parkingDetail.setText(R.string.pe_power_update);
        parkingDetail.setTextColor(getResources().getColor(R.color.okpower_public_light_content_color));
    }

    /**
     * The result is inserted into the weak-GPS format string, and the address lines are reset to
     * prompts the same way as for an invalid address.
     */
    void showWeakGps(String result) {
        hideStatusViews();
        weakGpsTip.setText(getContext().getResources().getString(R.string.ok_power_weak_gps, result));
        weakGpsTip.setVisibility(VISIBLE);
        parkingDetail.setText(R.string.ok_power_please_input_detail_car_address);
        parkingPoi.setText(R.string.ok_power_please_input_car_address);
        parkingDetail.setVisibility(View.GONE);
    }

    /**
     * The remark is always set; the tips line is shown only when bCityTipsStr is non-empty and is
     * hidden otherwise.
     */
    void showBCity(String bCityRemarkStr, String bCityTipsStr) {
        hideStatusViews();
        bCityLayout.setVisibility(VISIBLE);
        bCityRemark.setText(bCityRemarkStr);
        if (TextUtils.isEmpty(bCityTipsStr)) {
            bCityTips.setVisibility(GONE);
            return;
        }
        bCityTips.setVisibility(VISIBLE);
        bCityTips.setText(bCityTipsStr);
    }

    /**
     * An empty remark falls back to the default text. The resultCode is stored for
     * getCanNotCallResulrCode, and OkPowerSoRequestHelper.canLook decides whether the look tip is
     * shown.
     */
    void showCanNotCall(String canNotCallRemarkStr, String resultCode) {
        hideStatusViews();
        String canNotCallRemarkTips = canNotCallRemarkStr;
        if (TextUtils.isEmpty(canNotCallRemarkTips)) {
            canNotCallRemarkTips = getResources().getString(R.string.you_can_not_call);
        }
        canNotCallLayout.setVisibility(VISIBLE);
        canNotCallRemark.setText(canNotCallRemarkTips);
        canNotCallResultCode = resultCode;

        if (OkPowerSoRequestHelper.canLook(resultCode)) {
            canNotCallTips.setVisibility(VISIBLE);
            canNotCallTips.setText(R.string.ok_power_look);
        } else {
            canNotCallTips.setVisibility(GONE);
        }
    }

    /**
     * Swaps the tell-staff prompt for the parking tip only when points are positive and the detail
     * line shows exactly that prompt, so other detail text is left alone. For example, 0 points
     * changes nothing.
     */
    void setUploadPicCredits(int points) {
        String value = ResUtil.getString(getContext(), R.string.tell_staff_location);
        if (points > 0 && value.equals(parkingDetail.getText().toString())) {
            parkingDetail.setText(R.string.parking_tip);
            parkingDetail.setTextColor(getResources().getColor(R.color.okpower_public_light_content_color));
        }
    }

    /**
     * Joins the two parts as "poi-address". For example, poiName "Mall" with an empty address
     * gives "Mall- ", and both empty give " ".
     */
    void setParkingAddress(CharSequence poiName, CharSequence address) {
        String value = "";
        if (!TextUtils.isEmpty(poiName)) {
            value = poiName + "-";
        }
        if (TextUtils.isEmpty(address)) {
            address = " ";
        }
        parkingPoi.setTextColor(ResUtil.getColor(getContext(), R.color.public_content_color));
        parkingPoi.setText(value + address);
    }

    /**
     * A non-empty address is shown as it is. An empty one shows the tell-staff prompt unless the
     * line already shows the parking tip set by setUploadPicCredits, so that tip survives a later
     * empty update.
     */
    void setParkingDetail(CharSequence address) {
        parkingDetail.setVisibility(View.VISIBLE);
        parkingDetail.setTextColor(getResources().getColor(R.color.okpower_public_light_content_color));
        String tips = ResUtil.getString(getContext(), R.string.parking_tip);
        if (!TextUtils.isEmpty(address)) {
            parkingDetail.setText(address);
        } else if (TextUtils.isEmpty(address) && !tips.equals(parkingDetail.getText().toString())) {
            parkingDetail.setText(R.string.tell_staff_location);
        }
    }

    void setPickTime(long value) {
        pickupTime.setText(SelectedTimeUtils.formatTime(value));
    }

    void setReturnTime(long value) {
        returnTime.setText(SelectedTimeUtils.formatTime(value));
    }

    /**
     * Compares the "MM-dd" of both times with today. If both fall on today, both labels are
     * hidden. Otherwise both are shown, each coloured by whether it is today. For example, a
     * pickup today and a return tomorrow shows both, with the pickup in the equal-now colour. Each
     * long is boxed to a Long, which DateFormat.format(Object) reads as milliseconds. Any
     * exception is printed, and the labels stay as they were.
     */
    void updateDateLabels(long pickupTimeMillis, long returnTimeMillis) {
        try {
            String pickupDateText = dateFormat.format(pickupTimeMillis);
            String returnDateText = dateFormat.format(returnTimeMillis);
            long nowMillis = System.currentTimeMillis();
            String nowDate = dateFormat.format(nowMillis);
            if (TextUtils.isEmpty(nowDate)) {
                pickupDate.setVisibility(View.GONE);
                returnDate.setVisibility(View.GONE);
                return;
            }
            if (nowDate.equals(pickupDateText) && nowDate.equals(returnDateText)) {
                pickupDate.setVisibility(View.GONE);
                returnDate.setVisibility(View.GONE);
            } else {
                pickupDate.setVisibility(View.VISIBLE);
                returnDate.setVisibility(View.VISIBLE);
                pickupDate.setTextColor(nowDate.equals(pickupDateText) ?
                        getResources().getColor(R.color.ok_power_date_equal_now_text_color) :
                        getResources().getColor(R.color.ok_power_date_not_equal_now_text_color));
                pickupDate.setText(SelectedTimeUtils.formatDate(getContext(), pickupTimeMillis));
                returnDate.setTextColor(nowDate.equals(returnDateText) ?
                        getResources().getColor(R.color.ok_power_date_equal_now_text_color) :
                        getResources().getColor(R.color.ok_power_date_not_equal_now_text_color));
                returnDate.setText(SelectedTimeUtils.formatDate(getContext(), returnTimeMillis));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setCreditVisible(boolean visible) {
        creditText.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    /**
     * Non-positive points hide the credit text. A positive count is formatted into the string, and
     * the characters from index 1 through the number's length are coloured; for example, 20
     * colours indices 1 to 3. The format string must therefore place the number right after one
     * leading character.
     */
    void setPointReward(int RewardPoint) {
        if (RewardPoint > 0) {
            SpannableString ss = new SpannableString(getResources()
                    .getString(R.string.pe_okpower_credit_present_format, String.valueOf(RewardPoint)));
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#EEB342")),
                    1, 1 + String.valueOf(RewardPoint).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            creditText.setText(ss);
            setCreditVisible(true);
        } else {
            setCreditVisible(false);
        }
    }

    /**
     * throttleFirst passes the first tap and drops further taps for the next 2 seconds.
     */
    public Observable<Object> noPeSearchClicks() {
        return RxView.clicks(noPeSearch)
                .throttleFirst(2, TimeUnit.SECONDS);
    }

    public Observable<Object> noPeProtocolClicks() {
        return RxView.clicks(noPeFindProtocol).throttleFirst(2, TimeUnit.SECONDS);
    }

    /**
     * Emits the parking line text as it is at tap time.
     */
    public Observable<String> parkingSelectClicks() {
        return RxView.clicks(parkingSelectLayout).map(new Function<Object, String>() {
            @Override
            public String apply(Object o) throws Exception {
                return parkingPoi.getText().toString();
            }
        });
    }

    /**
     * The same throttling as the no-PE streams, but with a 1-second window.
     */
    public Observable<Object> canNotCallClicks() {
        return RxView.clicks(canNotCallLayout)
                .throttleFirst(1, TimeUnit.SECONDS);
    }

    /**
     * True only while the weak-GPS panel is the one shown, because every show method hides it
     * first.
     */
    boolean isWeakGpsVisible() {
        return weakGpsTip.getVisibility() == View.VISIBLE;
    }

    String getCanNotCallResulrCode() {
        return canNotCallResultCode;
    }

    public void setCanNotCallResultCode(String canNotCallResultCode) {
        this.canNotCallResultCode = canNotCallResultCode;
    }

    public String getInstructionCode() {
        return instructionCode;
    }

    int getOrderMode() {
        return orderMode;
    }

    /**
     * Only 1 is accepted: it is stored and the time selector is shown. Any other value leaves both
     * the mode and the visibility unchanged.
     */
    void setOrderMode(int orderMode) {
        switch (orderMode) {
            case 1:
                this.orderMode = orderMode;
                timeSelectLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    String getSelectTime() {
        return timeText.getText().toString();
    }

    void setSelectTime(CharSequence value) {
        timeText.setText(value);
    }


    /**
     * Every view field stays null until this runs. creditText is searched inside the service panel
     * only, and the two no-PE links render markup from their string resources through
     * Html.fromHtml.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        timeSelectLayout = (LinearLayout) findViewById(R.id.time_select);
        timeText = (TextView) findViewById(R.id.time);
        parkingSelectLayout = (LinearLayout) findViewById(R.id.parking_select);
        parkingPoi = (TextView) findViewById(R.id.parking_poi);
        parkingDetail = (TextView) findViewById(R.id.parking_detail);
        serviceAddressTimeLayout = (ViewGroup) findViewById(R.id.service_address_time_layout);
        creditText = (TextView) serviceAddressTimeLayout.findViewById(R.id.credit);
        pickupTime = (TextView) findViewById(R.id.pickup_time);
        returnTime = (TextView) findViewById(R.id.return_time);
        pickupDate = (TextView) findViewById(R.id.pickup_date);
        returnDate = (TextView) findViewById(R.id.return_date);
        noServiceLayout = (LinearLayout) findViewById(R.id.ll_no_service_status);
        noServiceTip = (TextView) findViewById(R.id.no_service_tip);
        subscribeServiceButton = (TextView) findViewById(R.id.subscribe_service_btn);
        noPeSearch = (TextView) findViewById(R.id.no_pe_search);
        noPeFindProtocol = (TextView) findViewById(R.id.no_pe_find_protocol);
        noPeSearch.setText(Html.fromHtml(getResources().getString(R.string.ok_power_click_to_find_charge)));
        noPeFindProtocol.setText(Html.fromHtml(getResources().getString(R.string.ok_power_click_to_find_protocol)));
        noPeLayout = (ViewGroup) findViewById(R.id.no_pe_layout);
        weakGpsTip = (TextView) findViewById(R.id.tv_weak_gps_tip);
        bCityLayout = (LinearLayout) findViewById(R.id.ll_is_b_city);
        bCityRemark = (TextView) findViewById(R.id.tv_b_city_remark);
        bCityTips = (TextView) findViewById(R.id.tv_b_city_tips);
        canNotCallLayout = (LinearLayout) findViewById(R.id.ll_can_not_call);
        canNotCallRemark = (TextView) findViewById(R.id.tv_can_not_call_remark);
        canNotCallTips = (TextView) findViewById(R.id.tv_can_not_call_tips);
    }
}
