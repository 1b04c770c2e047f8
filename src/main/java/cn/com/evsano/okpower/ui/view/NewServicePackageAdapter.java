package cn.com.evsano.okpower.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.okpower.data.model.OkPowerSelectedPacketBean;

import java.util.List;

/** The rows of {@link NewServicePackageView}: a box per package; a tap anywhere on the row toggles it. */
public class NewServicePackageAdapter extends RecyclerView.Adapter<NewServicePackageAdapter.ViewHolder> {
    private final List<OkPowerSelectedPacketBean> packets;
    private final NewServicePackageView.OnCheckedChangeListener listener;

    NewServicePackageAdapter(List<OkPowerSelectedPacketBean> packets, NewServicePackageView.OnCheckedChangeListener listener) {
        this.packets = packets;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(packets.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return packets.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox box;

        ViewHolder(LinearLayout row) {
            super(row);
            box = new CheckBox(row.getContext());
            box.setClickable(false);
            row.addView(box);
            row.setTag(box);
            row.setOnClickListener(NewServicePackageAdapter$ViewHolder$$Lambda$1.INSTANCE);
        }

        void bind(OkPowerSelectedPacketBean packet, NewServicePackageView.OnCheckedChangeListener listener) {
            box.setOnCheckedChangeListener(null);
            box.setText(packet.getServicePack() != null ? packet.getServicePack().getVersionName()
                    : packet.getSingleService() != null ? packet.getSingleService().getName() : "");
            box.setChecked(packet.isSelected());
            box.setOnCheckedChangeListener((button, isChecked) -> {
                packet.setSelected(isChecked);
                listener.onPackageCheckedChanged(packet, isChecked);
            });
        }

        static void onPackageClick(View row) {
            ((CompoundButton) row.getTag()).toggle();
        }
    }
}
