/*
 * Caches the child views of one evaluation row so that binding code can reach them without
 * repeated lookups; the tag list is a nested RecyclerView that needs its own adapter.
 */
package com.nio.so.maintenance.feature.service.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nio.so.commonlib.view.evaluate.NioRatingBar;
import com.nio.so.maintenance.R;

class EvaluationViewHolder extends RecyclerView.ViewHolder {

    TextView bottomLine;
    TextView time;
    TextView date;
    TextView title;
    NioRatingBar ratingBar;
    TextView star;
    TextView desc;

    RecyclerView tagList;


    EvaluationViewHolder(View itemView) {
        super(itemView);

        bottomLine = itemView.findViewById(R.id.tv_item_evaluation_bottom_line);

        time = itemView.findViewById(R.id.tv_item_evaluation_time);
        date = itemView.findViewById(R.id.tv_item_evaluation_date);
        title = itemView.findViewById(R.id.tv_item_evaluation_title);

        ratingBar = itemView.findViewById(R.id.rtb_item_evaluation_star);
        star = itemView.findViewById(R.id.tv_item_evaluation_star);
        desc = itemView.findViewById(R.id.tv_item_evaluation_des);

        // Clicks are turned off so that the rating bar shows the score rather than accepting
        // input.
        ratingBar.setClickable(false);

        tagList = itemView.findViewById(R.id.rv_item_evaluation_tag);
    }
}
