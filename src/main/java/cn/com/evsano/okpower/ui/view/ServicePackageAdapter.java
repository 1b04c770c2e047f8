package cn.com.evsano.okpower.ui.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.data.model.ServicePackBean;

import java.util.ArrayList;
import java.util.List;

/** The service packages of the power-up, one of them checked at a time (rows are {@link ViewHolder}s). */
public class ServicePackageAdapter extends RecyclerView.Adapter<ViewHolder> {
    public interface OnCheckedListener {
        void onChecked(CompoundButton button, int position);
    }

    private final RecyclerView recyclerView;
    private final OnCheckedListener listener;
    private final List<ServicePackBean> packs = new ArrayList<>();
    private final List<Boolean> checked = new ArrayList<>();

    public ServicePackageAdapter(RecyclerView recyclerView, OnCheckedListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    public void setPacks(List<ServicePackBean> newPacks, int checkedIndex) {
        packs.clear();
        checked.clear();
        packs.addAll(newPacks);
        for (int i = 0; i < newPacks.size(); i++) {
            checked.add(i == checkedIndex);
        }
        notifyDataSetChanged();
    }

    public ServicePackBean getItem(int position) {
        return packs.get(position);
    }

    void setChecked(int position, boolean isChecked) {
        checked.set(position, isChecked);
    }

    public boolean isChecked(int position) {
        return checked.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ok_power_package_item, parent, false),
                recyclerView, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(packs.get(position), checked.get(position));
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }
}
