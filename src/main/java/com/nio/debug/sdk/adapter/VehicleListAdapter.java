package com.nio.debug.sdk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nio.debug.sdk.R;

import java.util.ArrayList;
import java.util.List;

import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListItem;

/** The user's cars to choose from, the chosen one marked; a tap reports the car. */
public class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.Holder> {
    private final List<VehicleListItem> vehicles = new ArrayList<>();
    private VehicleListItem selected;
    private OnItemClickListener listener;

    public void setData(List<VehicleListItem> list, VehicleListItem item) {
        vehicles.clear();
        vehicles.addAll(list);
        selected = item;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.debug_item_vehicle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        VehicleListItem item = vehicles.get(position);
        holder.nameView.setText(item.getName());
        holder.nameView.setSelected(selected != null && selected.getVin() != null && selected.getVin().equals(item.getVin()));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
    }

    /** A chosen car. */
    public interface OnItemClickListener {
        void onItemClick(int position, VehicleListItem item);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView nameView;

        Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_vehicle_name);
        }
    }
}
