package cn.com.evsano.okpower.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.okpower.data.model.OkOrders;

import java.util.ArrayList;
import java.util.List;

/** The rows of the order history; a tap opens the order's detail. */
class OkPowerHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final class Item {
        final String orderId;
        final String text;

        Item(String orderId, String text) {
            this.orderId = orderId;
            this.text = text;
        }
    }

    private final List<Item> items = new ArrayList<>();

    static Item fromSummary(OkOrders.OrderSummary summary) {
        return new Item(summary.getOrderId(), summary.getAddress() + "  " + summary.getOrderStatus());
    }

    void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    void addItem(Item item, boolean notify) {
        items.add(item);
        if (notify) {
            notifyItemInserted(items.size() - 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        return new Row(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(item.text);
        row.setOnClickListener(v -> OkPowerServiceDetailActivity.start(v.getContext(), item.orderId));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private static final class Row extends RecyclerView.ViewHolder {
        Row(TextView view) {
            super(view);
        }
    }
}
