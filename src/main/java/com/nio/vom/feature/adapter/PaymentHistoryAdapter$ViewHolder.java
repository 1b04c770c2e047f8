/*
 * Holds the four text views of one payment history row: title, status, time and price.
 */
package com.nio.vom.feature.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nio.vom.R;

public class PaymentHistoryAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public TextView priceView;
    public TextView statusView;
    public TextView timeView;
    public TextView titleView;

    /**
     * Looks each view up once by id, when the holder is created, so binding a row later needs no
     * further findViewById calls.
     */
    public PaymentHistoryAdapter$ViewHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
        this.statusView = (TextView) itemView.findViewById(R.id.tv_statue);
        this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
        this.priceView = (TextView) itemView.findViewById(R.id.tv_price);
    }
}
