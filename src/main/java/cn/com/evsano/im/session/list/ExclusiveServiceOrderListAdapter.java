package cn.com.evsano.im.session.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.im.R;
import cn.com.evsano.im.api.model.ExclusiveServiceOrderList.Order;
import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The orders of the exclusive service panel: a tap on "send" asks the group about the order. */
public class ExclusiveServiceOrderListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /** The panel's side: a tap on an order (for the statistics) and "send". */
    public interface ExclusiveServiceOrderListAdapterCallback extends ExclusiveServiceListAdapterCallback {
        void send(Order order, int position);
    }

    private final List<Order> mOrders = new ArrayList<>();
    private final ExclusiveServiceOrderListAdapterCallback mCallback;

    public ExclusiveServiceOrderListAdapter(ExclusiveServiceOrderListAdapterCallback callback) {
        mCallback = callback;
    }

    public void setData(List<Order> orders) {
        mOrders.clear();
        if (orders != null) {
            mOrders.addAll(orders);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exclusive_service_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Order order = mOrders.get(position);
        ((TextView) holder.getView(R.id.tv_title_name)).setText(order.title);
        ((TextView) holder.getView(R.id.tv_title_address)).setText(order.status);
        holder.getView(R.id.order_send).setOnClickListener(v -> {
            Map<String, Object> event = new HashMap<>();
            event.put("order_no", order.orderNo);
            mCallback.clickEvent(event);
            mCallback.send(order, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mOrders.size();
    }
}
