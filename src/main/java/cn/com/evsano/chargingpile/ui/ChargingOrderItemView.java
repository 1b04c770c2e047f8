/*
 * Fills one order-history row with text for either a charging order or a power swap order. The
 * four child text views are looked up once in onFinishInflate, so the view must come from an
 * inflated layout before bindChargingOrder or bindPowerSwapOrderDetail is called. Both bind
 * methods write into the same four views, and the three date formatters are static and shared by
 * every row.
 */
package cn.com.evsano.chargingpile.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import cn.com.evsano.base.utils.ResUtils;
import cn.com.evsano.chargingpile.data.model.ChargingOrder;
import cn.com.evsano.chargingpile.data.model.PowerSwapOrderDetail;
import cn.com.evsano.map.R;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

public class ChargingOrderItemView extends RelativeLayout {

  /**
   * Shared by all instances; dates render as year, month and day separated by dots, while the
   * other two formatters give hour and minute only.
   */
  private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
  private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
  private static final SimpleDateFormat endTimeFormat = new SimpleDateFormat("HH:mm");

  /**
   * These must stay compile-time constants, because the switch in bindChargingOrder uses them as
   * case labels.
   */
  private final String PAY_STATUS_PAID = "paid";
  private final String PAY_STATUS_UNPAID = "unpaid";

  private TextView timeView;
  private TextView serviceTypeView;
  private TextView payStatusView;
  private TextView feeDescView;

  public ChargingOrderItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  public void bindChargingOrder(ChargingOrder chargingOrder) {
    // Charging order times are multiplied by 1000, so they are read as seconds; a create time of
    // 90 becomes 90000 ms before formatting.
    String date = dateFormat.format(chargingOrder.getCreateTime() * 1000L);
    // The start text is the date, two spaces, then hour and minute; only the hour and minute of
    // the end time is shown.
    String time = date + "  " + timeFormat.format(chargingOrder.getCreateTime() * 1000L);
    String endTime = endTimeFormat.format(chargingOrder.getEndTime() * 1000L);
    timeView.setText(ResUtils.getString(
            R.string.charging_order_time, time, endTime));

    // Without an operator name only the group name is shown; otherwise both names go through the
    // service type format string.
    if (chargingOrder.mOperatorName == null || chargingOrder.mOperatorName.isEmpty()) {
      serviceTypeView.setText(chargingOrder.mGroupName);
    } else {
      serviceTypeView.setText(ResUtils.getString(
              R.string.charging_order_service_type, chargingOrder.mOperatorName, chargingOrder.mGroupName));
    }

    /*
     仅当支付状态与支付状态描述都不为空时更新支付状态;
     未知的支付状态则隐藏
     */
    if (!TextUtils.isEmpty(chargingOrder.mPayStatusDesc) && !TextUtils.isEmpty(chargingOrder.mPayStatus)) {
      // -1 marks that neither known status matched, which the check below turns into a hidden
      // badge.
      @ColorRes int payStatusColor = -1;
      switch (chargingOrder.mPayStatus) {
        case PAY_STATUS_UNPAID:
          payStatusColor = R.color.order_pay_state_un_paid;
          break;
        case PAY_STATUS_PAID:
          payStatusColor = R.color.order_pay_state_paid;
          break;
        default:
      }

      // Any status other than paid or unpaid hides the badge. When either the status or its
      // description is empty, this whole block is skipped and the badge keeps the visibility, text
      // and color it had before.
      if (payStatusColor == -1) {
        payStatusView.setVisibility(GONE);
      } else {
        payStatusView.setVisibility(VISIBLE);
        payStatusView.setText(chargingOrder.mPayStatusDesc);
        payStatusView.setTextColor(ResUtils.getColor(payStatusColor));
      }
    }

    // The fee line starts with consumed power and actual price formatted by the resource string. A
    // non-empty fee description is appended in parentheses, so a description "X" adds "(X)".
    StringBuffer feeBuf = new StringBuffer(
            ResUtils.getString(R.string.charging_order_fee_desc,
                    chargingOrder.getConsumePower(), chargingOrder.mActualPrice));

    if (!TextUtils.isEmpty(chargingOrder.getFeeDesc())) {
      feeBuf.append("(" + chargingOrder.getFeeDesc() + ")");
    }

    feeDescView.setText(feeBuf.toString());
  }

  /**
   * Power swap times come from the model already in milliseconds. A create or finish time of zero
   * or less shows fixed unknown-time text instead of a formatted time.
   */
  public void bindPowerSwapOrderDetail(PowerSwapOrderDetail powerSwapOrderDetail) {
    String startTime;
    if (powerSwapOrderDetail.getCreateTime() > 0) {
      String date = dateFormat.format(powerSwapOrderDetail.getConvertCreateTime(TimeUnit.MILLISECONDS));
      startTime = date + "  " + timeFormat.format(powerSwapOrderDetail.getConvertCreateTime(TimeUnit.MILLISECONDS));

    } else {
      startTime = "开始时间未知";
    }

    String endTime;
    if (powerSwapOrderDetail.getFinishTime() > 0) {
      endTime = endTimeFormat.format(powerSwapOrderDetail.getEndTime(TimeUnit.MILLISECONDS));
    } else {
      endTime = "结束时间未知";
    }
    timeView.setText(ResUtils.getString(
            R.string.charging_order_time, startTime, endTime));

    // The operator name and swap name always use the combined format, unlike the charging branch,
    // which drops an empty operator name.
    serviceTypeView.setText(ResUtils.getString(
            R.string.charging_order_service_type, powerSwapOrderDetail.getOperatorName(), powerSwapOrderDetail.getSwapName()));
    // Only two states exist here: isPaid picks the paid color and text, and anything else picks
    // the unpaid ones.
    int payStatusColor;
    if (powerSwapOrderDetail.isPaid()) {
      payStatusColor = R.color.order_pay_state_paid;
      payStatusView.setText("已支付");
    } else {
      payStatusColor = R.color.order_pay_state_un_paid;
      payStatusView.setText("待支付");
    }

    payStatusView.setTextColor(ResUtils.getColor(payStatusColor));

    // An empty pay type description passes an empty string, so the format string still gets both
    // arguments; a non-empty one is wrapped in parentheses.
    if (TextUtils.isEmpty(powerSwapOrderDetail.getPaytypedesc())) {
      feeDescView.setText(ResUtils.getString(
              R.string.power_swap_order_fee_desc, powerSwapOrderDetail.getActualPrice(), ""));
    } else {
      feeDescView.setText(ResUtils.getString(
              R.string.power_swap_order_fee_desc, powerSwapOrderDetail.getActualPrice(), "(" + powerSwapOrderDetail.getPaytypedesc() + ")"));
    }
  }

  /**
   * Binds the child views after XML inflation; until then the fields are null and either bind
   * method would throw.
   */
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    timeView = findViewById(R.id.charging_order_time);
    serviceTypeView = findViewById(R.id.charging_name);
    payStatusView = findViewById(R.id.charging_pay_status);
    feeDescView = findViewById(R.id.charging_consume_description);
  }
}
