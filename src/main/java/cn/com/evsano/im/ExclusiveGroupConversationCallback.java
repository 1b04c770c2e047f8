package cn.com.evsano.im;

import cn.com.evsano.im.presentation.business.recent.ConversationListDataFetcher;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

/**
 * Receives the IM SDK's answer to the exclusive-group conversation lookup that
 * IMManager.initExclusiveGroup starts. On success it hands the conversations to
 * ConversationListDataFetcher on a background thread, and on failure it only logs the code and
 * message.
 */
class ExclusiveGroupConversationCallback implements V2TIMValueCallback<List<V2TIMConversation>> {

    ExclusiveGroupConversationCallback() {
    }

    @Override
    public void onSuccess(final List<V2TIMConversation> list) {
        // Completable.fromAction with subscribeOn(Schedulers.io()) moves the initialisation off
        // the SDK callback thread onto an RxJava io thread.
        Completable.fromAction(() -> {
            Timber.tag("im_module_log").i("getExclusiveGroup list size=" + list.size());
            //初始化专属群会话
            ConversationListDataFetcher.getInstance().initConversation(list);
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        Timber.tag("im_module_log").i("get exclusive goup conversation fail msg=" + errorMessage + ",code=" + errorCode);
    }
}
