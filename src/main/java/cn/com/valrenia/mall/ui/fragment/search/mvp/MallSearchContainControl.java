package cn.com.valrenia.mall.ui.fragment.search.mvp;

import cn.com.valrenia.mall.model.SearchResultBean;

/** The search results page and its presenter. */
public interface MallSearchContainControl {
    interface IView {
        void onSearchResult(SearchResultBean searchResult);

        /** A page failed; isLastPage: nothing is shown yet (the first page failed). */
        void onLoadMoreResult(boolean isLastPage);

        void showLoading();

        void hideLoading();
    }

    interface IPresenter {
        void attachView(IView view);

        void detachView();

        void search(String keyWord, int pageIndex);
    }
}
