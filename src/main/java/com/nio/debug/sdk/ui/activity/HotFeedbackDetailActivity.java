/*
 * Screen that shows one hot feedback question and its answer. initView looks up the title, list,
 * question and answer views. initPresenter creates and attaches the presenter, shows a loading
 * indicator and starts the detail load, while initData lets the presenter read the launch intent.
 * The presenter reports back through setLoadingVisible and showDetail, which fills in the question
 * and answer text.
 */
package com.nio.debug.sdk.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nio.debug.sdk.R;
import com.nio.debug.sdk.base.BActivityMvp;
import com.nio.debug.sdk.data.entity.FaqDetailResponse;
import com.nio.debug.sdk.ui.contract.CFeedbackHotDetail;
import com.nio.debug.sdk.ui.presenter.FeedbackHotDetailPresenter;
import com.nio.debug.sdk.ui.views.CusTitleView;
import com.nio.debug.sdk.utils.SpaceItemDecoration;
import com.nio.infrastructure.utils.StatusBarUtils;
import com.nio.widget.util.DeviceUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class HotFeedbackDetailActivity extends BActivityMvp implements CFeedbackHotDetail.IVHotList {
    private CFeedbackHotDetail.IPHotList presenter;
    private RecyclerView recyclerView;
    private CusTitleView titleView;
    private TextView answerView;

    private TextView questionView;

    @Override
    public int getLayoutId() {
        return R.layout.debug_act_hot_feedback_detail;
    }

    @Override
    public void initData() {
        // This reads the presenter field, so initPresenter must have run first or a
        // NullPointerException is thrown.
        presenter.parseIntent(getIntent());
    }

    @Override
    public void initPresenter() {
        presenter = new FeedbackHotDetailPresenter();
        presenter.onAttach(this);
        showLoading();
        // The request is tied to the activity through RxLifecycle and ended at DESTROY, so no
        // result is delivered after the activity is destroyed.
        presenter.loadDetail(0, 0, bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.main_title);
        recyclerView = findViewById(R.id.recycler_view);
        questionView = findViewById(R.id.tv_question);
        answerView = findViewById(R.id.tv_answer);

        recyclerView.setNestedScrollingEnabled(false);

        // Spacing values are given in dp and converted to pixels, so the gaps keep the same
        // physical size across screen densities.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(DeviceUtil.dp2px(10.0F), DeviceUtil.dp2px(15.0F), 0);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Only the hide case is acted on; the indicator is shown directly in initPresenter before
        // the load starts.
        if (!visible) {
            hideLoading();
        }
    }

    @Override
    public void setEmptyVisible(boolean visible) {
    }

    @Override
    public void showDetail(FaqDetailResponse detail, int type) {
        questionView.setText(detail.getTitle());
        answerView.setText(detail.getAnswer());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void setStatusBar() {
        // This uses titleView, so initView must have bound it before the status bar is adjusted.
        StatusBarUtils.adjustTitleBar(this, titleView);
    }
}
