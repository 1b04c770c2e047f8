package cn.com.evsano.okpower.ui.gridimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The photos of an order in a grid of three; a tap on one goes to the listener that is set at that time. */
public class GridImageListView extends RecyclerView {
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    /** Holds the click listener, which may be set or replaced after the rows were made. */
    public static class EditImpl {
        private OnItemChildClickListener onItemChildClickListener;

        public OnItemChildClickListener getOnItemChildClickListener() {
            return onItemChildClickListener;
        }

        public void setOnItemChildClickListener(OnItemChildClickListener listener) {
            onItemChildClickListener = listener;
        }

        ListenerProvider listenerProvider() {
            return new GridImageListView$EditImpl$$Lambda$0(this);
        }
    }

    private final EditImpl edit = new EditImpl();
    private final GridImageListAdapter adapter = new GridImageListAdapter(edit.listenerProvider());

    public GridImageListView(Context context) {
        this(context, null);
    }

    public GridImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(adapter);
    }

    public void setImages(List<String> images) {
        adapter.setImages(images);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        edit.setOnItemChildClickListener(listener);
    }
}
