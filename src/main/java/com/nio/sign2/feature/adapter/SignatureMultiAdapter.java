package com.nio.sign2.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nio.sign2.R;
import com.nio.sign2.domain.bean.CenterStackStyleConfig;

import java.util.List;

/** Style cards of one place (style code); a tap selects a card, a tap on the selected one clears the choice. */
public class SignatureMultiAdapter extends RecyclerView.Adapter<SignatureMultiAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<CenterStackStyleConfig> configs;
    private OnItemClickListener listener;
    private int styleCode;

    public SignatureMultiAdapter(Context context, List<CenterStackStyleConfig> configs) {
        this.context = context;
        this.configs = configs;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setStyleCode(int styleCode) {
        this.styleCode = styleCode;
    }

    public int getStyleCode() {
        return styleCode;
    }

    public boolean hasSelection() {
        for (CenterStackStyleConfig config : configs) {
            if (config.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.signature_style_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CenterStackStyleConfig config = configs.get(position);
        holder.name.setText(config.getName());
        holder.itemView.setSelected(config.isSelected());
        Glide.with(context).load(config.getImgUrl()).into(holder.image);
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    private void select(int position) {
        boolean wasSelected = configs.get(position).isSelected();
        for (CenterStackStyleConfig config : configs) {
            config.setSelected(false);
        }
        configs.get(position).setSelected(!wasSelected);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return configs.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.signature_card_image);
            name = itemView.findViewById(R.id.signature_card_name);
        }
    }
}
