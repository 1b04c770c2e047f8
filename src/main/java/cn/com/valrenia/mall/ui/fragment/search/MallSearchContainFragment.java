/*
 * Shows paged product search results for a keyword in a two-column grid, swapping a single
 * FrameLayout between a loading overlay, the result list, an empty view and a no-network view.
 * performSearch clears the shared goods list, resets the page and asks the presenter for page 0.
 * The presenter answers through onSearchResult, which appends the goods and advances pageIndex, or
 * through onLoadMoreResult when loading fails. Scrolling to the footer calls onLoadingMore, which
 * requests the current pageIndex. The adapter holds the same list instance, so appending items and
 * calling notifyDataSetChanged refreshes the grid. onAttach must have run with arguments before
 * any search, because it creates the presenter and the list.
 */
package cn.com.valrenia.mall.ui.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.valrenia.mall.MerH5Urls;
import cn.com.valrenia.mall.R;
import cn.com.valrenia.mall.model.GoodsBean;
import cn.com.valrenia.mall.model.SearchResultBean;
import cn.com.valrenia.mall.ui.fragment.search.adapter.SearchAdapter;
import cn.com.valrenia.mall.ui.fragment.search.mvp.MallSearchContainControl;
import cn.com.valrenia.mall.ui.fragment.search.mvp.MallSearchPresenterImpl;
import cn.com.valrenia.mall.utils.TrackUtils;
import cn.com.evsano.common.base.widget.recyclerview.CommonRecyclerView;
import cn.com.evsano.link.DeepLinkManager;

import com.nio.fd.uikit.recycleview.holder.ViewHolder;
import com.nio.fd.uikit.recycleview.interfaces.ItemClickListener;
import com.nio.statistics.NioStats;
import com.nio.statistics.StatMap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

import nio.com.gallery.internal.utils.ToastUtil;

public class MallSearchContainFragment extends Fragment implements MallSearchContainControl.IView, CommonRecyclerView.OnLoadingMoreListener, ItemClickListener<GoodsBean> {

    /**
     * Number of grid columns; the load-more footer spans all of them.
     */
    private final int spanCount = 2;
    private final int columnCount = 2;
    /**
     * Amount added to pageIndex after each page that produced goods.
     */
    private final int pageStep = 1;
    /**
     * Index of the first page; showResults compares against it to decide when to build the adapter
     * and fire page-show tracking.
     */
    public static int PAGE_START = 0;

    private String keyWord;
    private String associateWord;
    private boolean isDefault;
    private boolean isHotWord;
    private String inputSource;
    /**
     * Next page to request; once page 0 is shown it becomes 1, so the next onLoadingMore asks for
     * page 1.
     */
    private int pageIndex;

    private FrameLayout containerLayout;
    private View noNetworkView;
    private View emptyView;
    private View resultView;
    private View loadingView;

    private CommonRecyclerView recyclerView;
    private SearchAdapter adapter;
    /**
     * Created only when arguments exist, and handed as the same instance to the adapter.
     */
    private ArrayList<GoodsBean> goodsList;

    private MallSearchContainControl.IPresenter presenter;

    /**
     * Argument keys read back in onAttach.
     */
    private static String keyWordKey = "keyWord";
    private static String isDefaultKey = "isDefault";
    private static String isHotWordKey = "isHotWord";
    private static String associateWordKey = "associateWord";
    private static String inputSourceKey = "inputSource";

