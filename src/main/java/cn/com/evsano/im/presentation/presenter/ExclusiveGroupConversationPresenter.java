package cn.com.evsano.im.presentation.presenter;

import cn.com.evsano.im.presentation.business.recent.ConversationListDataFetcher;
import cn.com.evsano.im.presentation.model.Conversation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

/** Reads the user's exclusive service groups off the main thread and hands them to its view. */
public class ExclusiveGroupConversationPresenter {
    /** Shows the exclusive service groups. */
    public interface ExclusiveGroupView {
        void showExclusiveConversations(List<Conversation> conversations);
    }

    private final ExclusiveGroupView mView;
    private Disposable mDisposable;

    public ExclusiveGroupConversationPresenter(ExclusiveGroupView view) {
        mView = view;
    }

    @SuppressWarnings("unchecked")
    public void getConversation() {
        stop();
        mDisposable = Observable.fromCallable(new ExclusiveGroupConversationCallable(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mView.showExclusiveConversations((List<Conversation>) list), ExclusiveGroupErrorConsumer.instance);
    }

    public void stop() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    final List<Conversation> readConversations() {
        return ConversationListDataFetcher.getInstance().getExclusiveGroup().getConversations();
    }

    static void onConversationsError(Throwable throwable) {
        Timber.tag("im_module_log").e(throwable, "exclusive group conversations");
    }
}
