/*
 * Fragment that shows a paged list of the user's feedback records through a presenter and a
 * RecyclerViewController. The presenter is created and attached in onAttach and detached in
 * onDestroy. Page requests go through the presenter bound to the DESTROY event. Results come back
 * through showListData, setEmptyState and setRefreshing, and tab counts are sent out on the
 * EventBus. A bottom button opens the new-feedback form after first storing the user's vehicles in
 * DataSource.
 */
package com.nio.debug.sdk.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import cn.com.evsano.data.api.rx2.Rx2Helper;
import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListItem;
import cn.com.valrenia.calrario.kit.vehiclelist.VehicleListServices;
import com.alibaba.android.arouter.launcher.ARouter;

import com.nio.debug.sdk.R;
import com.nio.debug.sdk.adapter.FeedbackListAdapter;
import com.nio.debug.sdk.base.BFragmentMvp;
import com.nio.debug.sdk.data.DataConvertUtils;
import com.nio.debug.sdk.data.DataSource;
import com.nio.debug.sdk.data.bean.ListCountBean;
import com.nio.debug.sdk.data.entity.FeedbackGetListResponse;
import com.nio.debug.sdk.ui.activity.FeedbackActivity;
import com.nio.debug.sdk.ui.contract.CFeedbackList;
import com.nio.debug.sdk.ui.model.VehicleListModel;
import com.nio.debug.sdk.ui.presenter.FeedbackListPresenter;
import com.nio.debug.sdk.ui.views.FeedbackBottomView;
import com.nio.debug.sdk.utils.ClickProxy;
import com.nio.debug.sdk.utils.event.DebugEvent;
import com.nio.debug.sdk.utils.event.DebugEventType;
import com.nio.debug.sdk.utils.recyclerview.MyRecyclerList;
import com.nio.debug.sdk.utils.recyclerview.RecyclerViewController;
import com.nio.debug.sdk.utils.recyclerview.adapter.AbsRecyclerViewAdapter;
import com.nio.debug.sdk.utils.recyclerview.interfaces.IRecyclerListener;
import com.nio.debug.sdk.utils.recyclerview.interfaces.IRecyclerLoadMore;
import com.nio.debug.sdk.utils.recyclerview.interfaces.IRecyclerScrollListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeedbackListFragment extends BFragmentMvp implements CFeedbackList.IVFeedbackList,
        IRecyclerListener, IRecyclerLoadMore, IRecyclerScrollListener {

    private LinearLayout emptyView;
    private MyRecyclerList recyclerList;
    /**
     * Owns paging, pull-to-refresh and load-more for the list; it is built in initViews, so it is
     * null until the view exists.
     */
    private RecyclerViewController<FeedbackGetListResponse> controller;
    private FeedbackBottomView feedbackBottomView;

    /**
     * Set in onAttach, so it is null before the fragment is attached; onDestroy checks for that.
     */
    private CFeedbackList.IPFeedbackList presenter;

    public static FeedbackListFragment newInstance(Bundle bundle) {
        FeedbackListFragment fragment = new FeedbackListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.debug_fragment_feedback_list;
    }

    @Override
    public AbsRecyclerViewAdapter createAdapter(int type, List items, Object callBack) {
        return new FeedbackListAdapter(callBack);
    }

    @Override
    public void refreshPage(int op) {
        // The page index is set before reload, so the reload fetches page op.
        controller.setPageIndex(op);
        controller.reload();
    }

    @Override
    protected void initViews(View mView) {
        emptyView = mView.findViewById(R.id.ll_no_records);
        feedbackBottomView = mView.findViewById(R.id.feedback_control_view);
        feedbackBottomView.setFeedbackBtnText(R.string.debug_feedback_record_create);
        feedbackBottomView.setOnClickListener(new ClickProxy(v -> onCreateFeedbackClick(v)));
        recyclerList = mView.findViewById(R.id.mrl_recyclerlayout);
        controller = new RecyclerViewController<>(getActivity(), recyclerList, this);
        // Both listeners are registered before init(), and refresh is enabled only after it; keep
        // this order when changing setup.
        controller.setScrollListener((IRecyclerScrollListener)this);
        controller.setLoadMoreListener((IRecyclerLoadMore)this);
        controller.init();
        controller.setRefreshEnabled(true);
    }

    /**
     * 控制新建反馈的显示，隐藏
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A positive or negative dy is handed to the bottom view, which decides whether to show or
        // hide the create button.
        feedbackBottomView.onListScrolled(dy);
    }

    @Override
    public void postTabCount(ListCountBean listCount) {
        // A null count is dropped, so no tab-count event is posted.
        if (listCount == null) {
            return;
        }
        // Any EventBus subscriber for UPDATE_TAB_COUNT receives the counts.
        EventBus.getDefault().post(new DebugEvent(DebugEventType.UPDATE_TAB_COUNT, listCount));
    }

    @Override
    public void showListData(FeedbackGetListResponse feedbackGetListResponse, boolean isSuccess) {
        controller.setData( null, feedbackGetListResponse, isSuccess);
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        if (isRefresh) {
            controller.setRefreshing(true);
        } else {
            controller.stopRefreshing();
        }
    }

    @Override
    protected void loadInitialData() {
        // bindUntilEvent(DESTROY) ties the request to the fragment's lifecycle, so it is disposed
        // when the fragment is destroyed.
        presenter.loadData(getArguments(),this.bindUntilEvent(FragmentEvent.DESTROY));
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    public void loadMore(int currentNum) {
        // The next page is one past the current one; for example, currentNum 2 requests page 3.
        presenter.loadPage(currentNum+1, this.bindUntilEvent(FragmentEvent.DESTROY));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter = new FeedbackListPresenter();
        presenter.onAttach(this);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDetach();
        }
        super.onDestroy();
    }

    /** The form offers the user's cars (DataSource), which are asked for first; it opens without them when they can't be had. */
    final void onCreateFeedbackClick(View v) {
        ARouter.getInstance().navigation(VehicleListServices.class).getSynVehicleListManagerClient().getVehicleList().compose(Rx2Helper.ioMain())
                .subscribe(cars -> {
                    // The first activated car becomes the selected one; for example, cars [A, B]
                    // with only B activated select B, and no activated car selects null.
                    List<VehicleListItem> activated = DataConvertUtils.Companion.filterActivatedVehicles(cars);
                    DataSource.INSTANCE.setVehicleListModel(new VehicleListModel(cars, activated.isEmpty() ? null : activated.get(0)));
                    FeedbackActivity.start(getActivity());
                }, e -> FeedbackActivity.start(getActivity()));
    }

    @Override
    public void setListVisible(boolean isVisible) {
        recyclerList.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmptyState(boolean loadMoreEnable) {
        // Despite its name, a true argument means the list is empty: load-more is turned off and
        // the no-records view is shown; false turns load-more on and hides that view.
        controller.setLoadMoreEnabled(loadMoreEnable ? false : true);
        emptyView.setVisibility(loadMoreEnable ? View.VISIBLE : View.GONE);
    }

    @Override public void refreshData() {
        // Refreshes through the controller, so its refresh state is handled by the controller.
        controller.onRefresh();
    }

    public void reloadFirstPage() {
        // Asks the presenter for page 1 directly, without going through the controller's refresh
        // the way refreshData does.
        presenter.loadPage(1, this.bindUntilEvent(FragmentEvent.DESTROY));
    }
}
