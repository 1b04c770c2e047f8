package com.nio.comment.ui.fragment;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nio.comment.bean.CommentBean;

import java.util.ArrayList;
import java.util.List;

import cn.com.evsano.account.AccountManager;

/**
 * The rows of a comment page: a comment (header with the reply count, author, text, likes) or, for item type 1, the
 * row that loads earlier replies. Taps go to the page: author, text (reply), likes; a long press deletes one's own.
 */
class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.Holder> {
    private final CommentBaseFragment page;
    private final List<CommentBean> items = new ArrayList<>();

    CommentAdapter(CommentBaseFragment page) {
        this.page = page;
    }

    void setItems(List<CommentBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    void appendItems(List<CommentBean> list) {
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    void insertItems(int position, List<CommentBean> list) {
        items.addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    void removeItem(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    void refreshItem(int position, Object payload) {
        notifyItemChanged(position, payload);
    }

    CommentBean getItem(int position) {
        return items.get(position);
    }

    int getPositionById(String id) {
        for (int i = 0; i < items.size(); i++) {
            if (!TextUtils.isEmpty(id) && id.equals(items.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /** The position of the row that loads earlier replies, -1 without one. */
    int getPreviousLoadingPosition() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == 1) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new LinearLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CommentBean comment = items.get(position);
        holder.bind(comment);
    }

    final class Holder extends RecyclerView.ViewHolder {
        final TextView header;
        final TextView author;
        final TextView content;
        final TextView likes;

        Holder(LinearLayout row) {
            super(row);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(32, 16, 32, 16);
            header = new TextView(row.getContext());
            author = new TextView(row.getContext());
            content = new TextView(row.getContext());
            likes = new TextView(row.getContext());
            row.addView(header);
            row.addView(author);
            row.addView(content);
            row.addView(likes);
        }

        void bind(CommentBean comment) {
            if (comment.getItemType() == 1) {
                header.setText("查看更早的回复");
                header.setOnClickListener(v -> page.loadPreviousComments(null, null));
                author.setText("");
                content.setText("");
                likes.setText("");
                return;
            }
            header.setOnClickListener(null);
            header.setText(comment.isDisplayCommentCount() && !TextUtils.isEmpty(comment.getTitle())
                    ? comment.getTitle() + " " + comment.getCommentTotleCount() : "");
            CommentBean.Profile profile = comment.getProfile();
            String accountId = profile != null ? profile.getAccountId() : null;
            author.setText(profile != null ? profile.getName() : "");
            author.setOnClickListener(v -> page.onUserClick(comment.getId(), accountId));
            content.setText(comment.getContent());
            content.setSelected(comment.isSelectedItem());
            content.setOnClickListener(v -> page.onCommentClick(comment));
            boolean own = accountId != null && accountId.equals(AccountManager.getInstance().getAccountId());
            content.setOnLongClickListener(v -> {
                if (own) {
                    page.presenter.deleteComment(comment.getId());
                }
                return own;
            });
            likes.setText((comment.isLiked() ? "已赞 " : "赞 ") + comment.getLikeCount());
            likes.setOnClickListener(v -> page.onLikeClick(comment.getId(), comment.isLiked(), own));
        }
    }
}
