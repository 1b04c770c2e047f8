/*
 * Tip view showing a rated output power line and a charger count line. inflate2 creates it from
 * its layout, onFinishInflate finds both text views, and setRatingPower fills them and returns the
 * view for chaining.
 */
package cn.com.evsano.chargingpile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.evsano.chargingpile.data.model.ChargingLinkContentModel;
import cn.com.evsano.map.R;

public class ChargingPilePowerDescTipView extends LinearLayout {

    private TextView powerRatingDescView;

    private TextView pileNumberView;

    public ChargingPilePowerDescTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChargingPilePowerDescTipView(Context context) {
        super(context);
    }

    public ChargingPilePowerDescTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static ChargingPilePowerDescTipView inflate2(Context context) {
        // Inflated without a parent, so the cast holds only if the layout's root element is this
        // class; otherwise it throws ClassCastException.
        View view = LayoutInflater.from(context).inflate(R.layout.charging_pile_power_tip_view, null);
        return (ChargingPilePowerDescTipView) view;
    }

    public ChargingPilePowerDescTipView setRatingPower(ChargingLinkContentModel.RatingPower ratingPower) {
        // Each line is the description, one space, then the value, so description "Power" and
        // value "60" give "Power 60"; this needs onFinishInflate to have run first.
        powerRatingDescView.setText(ratingPower.output_power_desc + " " + ratingPower.output_power);
        pileNumberView.setText(ratingPower.charger_total_number_desc + " " + ratingPower.charger_total_number);
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pileNumberView = findViewById(R.id.pile_number);
        powerRatingDescView = findViewById(R.id.power_rating_desc);
    }
}
