package cn.com.valrenia.mall.ui.fragment.search.mvp;

import cn.com.evsano.base.model.BaseModel;
import cn.com.valrenia.mall.http.RetrofitFactory;
import cn.com.valrenia.mall.model.SearchResultBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Asks the shop server for a page of goods; a refused or failed page is a load failure. */
public class MallSearchPresenterImpl implements MallSearchContainControl.IPresenter {
    private static final int PAGE_SIZE = 20;
    private MallSearchContainControl.IView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    interface SearchApi {
        @GET("api/1/lifestyle/mall/search")
        Observable<BaseModel<SearchResultBean>> search(@Query("keyword") String keyWord, @Query("page_index") int pageIndex,
                                                       @Query("page_size") int pageSize);
    }

    @Override
    public void attachView(MallSearchContainControl.IView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        view = null;
    }

    @Override
    public void search(String keyWord, int pageIndex) {
        disposables.add(RetrofitFactory.getInstance().create(SearchApi.class).search(keyWord, pageIndex, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (view == null) {
                        return;
                    }
                    if (model.isSuccess()) {
                        view.onSearchResult(model.getData());
                    } else {
                        view.onLoadMoreResult(pageIndex == 0);
                    }
                }, e -> {
                    if (view != null) {
                        view.onLoadMoreResult(pageIndex == 0);
                    }
                }));
    }
}
