/*
 * Wraps a RecyclerView adapter so fixed header views come before its rows and footer views come
 * after them. Positions fall into three ranges: the first getHeaderCount() for headers, then the
 * wrapped rows shifted by that count, then the last getFooterCount() for footers. Header and
 * footer rows get negative view types that encode their position, and onCreateViewHolder decodes
 * these back into a list index. An observer shifts every change notice from the inner adapter by
 * the header count. Grid and staggered layouts are made to give headers and footers the full
 * width.
 */
package com.nio.pe.oss.mypowerhome.library.view.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

class NioWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The header and footer lists are kept as passed, not copied, so their sizes at each call
     * decide the position ranges.
     */
    private List<View> headerViews;
    private List<View> footerViews;
    private RecyclerView.Adapter adapter;

    public NioWrapperAdapter(List<View> headers, List<View> footers, RecyclerView.Adapter adapter) {
        this.headerViews = headers;
        this.footerViews = footers;
        this.adapter = adapter;

        if (adapter != null) {
            // Forwards inner changes with the header offset added; with 2 headers, an insert at
            // inner position 0 is announced at wrapper position 2.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    int headerCount = getHeaderCount(); //offset because of headers
                    notifyItemMoved(fromPosition + headerCount, toPosition + headerCount);
                }
            });
        }
    }

    private boolean isHeaderPosition(int position) {
        return position >= 0 && position < getHeaderCount();
    }

    private int getHeaderCount() {
        return headerViews.size();
    }

    private boolean isFooterPosition(int position) {
        // Footers are the last getFooterCount() positions: with 2 headers, 5 rows and 1 footer the
        // total is 8, and only position 7 is a footer.
        return position < getItemCount() && position >= getItemCount() - getFooterCount();
    }

    private int getFooterCount() {
        return footerViews.size();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public int getItemCount() {
        int adapterCount = 0;
        if (adapter != null) { //adapter could be null
            adapterCount = adapter.getItemCount();
        }
        return adapterCount + (getHeaderCount() + getFooterCount());
    }

    @Override
    public long getItemId(int position) {
        if (adapter != null && position >= getHeaderCount()) {
            int adjPosition = position - getHeaderCount();
            int adapterCount = adapter.getItemCount();
            if (adjPosition < adapterCount) {
                return adapter.getItemId(adjPosition);
            }
        }
        // Headers, footers and any position past the inner rows report NO_ID.
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int position) {
        int numHeaders = getHeaderCount();
        if (adapter != null && position >= numHeaders) { //check adapter first
            int adjPosition = position - numHeaders;
            int adapterCount = adapter.getItemCount();
            if (adjPosition < adapterCount) {
                return adapter.getItemViewType(adjPosition);
            }
        }
        // Positions outside the inner rows map to -(position + 1), so position 0 gives -1 and
        // position 7 gives -8. The inner adapter's types must therefore be zero or more, or they
        // would be read as header or footer slots.
        return -(position + 1);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridManager.getSpanSizeLookup();
            // The manager is read once, at attach time, so the layout manager must be set before
            // this adapter. Headers and footers take every span; other rows defer to the earlier
            // lookup, or take one span.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderPosition(position) || isFooterPosition(position))
                            ? gridManager.getSpanCount()
                            : (spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //only pass position-offsetted to nested adapter if it's not header and not footer
        //as they aren't part of the wrapped adapter
        if (!(holder instanceof NioViewHolder)) {
            // Only inner holders reach this call, with their position shifted back by the header
            // count; header and footer holders carry fixed views and need no binding.
            adapter.onBindViewHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < 0) {
            // Inverts the encoding from getItemViewType: type -8 gives position 7, which with 8
            // items and 1 footer is footer index 7 - (8 - 1) = 0.
            int adjustPosition = Math.abs(viewType + 1);
            if (isHeaderPosition(adjustPosition)) {
                return new NioViewHolder(headerViews.get(adjustPosition));
            } else {
                int numFooters = getFooterCount();
                return new NioViewHolder(footerViews.get(adjustPosition - (getItemCount() - numFooters)));
            }
        } else {
            return adapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so headers and footers are marked full span when
        // their holder attaches.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams
                && (isHeaderPosition(holder.getLayoutPosition()) || isFooterPosition(holder.getLayoutPosition()))
        ) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) params;
            p.setFullSpan(true);
        }
    }

    class NioViewHolder extends RecyclerView.ViewHolder {
        NioViewHolder(View itemView) {
            super(itemView);
        }
    }
}
