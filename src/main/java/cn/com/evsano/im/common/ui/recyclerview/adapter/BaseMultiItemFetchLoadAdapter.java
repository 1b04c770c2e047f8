package cn.com.evsano.im.common.ui.recyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.im.presentation.model.UIMessage;
import cn.com.evsano.im.session.viewholder.BaseMessageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A message list whose rows are shown by message holders: each view type gets its holder (one per row), which
 * makes the row's view and binds each message to it.
 */
public abstract class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context mContext;
    private final List<UIMessage> mData = new ArrayList<>();

    protected BaseMultiItemFetchLoadAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public List<UIMessage> getData() {
        return mData;
    }

    public void setNewData(List<UIMessage> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void remove(UIMessage message) {
        int position = mData.indexOf(message);
        if (position >= 0) {
            mData.remove(position);
            notifyItemRemoved(position);
        }
    }

    /** The sender's name shown above a message, or null for none. */
    public String senderName(UIMessage message) {
        return null;
    }

    /** The view type of a message. */
    protected abstract int getViewType(UIMessage message);

    /** A new holder for rows of a view type. */
    protected abstract BaseMessageHolder createHolder(int viewType);

    @Override
    public int getItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseMessageHolder holder = createHolder(viewType);
        View view = holder.createView(parent);
        BaseViewHolder viewHolder = new BaseViewHolder(view);
        view.setTag(holder);
        holder.attach(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ((BaseMessageHolder) holder.itemView.getTag()).convert(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
