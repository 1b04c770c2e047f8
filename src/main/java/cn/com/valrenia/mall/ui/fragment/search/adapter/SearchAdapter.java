package cn.com.valrenia.mall.ui.fragment.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valrenia.mall.R;
import cn.com.valrenia.mall.model.GoodsBean;

import com.nio.fd.uikit.recycleview.holder.ViewHolder;
import com.nio.fd.uikit.recycleview.interfaces.ItemClickListener;

import java.util.List;

/** The goods of a search, name and price, a tap reported to the listener. */
public class SearchAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    private final List<GoodsBean> goods;
    private ItemClickListener<GoodsBean> listener;

    public SearchAdapter(Context context, List<GoodsBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    public void setItemOnClickListener(ItemClickListener<GoodsBean> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.mall_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsBean item = goods.get(position);
        ((TextView) holder.getView(R.id.goods_name)).setText(item.getGoodName());
        ((TextView) holder.getView(R.id.goods_price)).setText(item.getPrice());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder, item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }
}
