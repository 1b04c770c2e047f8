package cn.com.evsano.chargingpile.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.evsano.chargingpile.data.model.ChargingPileModel;
import cn.com.evsano.common.base.adapter.BaseRecyclerViewHolder;
import cn.com.evsano.map.R;

/** A charging resource on the planned route: a tap selects it, its navigation button navigates there. */
class RoutePlanningCardHolder extends BaseRecyclerViewHolder<ItemData<ChargingPileModel.Power>> {
    private final RoutePlanningCardItemClickListener listener;
    private ChargingPileModel.Power power;

    RoutePlanningCardHolder(Context context, int layoutId, RoutePlanningCardItemClickListener listener) {
        super(context, layoutId);
        this.listener = listener;
    }

    @Override
    public BaseRecyclerViewHolder<?> createCopy() {
        return new RoutePlanningCardHolder(mContext, layoutId, listener);
    }

    @Override
    public void initViews() {
        getItemView().setOnClickListener(v -> {
            if (power != null) listener.onPowerSelected(power);
        });
        getItemView().findViewById(R.id.route_card_navigate).setOnClickListener(v -> {
            if (power != null) listener.onPowerNavigate(power);
        });
    }

    @Override
    public void bindData(int position, ItemData<ChargingPileModel.Power> data, int viewType, ViewGroup group) {
        power = data.getData();
        ((TextView) getItemView().findViewById(R.id.route_card_name)).setText(power.getName());
    }
}
