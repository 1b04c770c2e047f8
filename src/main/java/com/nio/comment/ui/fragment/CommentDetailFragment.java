/*
 * Shows one comment with its replies on top of CommentBaseFragment. The newInstance factories pack
 * the arguments into a Bundle and parseArguments reads them back. loadData asks the presenter for
 * the comment detail and the block detail. Results arrive through onCommentsDetailEvent, which
 * hands them to renderComments to build commentList and push it into the adapter. Index 0 of
 * commentList is treated as the main comment, one title-carrying item holds the total reply count,
 * and an optional loading item marks where earlier replies are inserted. Delete and send events
 * patch that list in place, while click handlers check block-list flags, delegate to the base
 * class and report analytics.
 */
package com.nio.comment.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.evsano.base.utils.ResUtils;
import cn.com.evsano.base.utils.ToastUtils;
import cn.com.evsano.common.base.utils.ResUtil;
import cn.com.evsano.common.base.utils.ToastUtil;
import cn.com.evsano.link.DeepLinkManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.nio.channels.BlockType;
import com.nio.comment.bean.CommentBean;
import com.nio.comment.bean.CommentDetailBean;
import com.nio.comment.event.CommentsDetailEvent;
import com.nio.comment.event.DelCommentEvent;
import com.nio.comment.event.SendCommentEvent;
import com.nio.community.R;
import com.nio.datamodel.channel.Annotatios;
import com.nio.datamodel.channel.BlocksBean;
import com.nio.datamodel.channel.DetailBean;
import com.nio.datamodel.channel.ProfileBean;
import com.nio.statistics.NioStats;
import com.nio.statistics.StatMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommentDetailFragment extends CommentBaseFragment {


    /**
     * The comment this page shows, also sent as source_comment_id in analytics; trackEvent
     * overwrites an empty value with " ".
     */
    private String commentId;
    private String resourceType;
    private String resourceId;
    /**
     * Reply to highlight and scroll to; cleared to "" 300 ms after the first render, so later
     * loads pass an empty selection to the presenter.
     */
    private String selectedId;
    private String tips;
    private String originUrl;
    /**
     * When true, the reply button and comment clicks show the cannot-comment toast instead of
     * opening input.
     */
    private boolean inBlockList;

    /**
     * Set through setBlocksBean and read only by trackPostInteract; while null, the publisher,
     * title and annotation fields are left out of the event.
     */
    private BlocksBean blocksBean;
    /**
     * Index in commentList where earlier replies go; addLoadingItem points it at the loading row,
     * and a previous-page response re-reads it from the adapter.
     */
    private int insertPosition;
    /**
     * Cursor pair for fetching earlier replies, refreshed by first-page and previous-page
     * responses and sent by loadPreviousComments.
     */
    private String previousCursor;
    private String previousNextCursor;

    /**
     * Only non-empty strings are written, so an empty argument reads back as null in
     * parseArguments; in_block_list is always stored.
     */
    public static CommentDetailFragment newInstance(String commentId, String resourceType, String resourceId, String selectId,
                                                    String tips, String originUrl, boolean inBlockList) {
        CommentDetailFragment fragment = new CommentDetailFragment();
        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(commentId)) {
            args.putString("comment_id", commentId);
        }
        if (!TextUtils.isEmpty(resourceType)) {
            args.putString("resource_type", resourceType);
        }
        if (!TextUtils.isEmpty(resourceId)) {
            args.putString("resource_id", resourceId);
        }
        if (!TextUtils.isEmpty(selectId)) {
            args.putString("selected_id", selectId);
        }
        if (!TextUtils.isEmpty(tips)) {
            args.putString("tips", tips);
        }
        if (!TextUtils.isEmpty(originUrl)) {
            args.putString("origin_url", originUrl);
        }

        args.putBoolean("in_block_list", inBlockList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The shorter overloads fill the missing strings with "" and the block flag with false, so
     * those keys are simply absent from the bundle.
     */
    public static CommentDetailFragment newInstance(String commentId, String resourceType, String resourceId, String selectId, boolean inBlockList) {
        return newInstance(commentId, resourceType, resourceId, selectId, "", "", inBlockList);
    }

    public static CommentDetailFragment newInstance(String commentId, String resourceType, String resourceId, boolean inBlockList) {
        return newInstance(commentId, resourceType, resourceId, "", inBlockList);
    }

    public static CommentDetailFragment newInstance(String commentId, String resourceType, String resourceId) {
        return newInstance(commentId, resourceType, resourceId, "", false);
    }

    public static CommentDetailFragment newInstance(String commentId, String resourceType, String resourceId, String selectId,
                                                    String tips, String originUrl) {
        return newInstance(commentId, resourceType, resourceId, selectId, tips, originUrl, false);
    }

    /**
     * Keys must match those written in newInstance; an absent key yields null, and with no bundle
     * the fields keep their current values.
     */
    protected void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            commentId = bundle.getString("comment_id");
            resourceType = bundle.getString("resource_type");
            resourceId = bundle.getString("resource_id");
            selectedId = bundle.getString("selected_id");
            tips = bundle.getString("tips");
            originUrl = bundle.getString("origin_url");
            inBlockList = bundle.getBoolean("in_block_list");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page view is keyed by commentId, which is read from the arguments.
        NioStats.trackPageView(this, "comment_page", new StatMap().put("comment_id", commentId));
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        replyView.setOnClickListener(this::onReplyClick);

        // The tips banner appears only when a selected reply was requested; its text is tips,
        // which is null if it was not passed.
        if (!TextUtils.isEmpty(selectedId)) {
            tipsContainer.setVisibility(View.VISIBLE);
            tipsView.setText(tips);
        } else {
            tipsContainer.setVisibility(View.GONE);
        }

        // throttleFirst lets only the first click in each one-second window through, so rapid taps
        // open the link once; an empty originUrl does nothing and errors are printed.
        RxView.clicks(originLinkView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    String url = originUrl;
                    if (!TextUtils.isEmpty(url)) {
                        DeepLinkManager.open(getContext(), url);
                    }
                }, throwable -> throwable.printStackTrace());
    }

    @Override
    protected void trackBackClick() {
        NioStats.trackClick(getContext(), "commentpage_back_click", new StatMap().put("source_comment_id", commentId));
    }

    protected void setBlocksBean(BlocksBean bean) {
        blocksBean = bean;
    }

    @Override
    protected void setupTitle() {
        super.setupTitle();
        titleBar.setTitle(R.string.comment_detail_title);
    }

    @Override
    protected void loadData(boolean isFromCache) {
        if (isFromCache) {
            nextCursor = "";
            commentList.clear();
        }

        presenter.loadCommentDetail(commentId, resourceId, resourceType, selectedId,
                null, null, nextCursor);

        presenter.loadBlockDetail(resourceType, resourceId);
    }

    /**
     * Only hands the comment to the presenter's store; commentList and the adapter are not touched
     * here.
     */
    protected void addComment(CommentBean bean) {
        presenter.commentStore.addComment(bean);
    }

    @Override
    public void onCommentsDetailEvent(CommentsDetailEvent event) {
        // Events with request id "-1" are ignored entirely.
        if ("-1".equals(event.getRequestId())) {
            return;
        }
        CommentDetailBean data = event.getData();
        if (event.isSuccess() && data != null) {
            showContentView();
            renderComments(data, event.isPrevious(), event.isFirst(), event.isLoadMore());
        } else {
            // A failed or empty response shows the empty view when the event says the result is
            // empty, and the error view otherwise.
            if (event.isEmpty()) {
                showContentView();
                showEmptyView();
            } else {
                showErrorView();
            }
        }
    }

    /**
     * The flags select the mode: isFirst for the first page, isPreviousTab for a page of earlier
     * replies, and isNoValid, which receives event.isLoadMore(), for appending the next page.
     */
    private void renderComments(CommentDetailBean detailBean, boolean isPreviousTab,
                                boolean isFirst, boolean isNoValid) {
        Context context = getContext();
        if (context == null || adapter == null) {
            return;
        }
        CommentBean currentComment = detailBean.getComment();
        List<CommentBean> comments = detailBean.getReplies();
        List<CommentBean> previousComments = detailBean.getPreviosReplies();
        // Only forward pages move nextCursor; earlier-reply pages leave it alone.
        if (!isPreviousTab) {
            nextCursor = detailBean.getNext();
        }

        // The cursors for earlier replies come from the first page and from each earlier-reply
        // page, and any server prompt is shown as a toast.
        if (isPreviousTab || isFirst) {
            previousCursor = detailBean.getPrevious();
            previousNextCursor = detailBean.getPreviousNext();
            String prompt = detailBean.getPrompt();
            if (!TextUtils.isEmpty(prompt)) {
                ToastUtil.show(getContext(), prompt);
            }
        }

        // The main comment is appended only on forward loads that are not load-more, marked to
        // draw the long connector line.
        if (currentComment != null && !isPreviousTab && !isNoValid) {
            currentComment.setShowLongLine(true);
            commentList.add(currentComment);
        }

        // On the first page, replies before the selected one follow the main comment, and the
        // first of them carries the "all comments" title and total reply count.
        if (isFirst) {
            if (previousComments != null && previousComments.size() > 0) {
                String title = ResUtil.getString(context, R.string.comment_all_comment);
                CommentBean header = previousComments.get(0);
                header.setFirst(true);
                header.setDisplayCommentCount(true);
                header.setCommentTotleCount(detailBean.getReplyCount());
                header.setTitle(title);
                commentList.addAll(previousComments);
            }
        }

        // When the server reports more earlier replies, a loading row goes after them and its
        // index is stored in insertPosition.
        if (isFirst && detailBean.isHasPrevious()) {
            addLoadingItem(detailBean.getPrevious(), detailBean.getPreviousNext());
        }

        if (comments != null && comments.size() > 0) {
            // Titles the first forward reply only if no earlier-reply item already got the title
            // on the first page, keeping a single header. Example: a first page with 2 earlier and
            // 3 forward replies titles the earlier reply, not the forward one.
            if (!isPreviousTab && !isNoValid && !(isFirst && previousComments != null && previousComments.size() > 0)) {
                String title = ResUtil.getString(context, R.string.comment_all_comment);
                CommentBean header = comments.get(0);
                header.setFirst(true);
                header.setDisplayCommentCount(true);
                header.setCommentTotleCount(detailBean.getReplyCount());
                header.setTitle(title);
            }
            if (isPreviousTab) {
                // Earlier replies go in where the "load previous" item sits
                insertPosition = adapter.getPreviousLoadingPosition();
                // List and adapter get the same insert so their indexes stay aligned.
                commentList.addAll(insertPosition, comments);
                adapter.insertItems(insertPosition, comments);
                final int first = insertPosition;
                h_postSmoothScroll(first);
                // Moves insertPosition past the new items so it points at the loading row again:
                // loading at 3 with 5 replies inserted leaves them at 3–7 and the row at 8. With
                // no more pages that row is removed and the full setItems is skipped.
                insertPosition += comments.size();
                if (!detailBean.isHasMore()) {
                    commentList.remove(insertPosition);
                    adapter.removeItem(insertPosition);
                    return;
                }
            } else {
                // Marks the requested reply so the adapter can highlight it.
                for (CommentBean item : comments) {
                    if (TextUtils.equals(item.getId(), selectedId)) {
                        item.setSelectedItem(true);
                    }
                }
                commentList.addAll(comments);
                // A load-more page is appended to the adapter directly and the method returns
                // before the full setItems refresh.
                if (isNoValid) {
                    adapter.appendItems(comments);
                    recyclerView.isValidLoadMore(detailBean.isHasMore());
                    return;
                }
            }
        }

        if (isPreviousTab) {
            // An earlier-reply page with nothing inserted and no more data drops the loading row;
            // the list removal is guarded by a non-negative index.
            if (!detailBean.isHasMore()) {
                insertPosition = adapter.getPreviousLoadingPosition();
                if (insertPosition >= 0) {
                    commentList.remove(insertPosition);
                }
                adapter.removeItem(insertPosition);
                return;
            }
        }
        // Every remaining path refreshes the adapter with the whole list. After the first page,
        // scrolling to the selected reply waits 300 ms, then the selection is cleared.
        recyclerView.isValidLoadMore(detailBean.isHasMore());
        adapter.setItems(commentList);
        if (isFirst) {
            recyclerView.postDelayed(() -> {
                scrollToSelectedComment();
                selectedId = "";
            }, 300);
        }
    }

    private void h_postSmoothScroll(int position) {
        // Posts the smooth scroll 300 ms later on the list's own message queue.
        recyclerView.postDelayed(() -> recyclerView.smoothScrollToPosition(position), 300);
    }

    /**
     * Item type 1 marks the loading row. Later fetches use the previousCursor fields set in
     * renderComments, not these parameters.
     */
    private void addLoadingItem(String cursor, String nextCursor) {
        CommentBean loading = new CommentBean();
        loading.setItemType(1);
        commentList.add(loading);
        insertPosition = commentList.size() - 1;
    }

    /**
     * False for an empty list or a null first item; otherwise reports whether the main comment is
     * block-listed.
     */
    private boolean isFirstInBlockList() {
        if (commentList == null || commentList.size() <= 0) {
            return false;
        }
        CommentBean temp = commentList.get(0);
        if (temp == null) {
            return false;
        }
        return temp.isInBlockList();
    }

    /**
     * Needs a LinearLayoutManager, and a negative adapter position means the selected id is not in
     * the list.
     */
    private void scrollToSelectedComment() {
        try {
            if (adapter == null || recyclerView == null
                    || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                return;
            }

            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int selectedPosition = adapter.getPositionById(selectedId);
            if (selectedPosition < 0) {
                return;
            }

            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // A target below the first visible row is scrolled to directly; otherwise the list
            // scrolls to the row before it.
            if (firstVisibleItemPosition < selectedPosition) {
                recyclerView.scrollToPosition(selectedPosition);
            } else {
                recyclerView.scrollToPosition(selectedPosition - 1);
            }
            // The last item is not centred; any other is centred in a posted runnable, after the
            // scroll has been laid out.
            if (selectedPosition == adapter.getItemCount() - 1) {
                return;
            }
            recyclerView.post(() -> centerItemInView(linearLayoutManager, selectedPosition));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDelCommentEvent(DelCommentEvent data) {
        try {
            Context context = getContext();
            if (context == null || adapter == null) {
                return;
            }
            // Every position holding the deleted id is handled, and position 0 means the main
            // comment, so the page closes through back-press instead.
            List<Pair<Integer, CommentBean>> list = findCommentPositions(data.commentId);
            int delCount = 0;
            for (Pair<Integer, CommentBean> pair : list) {
                int position = pair.first;
                if (position == 0) {
                    // The main comment itself was deleted
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
                CommentBean comment = commentList.get(position);
                // If the deleted item carries the header title and is not last, the next item
                // inherits the title and count. The count loop then lowers it: a header at 5 moves
                // to the next item and becomes 4.
                if (!TextUtils.isEmpty(comment.getTitle()) && position != commentList.size() - 1) {
                    int count = comment.getCommentTotleCount();
                    CommentBean next = commentList.get(position + 1);
                    next.setCommentTotleCount(count);
                    next.setTitle(comment.getTitle());
                    next.setDisplayCommentCount(true);
                }
                commentList.remove(position);
                adapter.removeItem(position);
                ToastUtils.show(context, R.string.comment_comment_delete_success);
                ++delCount;
            }
            // Every titled item's count drops by the number removed, floored at 0.
            for (int i = 0; i < commentList.size(); ++i) {
                CommentBean comment = commentList.get(i);
                if (!TextUtils.isEmpty(comment.getTitle())) {
                    int count = comment.getCommentTotleCount() - delCount;
                    if (count < 0) {
                        count = 0;
                    }
                    comment.setCommentTotleCount(count);
                    comment.setDisplayCommentCount(true);
                    adapter.refreshItem(i, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSendCommentEvent(SendCommentEvent data) {
        try {
            if (adapter == null) {
                return;
            }
            CommentBean addItem;
            String parentId = data.parentId;
            CommentBean firstComment = commentList.get(0);
            boolean addToFirst = false;
            // Text sent to the main comment becomes a top-level comment and anything else a reply.
            if (firstComment != null && TextUtils.equals(parentId, firstComment.getId())) {
                addToFirst = true;
            }
            if (addToFirst) {
                addItem = createComment(data, false);
            } else {
                addItem = createReply(data);
            }
            // When only the main comment exists, the new item becomes the header with count 1. It
            // is appended after the increment loop, so it stays at 1.
            if (commentList.size() == 1) {
                addItem.setFirst(true);
                addItem.setCommentTotleCount(1);
                addItem.setDisplayCommentCount(true);
                addItem.setTitle(ResUtils.getString(R.string.comment_all_comment));
            }
            for (int i = 0; i < commentList.size(); ++i) {
                CommentBean comment = commentList.get(i);
                if (!TextUtils.isEmpty(comment.getTitle())) {
                    comment.setCommentTotleCount(comment.getCommentTotleCount() + 1);
                    comment.setDisplayCommentCount(true);
                    adapter.refreshItem(i, null);
                }
            }

            commentList.add(addItem);
            adapter.setItems(commentList);
            // The new item is always appended last, and the list scrolls to show it.
            recyclerView.smoothScrollToPosition(commentList.size() - 1);
            trackPostInteract(R.string.community_scan_history_comment);
        } catch (Exception e) {
        }
    }

    protected void loadPreviousComments(String cursor, String nextCursor) {
        // Uses the stored earlier-reply cursors, not the parameters, with no selection or forward
        // cursor; the response returns as an earlier-reply page.
        presenter.loadCommentDetail(commentId, resourceId, resourceType, null, previousCursor, previousNextCursor, null);
    }

    /**
     * Builds the PostInteract event. resourceId is sent as activity_id for activity resources and
     * as post_id otherwise, and block detail fields are added only when blocksBean has detail.
     * Exceptions are printed, not thrown.
     */
    private void trackPostInteract(int resId) {
        try {
            if (getContext() == null) {
                return;
            }
            Context context = getContext();
            StatMap params = new StatMap()
                    .put("position", context.getString(R.string.community_comment_detail_page))
                    .put("resource_type", resourceType)
                    .put("interact_type", context.getResources().getString(resId));
            if (TextUtils.equals(BlockType.ACTIVITY.getValue(), resourceType)) {
                params.put("activity_id", resourceId);
            } else {
                params.put("post_id", resourceId);
            }

            if (blocksBean != null && blocksBean.detail != null) {
                DetailBean detailBean = blocksBean.detail;
                params.put("instruction", blocksBean.getInstruction());
                String blockId = blocksBean.id;

                if (detailBean.publisher != null) {
                    ProfileBean user = detailBean.publisher;
                    params.put("author_account_id", user.getAccountId() + "")
                            .put("author_nickname", user.getName());
                }
                if (TextUtils.equals(BlockType.ACTIVITY.getValue(), resourceType)) {
                    params.put("activity_name", detailBean.content)
                            .put("activity_location", detailBean.address)
                            .put("activity_date", detailBean.getShowDate());
                } else {
                    params.put("post_title", detailBean.content);
                }

                // Annotations are split into mention lists and topic lists by type, and each list
                // is sent only if it is non-empty.
                List<Annotatios> annotatios = detailBean.getAnnotatios();
                if (annotatios != null && annotatios.size() > 0) {
                    List<String> topicId = new ArrayList<>();
                    List<String> topicName = new ArrayList<>();
                    List<String> atAccountId = new ArrayList<>();
                    List<String> atName = new ArrayList<>();
                    for (int i = 0; i < annotatios.size(); ++i) {
                        Annotatios item = annotatios.get(i);
                        // type 1: mentioned user, type 2: topic
                        if (item.getType() == 1) {
                            atAccountId.add(item.getUserId() + "");
                            atName.add(item.getName());
                        } else if (item.getType() == 2) {
                            topicName.add(item.getName());
                            topicId.add(item.getTopicId() + "");
                        }
                    }
                    if (topicName.size() > 0) {
                        params.putList("topic_name", topicName);
                    }
                    if (topicId.size() > 0) {
                        params.putList("topic_id", topicId);
                    }
                    if (atAccountId.size() > 0) {
                        params.putList("at_account_id", atAccountId);
                    }
                    if (atName.size() > 0) {
                        params.putList("at_nickname", atName);
                    }
                }
            }

            NioStats.trackCustomEvent(context, "PostInteract", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the source comment and page keys to the caller's map; with no context nothing is sent,
     * and any exception is swallowed.
     */
    private void trackEvent(String eventName, StatMap params) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(commentId)) {
                commentId = " ";
            }
            params.put("source_comment_id", commentId)
                    .put("page", "comment_page");
            NioStats.trackClick(context, eventName, params);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onUserClick(String accountId, String cId) {
        // Blank ids become " " before tracking, and the base class also receives these rewritten
        // values.
        if (TextUtils.isEmpty(cId)) {
            cId = " ";
        }
        if (TextUtils.isEmpty(accountId)) {
            accountId = " ";
        }
        trackPostInteract(R.string.channel_head_view_click);
        // The event name depends on whether accountId equals commentId.
        if (accountId.equals(commentId)) {
            trackEvent("commentpage_user_click",
                    new StatMap().put("target_account_id", cId));
        } else {
            if (TextUtils.isEmpty(accountId)) {
                accountId = " ";
            }
            trackEvent("commentpage_item_user_click",
                    new StatMap().put("comment_id", accountId).put("target_account_id", cId));
        }

        super.onUserClick(accountId, cId);
    }

    @Override
    protected void onLikeClick(String cId, boolean isLiked, boolean isOwner) {
        // The interaction type is "cancel like" when the comment is already liked.
        trackPostInteract(isLiked
                ? R.string.community_like_click_cancel : R.string.community_like_click);

        if (TextUtils.isEmpty(cId)) {
            cId = " ";
        }

        if (cId.equals(commentId)) {
            trackEvent("commentpage_like_click", new StatMap());
        } else {
            if (TextUtils.isEmpty(cId)) {
                cId = " ";
            }
            trackEvent("commentpage_item_like_click", new StatMap().put("comment_id", cId));
        }

        // The owner gets a toast and the base class is not called, so no like request happens.
        if (isOwner) {
            ToastUtils.show(getContext(), R.string.community_can_not_like_tips);
        } else {
            super.onLikeClick(cId, isLiked, isOwner);
        }
    }

    @Override
    protected void onCommentClick(CommentBean comment) {
        if (comment != null) {
            // Commenting is allowed only when the comment, the main comment and the page are all
            // off the block list.
            if (!comment.isInBlockList() && !isFirstInBlockList() && !inBlockList) {
                super.onCommentClick(comment);
                trackPostInteract(R.string.community_long_click_reply_comment);

                // This local commentId shadows the field and is compared with this.commentId to
                // choose the event name.
                String commentId = comment.getId();
                if (TextUtils.isEmpty(commentId)) {
                    commentId = " ";
                }
                if (commentId.equals(this.commentId)) {
                    trackEvent("commentpage_comment_click", new StatMap());
                } else {
                    if (TextUtils.isEmpty(commentId)) {
                        commentId = " ";
                    }
                    trackEvent("commentpage_item_click",
                            new StatMap().put("comment_id", commentId));
                }
            } else {
                ToastUtils.show(getContext(), R.string.community_can_not_comment_tips);
            }
        }
    }

    final void onReplyClick(View view) {
        if (commentList != null && commentList.size() > 0) {
            CommentBean first = commentList.get(0);
            if (first != null) {
                // Because && binds tighter than ||, either a block-listed main-comment profile or
                // the page flag blocks the reply; otherwise input opens targeting the main
                // comment.
                if (first.getProfile() != null && first.getProfile().isInBlockList() || inBlockList) {
                    ToastUtils.show(getContext(), R.string.community_can_not_comment_tips);
                    return;
                }
                showReplyInput(true, first);
                trackPostInteract(R.string.community_long_click_reply_comment);
            }
        }
    }

    // Scrolls so that the item ends up in the vertical middle of the list
    void centerItemInView(LinearLayoutManager layoutManager, int itemPosition) {
        // Runs from a posted runnable, so it exits if the activity is finishing or gone.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        // getChildAt indexes attached views, so the adapter position is offset by the first
        // visible position.
        int referenceChild = itemPosition - firstPosition;
        View v = recyclerView.getChildAt(referenceChild);
        if (v != null) {
            int top = v.getTop();
            Rect recyclerViewRect = new Rect();
            recyclerView.getGlobalVisibleRect(recyclerViewRect);
            // (list height − item height) / 2 is the top offset that centres the item; a list 1000
            // tall with a 200 item gives 400, so an item at top 700 scrolls by 300.
            int parentCentre = (recyclerViewRect.bottom - recyclerViewRect.top - v.getHeight()) / 2;
            recyclerView.scrollBy(0, top - parentCentre);
        }
    }
}
