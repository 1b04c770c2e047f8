/*
 * Order-detail row for a delivery sign entry. initView inflates the layout and caches the
 * clickable row and its name text. updateData then copies the name, visibility and click listener
 * from the SignEntryModel held in the detail state.
 */
package com.nio.vomorderuisdk.feature.order.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nio.vomorderuisdk.feature.order.details.model.SignEntryModel;
import com.nio.vomorderuisdk.feature.order.details.state.IDetailState;
import com.niohouse.orderuisdk.R;
import com.niohouse.orderuisdk.R;

public class SignEntryView extends AbsOrderDetailView {
    private RelativeLayout rl_delivery_click;
    private TextView tv_name;

    public SignEntryView(Context context) {
        super(context);
    }

    public SignEntryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // com.nio.vomorderuisdk.feature.order.details.view.AbsOrderDetailView
    protected void initView() {
        this.view = LayoutInflater.from(this.context).inflate(R.layout.widget_order_car_delivery_note, this);
        this.rl_delivery_click = (RelativeLayout) findViewById(R.id.rl_delivery_click);
        // updateData uses these fields without a null check, so initView must have run before it.
        this.tv_name = (TextView) findViewById(R.id.tv_name);
    }

    public void updateData(IDetailState iDetailState) {
        // A null state or null model leaves visibility, text and listener as the previous call set
        // them.
        if (iDetailState != null) {
            SignEntryModel signEntryModel = iDetailState.getSignEntryModel();
            if (signEntryModel != null) {
                // The name and listener are updated even when the row is hidden.
                setVisibility(signEntryModel.isDisplayView() ? VISIBLE : GONE);
                this.tv_name.setText(signEntryModel.getName());
                this.rl_delivery_click.setOnClickListener(signEntryModel.getItemOnClick());
            }
        }
    }
}
