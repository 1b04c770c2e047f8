/*
 * Shows one StickerCategory as a selectable grid and tracks up to nine picks in the order they
 * were made. mSelectItem holds picked positions slot by slot, packed at the front with -1 marking
 * an empty slot. mItemMap maps each picked position to its slot so binding can number it.
 * getSelected turns the filled slots into sticker ids.
 */
package cn.com.evsano.im.session.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.im.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class StickerEditerAdapter extends RecyclerView.Adapter<StickerViewHolder> {

    private StickerCategory category;

    Map<Integer, Integer> mItemMap;

    private int[] mSelectItem;
    private final int MAX_SELECTED_NUM = 9;

    AdapterView.OnItemClickListener mItemClickListener;
    private Context context;

    public StickerEditerAdapter(Context context, StickerCategory category, AdapterView.OnItemClickListener mItemClickListener) {
        this.context = context;
        this.category = category;
        this.mItemClickListener = mItemClickListener;
        mItemMap = new HashMap<>();

        mSelectItem = new int[MAX_SELECTED_NUM];
        Arrays.fill(mSelectItem, -1);
    }

    /**
     * Puts the position in the first empty slot and returns that slot's index, or -1 when all nine
     * slots are taken; mItemMap is not updated here.
     */
    int check(int position) {
        for (int i = 0; i < mSelectItem.length; i++) {
            if (mSelectItem[i] < 0) {
                mSelectItem[i] = position;
                return i;
            }
        }
        return -1;
    }

    /**
     * The argument is used as a slot index, and later slots shift left up to the first empty one:
     * slots 5,8,2,-1 with unCheck(0) become 8,2,-1, with mItemMap mapping 8 to 0 and 2 to 1, while
     * the removed position's entry is left in the map.
     */
    void unCheck(int position) {
        for (int i = position; i < mSelectItem.length && mSelectItem[i] >= 0; i++) {
            if (i == mSelectItem.length - 1) {
                mSelectItem[i] = -1;
            } else {
                mSelectItem[i] = mSelectItem[i + 1];
                if (mSelectItem[i] >= 0) {
                    mItemMap.put(mSelectItem[i], i);
                }
            }
        }
    }

    public void clearSelected() {
        mItemMap.clear();
        mSelectItem = new int[MAX_SELECTED_NUM];
        Arrays.fill(mSelectItem, -1);
    }

    public int getCount() {
        // The count comes from the loaded item map while positions index the id list, so the two
        // must stay in step for getItem and binding to find stickers.
        return category.getStickerNum();
    }

    public Object getItem(int position) {
        return category.getSticker(category.getStickerIds().get(position));
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<String> getSelected() {
        List<String> selected = new LinkedList<>();
        // Stops at the first empty slot, so the ids come out in pick order.
        for (int i = 0; i < mSelectItem.length && mSelectItem[i] >= 0; i++) {
            selected.add(category.getStickerIds().get(mSelectItem[i]));
        }
        return selected;
    }

    public int getSelectedCount() {
        return mItemMap.size();
    }

    @Override
    public void onBindViewHolder(StickerViewHolder viewHolder, int position) {
        viewHolder.position = position;
        // Positions at or past getStickerNum()+1 get no click handling and no index label.
        if (position >= category.getStickerNum() + 1) {
            viewHolder.itemView.setClickable(false);
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.tvCheckIndex.setVisibility(View.GONE);
            return;
        }

        // Click handling and the label are turned back on because a recycled holder may have had
        // them turned off.
        viewHolder.itemView.setClickable(true);
        viewHolder.itemView.setOnClickListener(viewHolder);
        viewHolder.tvCheckIndex.setVisibility(View.VISIBLE);

        if (mItemMap.containsKey(viewHolder.position)) {
            viewHolder.ivCheckBg.setImageResource(R.drawable.sticker_manager_item_select_bg);
            int index = mItemMap.get(viewHolder.position);
            // Slots are zero-based, so the first pick shows "1".
            viewHolder.tvCheckIndex.setText(String.valueOf(index + 1));
        } else {
            viewHolder.ivCheckBg.setImageResource(R.drawable.sticker_manager_item_normal_bg);
            viewHolder.tvCheckIndex.setText("");
        }

        StickerItem sticker = category.getSticker(category.getStickerIds().get(position));
        if (sticker != null) {
            Glide.with(context).load(sticker.mThumbnailPic)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.imageView);
        } else {
            // Clearing the drawable keeps a recycled holder from showing the previous sticker.
            viewHolder.imageView.setImageDrawable(null);
        }
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerViewHolder(this, View.inflate(context, R.layout.sticker_manager_picker_view, null));
    }

    public void setData(StickerCategory category) {
        // Selection state is kept, so positions picked in the old category still apply to the new
        // one unless clearSelected is called.
        this.category = category;
        notifyDataSetChanged();
    }
}
