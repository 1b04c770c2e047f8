package cn.com.evsano.im.session.emoji;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.im.R;

/**
 * One sticker of the editor's grid: a tap picks it (next free slot, up to 9) or drops it (later picks move up one).
 */
class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final StickerEditerAdapter adapter;
    int position;
    final ImageView imageView;
    final ImageView ivCheckBg;
    final TextView tvCheckIndex;

    StickerViewHolder(StickerEditerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = itemView.findViewById(R.id.sticker_image);
        ivCheckBg = itemView.findViewById(R.id.sticker_check_bg);
        tvCheckIndex = itemView.findViewById(R.id.sticker_check_index);
    }

    @Override
    public void onClick(View v) {
        Integer slot = adapter.mItemMap.remove(position);
        if (slot != null) {
            adapter.unCheck(slot);
        } else {
            int free = adapter.check(position);
            if (free < 0) {
                return;
            }
            adapter.mItemMap.put(position, free);
        }
        adapter.notifyDataSetChanged();
        if (adapter.mItemClickListener != null) {
            adapter.mItemClickListener.onItemClick(null, v, position, position);
        }
    }
}
