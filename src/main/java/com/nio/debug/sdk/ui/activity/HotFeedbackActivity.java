package com.nio.debug.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.nio.debug.sdk.R;
import com.nio.debug.sdk.base.BActivityMvp;
import com.nio.debug.sdk.data.bean.FaqBean;
import com.nio.debug.sdk.data.bean.RecommendTabBean;
import com.nio.debug.sdk.data.entity.FaqDetailResponse;
import com.nio.debug.sdk.data.entity.RecommendTabResponse;
import com.nio.debug.sdk.data.entity.TopicListResponse;
import com.nio.debug.sdk.ui.contract.CFeedbackHotList$IVHotList;
import com.nio.debug.sdk.ui.fragment.FeedbackHotListFragment;
import com.nio.debug.sdk.ui.presenter.FeedbackHotListPresenter;
import com.nio.debug.sdk.ui.views.HotQuestionGridView;
import com.nio.debug.sdk.ui.views.PullLeftLoadMoreLayout;
import com.nio.debug.sdk.utils.TabHelper;
import com.nio.infrastructure.utils.AppManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Frequent questions: hot questions above (each opens its answer; pulling past the last goes to the user's
 * feedbacks), then a tab per category whose page lists its questions.
 */
public class HotFeedbackActivity extends BActivityMvp implements CFeedbackHotList$IVHotList {
    private final FeedbackHotListPresenter presenter = new FeedbackHotListPresenter();
    private TabHelper tabHelper;
    private RecommendTabResponse tabData;
    private List<Fragment> fragments;
    private ViewPager pager;
    private HotQuestionGridView questionGrid;
    private View emptyView;

    static TabHelper getTabHelper(HotFeedbackActivity activity) {
        return activity.tabHelper;
    }

    static RecommendTabResponse getTabData(HotFeedbackActivity activity) {
        return activity.tabData;
    }

    static List<Fragment> getFragments(HotFeedbackActivity activity) {
        return activity.fragments;
    }

    static void goToNotice() {
        Activity top = AppManager.Companion.getInstance().getCurrentActivity();
        if (top != null) {
            top.startActivity(new Intent(top, FeedbackListActivityV2.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.debug_act_hot_feedback;
    }

    @Override
    public void initPresenter() {
        presenter.onAttach(this);
    }

    @Override
    public void initView() {
        pager = findViewById(R.id.vp_hot);
        questionGrid = findViewById(R.id.hot_question_grid);
        emptyView = findViewById(R.id.tv_hot_empty);
        findViewById(R.id.iv_hot_back).setOnClickListener(v -> finish());
        ((PullLeftLoadMoreLayout) findViewById(R.id.pull_left_layout)).setOnNoticeGoListener(HotFeedbackActivity$$Lambda$4.INSTANCE);
    }

    @Override
    public void initData() {
        presenter.loadTabs(bindUntilEvent(ActivityEvent.DESTROY));
    }

    public void loadFaqDetail(int faqId, int position) {
        presenter.loadFaqDetail(faqId, position, bindUntilEvent(ActivityEvent.DESTROY));
    }

    private void loadSelectedTab() {
        presenter.loadFaqList(tabData.getSelectedTab().getCategoryKey(), bindUntilEvent(ActivityEvent.DESTROY));
    }

    private FeedbackHotListFragment currentPage() {
        return (FeedbackHotListFragment) fragments.get(pager.getCurrentItem());
    }

    @Override
    public void showRecommendTab(RecommendTabResponse recommendTabResponse) {
        tabData = recommendTabResponse;
        List<RecommendTabBean> tabs = recommendTabResponse.getList();
        fragments = new ArrayList<>();
        CharSequence[] titles = new CharSequence[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            fragments.add(new FeedbackHotListFragment());
            titles[i] = tabs.get(i).getTitle();
        }
        pager.setAdapter(new HotFeedbackActivity$ViewPagerAdapter(this, getSupportFragmentManager()));
        tabHelper = new TabHelper(findViewById(R.id.ll_hot_tabs), pager, titles);
        pager.addOnPageChangeListener(new HotFeedbackActivity$3(this, tabs));
        pager.addOnPageChangeListener(new TabLoader(this));
        loadSelectedTab();
    }

    @Override
    public void showTopicList(TopicListResponse topicListResponse) {
        questionGrid.setData(topicListResponse.getList(), new HotFeedbackActivity$2(this, topicListResponse.getList()));
    }

    @Override
    public void showFaqList(List<FaqBean> faqResponses, boolean hasMore) {
        currentPage().showFaqs(faqResponses);
    }

    @Override
    public void showFaqDetail(FaqDetailResponse faqDetailResponse, int position) {
        currentPage().openAnswer(position, faqDetailResponse.getAnswer());
    }

    @Override
    public void showPageIndex(int pageIndex) {
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {
        if (isVisible) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void setListVisible(boolean isVisible) {
        pager.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmptyVisible(boolean isVisible) {
        emptyView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        setLoadingVisible(refreshing);
    }

    /** A selected tab loads its questions, after HotFeedbackActivity$3 has marked it selected. */
    static final class TabLoader extends ViewPager.SimpleOnPageChangeListener {
        private final HotFeedbackActivity activity;

        TabLoader(HotFeedbackActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageSelected(int position) {
            activity.loadSelectedTab();
        }
    }
}
