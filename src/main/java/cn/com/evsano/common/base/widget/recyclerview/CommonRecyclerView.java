package cn.com.evsano.common.base.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A list that asks its listener for more rows when it is scrolled to its end, while more may be loaded. */
public class CommonRecyclerView extends RecyclerView {
    private OnLoadingMoreListener loadingListener;
    private AbstractLoadMoreFooter footer;
    private boolean validLoadMore;

    public CommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    /** Once per page: the flag stays down until the next page's result says whether more follow. */
    void loadMore() {
        if (validLoadMore && loadingListener != null) {
            validLoadMore = false;
            loadingListener.onLoadingMore();
        }
    }

    public void setOnLoadingListener(OnLoadingMoreListener listener) {
        loadingListener = listener;
    }

    public void setLoadMoreFooter(AbstractLoadMoreFooter footer) {
        this.footer = footer;
    }

    public AbstractLoadMoreFooter getLoadMoreFooter() {
        return footer;
    }

    public void isValidLoadMore(boolean valid) {
        validLoadMore = valid;
    }

    /** The same flag, as a property: whether more rows may be loaded. */
    public void setLoadMoreEnabled(boolean enabled) {
        validLoadMore = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return validLoadMore;
    }

    /** Implemented as onLoadingMore or under its other name onLoadMore. */
    public interface OnLoadingMoreListener {
        default void onLoadingMore() {
            onLoadMore();
        }

        default void onLoadMore() {
        }
    }

    /** The row under the list that tells that more rows load. */
    public abstract static class AbstractLoadMoreFooter {
        public abstract View getView();

        public static class DefaultLoadMoreFooter extends AbstractLoadMoreFooter {
            private final TextView view;

            public DefaultLoadMoreFooter(Context context) {
                view = new TextView(context);
                view.setText("加载中…");
            }

            @Override
            public View getView() {
                return view;
            }
        }
    }
}
