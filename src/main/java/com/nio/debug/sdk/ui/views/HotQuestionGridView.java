package com.nio.debug.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nio.debug.sdk.data.bean.FaqBean;

import java.util.ArrayList;
import java.util.List;

/** A row of hot questions; the listener binds each one. */
public class HotQuestionGridView extends RecyclerView {
    private final List<FaqBean> questions = new ArrayList<>();
    private OnItemBindListener bindListener;

    public HotQuestionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        addItemDecoration(new HotQuestionGridView$1(this));
        setAdapter(new QuestionAdapter(this));
    }

    public void setData(List<FaqBean> list, OnItemBindListener listener) {
        questions.clear();
        if (list != null) {
            questions.addAll(list);
        }
        bindListener = listener;
        getAdapter().notifyDataSetChanged();
    }

    public interface OnItemBindListener {
        void onBind(TextView item, FaqBean question, int position);
    }

    static final class QuestionAdapter extends Adapter<ViewHolder> {
        private final HotQuestionGridView grid;

        QuestionAdapter(HotQuestionGridView grid) {
            this.grid = grid;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView item = new TextView(parent.getContext());
            item.setPadding(24, 12, 24, 12);
            return new ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            grid.bindListener.onBind((TextView) holder.itemView, grid.questions.get(position), position);
        }

        @Override
        public int getItemCount() {
            return grid.questions.size();
        }
    }
}
