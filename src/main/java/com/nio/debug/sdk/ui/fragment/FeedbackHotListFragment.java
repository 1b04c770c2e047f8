package com.nio.debug.sdk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nio.debug.sdk.adapter.holder.FdQaItemViewHolder;
import com.nio.debug.sdk.data.bean.FaqBean;
import com.nio.debug.sdk.data.bean.FaqItem;
import com.nio.debug.sdk.ui.activity.HotFeedbackActivity;
import com.nio.debug.sdk.utils.recyclerview.adapter.AbsRecyclerViewAdapter;
import com.nio.debug.sdk.utils.recyclerview.entity.Item;
import com.nio.debug.sdk.utils.recyclerview.holder.AbsRecyclerViewHolder;
import com.nio.debug.sdk.utils.recyclerview.interfaces.IRecyclerAdapterLisenter;

import java.util.List;

/** The questions of one tab: a tap opens a question's answer (fetched when the list has none) and closes the one open. */
public class FeedbackHotListFragment extends Fragment implements AbsRecyclerViewHolder.OnItemSelectListener {
    private final FaqAdapter adapter = new FaqAdapter(this);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    public void showFaqs(List<FaqBean> faqs) {
        adapter.getItems().clear();
        if (faqs != null) {
            for (FaqBean faq : faqs) {
                FaqItem item = new FaqItem();
                item.setObj(faq);
                adapter.getItems().add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void openAnswer(int position, String answer) {
        ((FaqItem) adapter.getItems().get(position)).setAnswer(answer);
        setOpened(position);
    }

    private void setOpened(int position) {
        for (Item item : adapter.getItems()) {
            ((FaqItem) item).setOpenedPosition(position);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelectStateChanged(Bundle args) {
        int position = args.getInt("position");
        FaqItem item = (FaqItem) adapter.getItems().get(position);
        if (item.getOpenedPosition() == position) {
            setOpened(-1);
        } else if (args.getBoolean("hasAnswer") || item.getAnswer() != null) {
            setOpened(position);
        } else {
            ((HotFeedbackActivity) requireActivity()).loadFaqDetail(args.getInt("faqId"), position);
        }
    }

    static final class FaqAdapter extends AbsRecyclerViewAdapter<FeedbackHotListFragment> {
        FaqAdapter(FeedbackHotListFragment fragment) {
            super(fragment);
        }

        @Override
        public AbsRecyclerViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            return FdQaItemViewHolder.create(parent);
        }

        @Override
        public IRecyclerAdapterLisenter getAdapterListener() {
            return null;
        }
    }
}