    /**
     * With 5 goods, positions 0 to 4 take one column each and the footer at position 5 takes the
     * full row of 2.
     */
    GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // the load-more footer comes after the goods and takes the whole row
            if (position >= goodsList.size()) {
                return spanCount;
            }
            return 1;
        }
    };

    //////////////////////////////S:public//////////////////////////////
    public boolean isResultEmpty() {
        // A list that was never created also counts as empty.
        return goodsList == null || goodsList.size() == 0;
    }

    //////////////////////////////E:public//////////////////////////////
    //////////////////////////////S:private//////////////////////////////

    ///////////////////////////stat//////////////////////////////////
    private void trackSearchResult(int spuResultCount) {
        StatMap map = new StatMap();

        map.put("entry", "mall").put("is_default", isDefault).put("is_hotword", isHotWord).put("spu_result_cnt", spuResultCount);
        // For a suggestion, associateWord holds what the user typed and keyWord the suggestion
        // they picked.
        if ("suggest".equals(inputSource)) {
            map.put("original_word", associateWord).put("associate_word", keyWord).put("is_associate_word", true);
        } else {
            map.put("original_word", keyWord).put("is_associate_word", false);
        }
        NioStats.trackEvent(getContext(), "SearchResult", map);
    }

    /**
     * The position comes zero-based from the adapter and is reported one-based, so position 2
     * becomes rank 3.
     */
    private void trackResultClick(int position, GoodsBean item) {
        StatMap map = new StatMap();
        map.put("entry", "mall").put("is_default", isDefault).put("is_hotword", isHotWord).put("position_rank", position + 1).put("spu_code", item.getSpuCode()).put("spu_name", item.getGoodName());
        if ("suggest".equals(inputSource)) {
            map.put("original_word", associateWord).put("associate_word", keyWord);
            map.put("is_associate_word", true);
        } else {
            map.put("original_word", keyWord).put("is_associate_word", false);
        }
        NioStats.trackEvent(getContext(), "SearchResultClick", map);
    }

    private void trackItemClick(GoodsBean item) {
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("entry", "mall");
        eventMap.put("content", keyWord);
        eventMap.put("id", item.getSpuCode());
        TrackUtils.trackEvent("searchpage_item_click", eventMap);
    }

    private void showResults(SearchResultBean result) {
        // Exposure and page-start events fire only for the first page of a search, not for later
        // pages.
        if (pageIndex == PAGE_START) {
            trackExposure(false);
            trackPageShow();
        }
        if (resultView == null) {
            resultView = LayoutInflater.from(getContext()).inflate(R.layout.mall_good_result_layout, null);
            recyclerView = resultView.findViewById(R.id.recycler_view);
        } else {
            // A reused result view is detached from any old parent first, because addView throws
            // for a view that already has a parent.
            if (resultView.getParent() != null) {
                ((ViewGroup) resultView.getParent()).removeView(resultView);
            }
        }
        // Adapter, grid and footer are set up only for the first page; later pages reuse the
        // adapter because the new goods are already in goodsList.
        if (pageIndex == PAGE_START) {
            adapter = new SearchAdapter(getContext(), goodsList);
            recyclerView.setAdapter(adapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
            gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter.setItemOnClickListener(this);
            recyclerView.setOnLoadingListener(this);
            recyclerView.setLoadMoreFooter(new CommonRecyclerView.AbstractLoadMoreFooter.DefaultLoadMoreFooter(getContext()));
        }

        if (containerLayout.indexOfChild(resultView) == -1) {
            containerLayout.addView(resultView);
        }
        // Tells the recycler whether another page exists, which controls further load-more calls.
        recyclerView.isValidLoadMore(result.isHasNextPage());
        // The page advances only here, after a page that produced goods.
        pageIndex = pageIndex + pageStep;
        adapter.notifyDataSetChanged();
    }

    private void trackExposure(boolean isEmpty) {
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("entry", "mall");
        eventMap.put("content", keyWord);
        eventMap.put("result", isEmpty ? "0" : "1");
        TrackUtils.trackEvent("searchitem_exposure", eventMap);
    }

    private void performSearch() {
        // The list is cleared in place so the adapter, which holds the same list, sees it empty.
        goodsList.clear();
        pageIndex = PAGE_START;
        containerLayout.removeAllViews();
        // An empty keyword never reaches the presenter and goes straight to the empty view.
        if (TextUtils.isEmpty(keyWord)) {
            showEmpty();
        } else {
            showLoading();
            presenter.search(keyWord, pageIndex);
        }
    }

    private void showNoNetwork() {
        containerLayout.removeAllViews();
        if (noNetworkView == null) {
            noNetworkView = LayoutInflater.from(getContext()).inflate(R.layout.uikit_resource_layout_no_network_view, null);
        }
        containerLayout.addView(noNetworkView);

        // The listener is set each time the view is shown; reload runs a full new search from page
        // 0.
        noNetworkView.findViewById(R.id.no_network_reload_btn).setOnClickListener(v -> onReloadClick(v));
    }

    final void onReloadClick(View view) {
        performSearch();
    }

    private void showEmpty() {
        containerLayout.removeAllViews();
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.uikit_resource_layout_empty_data_view, null);
            // Reuses the no-network layout's view ids, but with a white background, the
            // empty-result text and the empty-result image.
            emptyView.findViewById(R.id.no_network_layout).setBackgroundResource(R.color.white);
            ((TextView) emptyView.findViewById(R.id.no_network_text)).setText(getString(R.string.mall_search_result_is_empty));
            ((ImageView) emptyView.findViewById(R.id.no_network_img)).setImageResource(R.drawable.mall_search_result_empty);
        } else {
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
        }
        containerLayout.addView(emptyView);
        // Reports exposure with result "0".
        trackExposure(true);
    }

    private void trackPageShow() {
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("entry", "mall");
        TrackUtils.trackPageStart("searchitem_page", eventMap);
    }

    private void trackPageHide() {
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("entry", "mall");
        TrackUtils.trackPageEnd("searchitem_page", eventMap);
    }

    //////////////////////////////E:private//////////////////////////////
    //////////////////////////////S:override//////////////////////////////

    //////////////////////////////S:MallSearchContainControl.IView implement//////////////////////////////
    @Override
    public void onSearchResult(SearchResultBean searchResult) {
        // The overlay is removed only while nothing has loaded yet; later pages use the recycler
        // footer instead.
        if (goodsList == null || goodsList.size() == 0) {
            hideLoading();
        }
        if (searchResult == null) {
            showEmpty();
        } else {
            ArrayList<GoodsBean> list = searchResult.getList();
            // The empty view appears only when there were no earlier goods and no new ones; an
            // empty later page leaves the shown results untouched.
            boolean fristLoad = (goodsList == null || goodsList.size() == 0) && (list == null || list.size() == 0);
            if (fristLoad) {
                showEmpty();
            } else if (list != null && list.size() > 0) {
                // Items are appended before showResults so notifyDataSetChanged sees them.
                goodsList.addAll(list);
                showResults(searchResult);
                trackSearchResult(list.size());
            }
        }
    }

    @Override
    public void onLoadMoreResult(boolean isLastPage) {
        hideLoading();
        if (isLastPage) {
            // When isLastPage is true the whole container is replaced by the no-network view;
            // otherwise a toast appears and the results stay.
            showNoNetwork();
        } else {
            ToastUtil.show(getContext(), "加载更多失败");
        }
    }

    @Override
    public void showLoading() {
        if (containerLayout != null && loadingView != null) {
            if (containerLayout.indexOfChild(loadingView) == -1) {
                // Index -1 appends the overlay last, so it draws above any view already in the
                // container.
                containerLayout.addView(loadingView, -1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }

    @Override
    public void hideLoading() {
        if (containerLayout != null && loadingView != null) {
            if (containerLayout.indexOfChild(loadingView) != -1) {
                containerLayout.removeView(loadingView);
            }
        }
    }
    //////////////////////////////E:MallSearchContainControl.IView implement//////////////////////////////


    @Override
    public void onItemClick(ViewHolder viewHolder, GoodsBean goodsBean, int position) {
        openGoodsDetail(viewHolder, goodsBean, position);
    }

    //////////////////////////////S:CommonRecyclerView.OnLoadingMoreListener implement////////////////////
    @Override
    public void onLoadingMore() {
        // Requests pageIndex, which showResults has already advanced past the last page shown.
        presenter.search(keyWord, pageIndex);
    }
    //////////////////////////////E:CommonRecyclerView.OnLoadingMoreListener implement////////////////////

    public void openGoodsDetail(ViewHolder viewHolder, GoodsBean goodsBean, int position) {
        // A null item is ignored, and no navigation or tracking happens.
        if (goodsBean == null) {
            return;
        }

        String baseUrl = MerH5Urls.getBaseUrl();
        String url = baseUrl + "/module_10009/detail?&version=2&wv=do&header=%7B%22isShow%22%3Afalse%7D&fromPage=searchResult";
        // The item's spu code is added as the last query parameter of the detail URL, which the
        // deep-link manager then opens.
        url = url + "&spuCode=" + goodsBean.getSpuCode();

        DeepLinkManager.open(getContext(), url);

        // Each click sends two tracking events, one through TrackUtils and one through the
        // statistics library.
        trackItemClick(goodsBean);
        trackResultClick(position, goodsBean);
    }

    ///you should call this method after fragment init
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        performSearch();
    }

    //////////////////////////////E:override//////////////////////////////
    //////////////////////////////S:system callback//////////////////////////////

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The container and overlay are built at attach time so setKeyWord and the show methods
        // can use them before the view exists.
        containerLayout = new FrameLayout(getContext());
        loadingView = LayoutInflater.from(getContext()).inflate(R.layout.rn_loading_layout, null);
        Bundle arguments = getArguments();
        if (arguments != null) {
            keyWord = arguments.getString(keyWordKey);
            isDefault = arguments.getBoolean(isDefaultKey);
            isHotWord = arguments.getBoolean(isHotWordKey);
            associateWord = arguments.getString(associateWordKey);
            inputSource = arguments.getString(inputSourceKey);

            // The presenter and list exist only when arguments were supplied, so a fragment
            // without arguments cannot search.
            presenter = new MallSearchPresenterImpl();
            presenter.attachView(this);

            goodsList = new ArrayList<>();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each time the view is created, a new search starts from page 0 and the already built
        // container is returned.
        performSearch();
        return containerLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is detached and the reference is dropped when the fragment is destroyed.
        presenter.detachView();
        presenter = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Page-end tracking on stop pairs with the page-start event from the first page of
        // results.
        trackPageHide();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    //////////////////////////////E:system callback//////////////////////////////
}
