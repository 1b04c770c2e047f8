package cn.com.evsano.okpower.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** One photo of a car problem (its name stands for the picture); the tag carries the photo to the listener. */
class CarQuestionItemIconHolder extends RecyclerView.ViewHolder {
    CarQuestionItemIconHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        itemView.setOnClickListener(listener);
    }

    void bindData(List<String> icons, int position) {
        String icon = icons.get(position);
        itemView.setTag(icon);
        ((TextView) itemView).setText(String.valueOf(position + 1));
    }
}
