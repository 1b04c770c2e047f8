package cn.com.evsano.okpower.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.okpower.data.model.TipDataBean;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;

/** The tips of a finished order; a tap chooses one. */
public class TipViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnTipSelectedListener {
        void onTipSelected(TipDataBean tip);
    }

    private final List<TipDataBean> tips;
    private final OnTipSelectedListener listener;
    private TipDataBean selected;

    public TipViewAdapter(List<TipDataBean> tips, OnTipSelectedListener listener) {
        this.tips = tips;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(16, 16, 16, 16);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TipDataBean tip = tips.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(tip.getTip());
        view.setSelected(tip == selected);
        RxView.clicks(view).subscribe(new TipViewAdapter$$Lambda$1(this, tip));
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    void onTipClick(TipDataBean tip, Object click) {
        selected = tip;
        notifyDataSetChanged();
        listener.onTipSelected(tip);
    }
}
