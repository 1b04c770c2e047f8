package com.nio.comment.ui.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nio.comment.bean.CommentBean;
import com.nio.comment.event.CommentsDetailEvent;
import com.nio.comment.event.DelCommentEvent;
import com.nio.comment.event.SendCommentEvent;
import com.nio.datamodel.channel.BlocksBean;

import java.util.ArrayList;
import java.util.List;

import cn.com.evsano.account.AccountManager;
import cn.com.evsano.common.base.widget.recyclerview.CommonRecyclerView;
import cn.com.evsano.link.DeepLinkManager;

/**
 * Base of the comment pages: title bar, a tip banner, the link to the original, the comment list (with load more),
 * empty and error views and the reply bar; the presenter's answers come back through the on...Event methods.
 */
public abstract class CommentBaseFragment extends Fragment {
    protected Toolbar titleBar;
    protected View tipsContainer;
    protected TextView tipsView;
    protected TextView originLinkView;
    protected TextView replyView;
    protected CommonRecyclerView recyclerView;
    protected TextView emptyView;
    protected TextView errorView;
    CommentAdapter adapter;
    CommentPresenter presenter;
    protected String nextCursor = "";
    protected List<CommentBean> commentList = new ArrayList<>();

    protected void parseArguments() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new Toolbar(inflater.getContext());
        titleBar.setNavigationContentDescription("返回");
        root.addView(titleBar);
        tipsView = new TextView(inflater.getContext());
        tipsContainer = tipsView;
        root.addView(tipsView);
        originLinkView = new TextView(inflater.getContext());
        originLinkView.setText("查看原文");
        root.addView(originLinkView);
        FrameLayout content = new FrameLayout(inflater.getContext());
        recyclerView = new CommonRecyclerView(inflater.getContext(), null);
        emptyView = new TextView(inflater.getContext());
        emptyView.setText("暂无评论");
        errorView = new TextView(inflater.getContext());
        errorView.setText("加载失败，点击重试");
        content.addView(recyclerView);
        content.addView(emptyView);
        content.addView(errorView);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        replyView = new TextView(inflater.getContext());
        replyView.setText("写回复");
        root.addView(replyView);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new CommentPresenter(this);
        initViews(view);
        setupTitle();
        showContentView();
        loadData(true);
    }

    protected void initViews(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommentAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadingListener(new LoadMore(this));
        errorView.setOnClickListener(v -> loadData(true));
        titleBar.setNavigationOnClickListener(v -> {
            trackBackClick();
            requireActivity().onBackPressed();
        });
    }

    /** The list's load-more: the next page. */
    private static final class LoadMore implements CommonRecyclerView.OnLoadingMoreListener {
        private final CommentBaseFragment page;

        LoadMore(CommentBaseFragment page) {
            this.page = page;
        }

        @Override
        public void onLoadingMore() {
            page.loadData(false);
        }
    }

    protected void setupTitle() {
    }

    protected void trackBackClick() {
    }

    protected abstract void loadData(boolean isFromCache);

    protected void loadPreviousComments(String cursor, String nextCursor) {
    }

    protected void setBlocksBean(BlocksBean bean) {
    }

    public void onCommentsDetailEvent(CommentsDetailEvent event) {
    }

    protected void onDelCommentEvent(DelCommentEvent data) {
    }

    protected void onSendCommentEvent(SendCommentEvent data) {
    }

    /** The list positions of the comment and of the replies to it, last first (so removing them keeps the rest). */
    protected List<Pair<Integer, CommentBean>> findCommentPositions(String commentId) {
        List<Pair<Integer, CommentBean>> found = new ArrayList<>();
        for (int i = commentList.size() - 1; i >= 0; i--) {
            CommentBean bean = commentList.get(i);
            if (commentId != null && (commentId.equals(bean.getId()) || commentId.equals(bean.getParentId()))) {
                found.add(new Pair<>(i, bean));
            }
        }
        return found;
    }

    void onCommentChanged(CommentBean comment) {
        int position = adapter.getPositionById(comment.getId());
        if (position >= 0) {
            adapter.refreshItem(position, null);
        }
    }

    protected void showContentView() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    protected void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    protected void showErrorView() {
        recyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /** Asks for the reply to the comment; sending it goes to the server (toFirst: it answers the page's comment). */
    protected void showReplyInput(boolean toFirst, CommentBean target) {
        EditText input = new EditText(requireContext());
        CommentBean.Profile profile = target.getProfile();
        input.setHint(profile != null ? "回复 " + profile.getName() : "写回复");
        new AlertDialog.Builder(requireContext()).setView(input).setNegativeButton("取消", null)
                .setPositiveButton("发送", (dialog, which) -> {
                    String text = input.getText().toString().trim();
                    if (!text.isEmpty()) {
                        presenter.sendComment(target.getId(), text);
                    }
                }).show();
    }

    protected void onCommentClick(CommentBean comment) {
        showReplyInput(false, comment);
    }

    /** Opens the author's page (the comment's id and the author's account). */
    protected void onUserClick(String commentId, String accountId) {
        DeepLinkManager.open(getContext(), "evsano://user?account_id=" + accountId);
    }

    protected void onLikeClick(String commentId, boolean isLiked, boolean isOwner) {
        int position = adapter.getPositionById(commentId);
        if (position >= 0) {
            presenter.like(adapter.getItem(position), !isLiked);
        }
    }

    /** The sent reply as a comment of the list, by the signed-in user. */
    protected CommentBean createComment(SendCommentEvent data, boolean selected) {
        CommentBean bean = new CommentBean();
        bean.setId(data.commentId);
        bean.setParentId(data.parentId);
        bean.setContent(data.content);
        String accountId = AccountManager.getInstance().getAccountId();
        bean.setProfile(new CommentBean.Profile(accountId, accountId));
        bean.setSelectedItem(selected);
        presenter.commentStore.addComment(bean);
        return bean;
    }

    /** The sent reply as an answer to a reply (shown as a reply of it). */
    protected CommentBean createReply(SendCommentEvent data) {
        CommentBean bean = createComment(data, false);
        bean.setItemType(2);
        return bean;
    }

    @Override
    public void onDestroyView() {
        presenter.detach();
        super.onDestroyView();
    }
}
