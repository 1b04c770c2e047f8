/*
 * Handles the result of a history message fetch for a ChatPresenter. On success it passes status
 * strings to _access$600, keeps the lowest-seq head message through _access$800/_access$802, and
 * calls readMessages. It then builds the full and shown lists on an io thread and passes both to
 * receiveMessage on the main thread. Error code 10010 sends a new getHistoryMessageList request
 * with this same callback. Any other error passes failure strings to _access$600 and calls
 * loadFail on the object from _access$200.
 */
package cn.com.evsano.im.presentation.presenter;

import cn.com.evsano.common.utils.CollectionUtils;
import cn.com.evsano.im.message.MessageFactory;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import timber.log.Timber;

class MessageLoadCallback implements V2TIMValueCallback<List<V2TIMMessage>> {
    final ChatPresenter presenter;
    /**
     * Passed both to MessageFactory.getV2TIMMessages and to receiveMessage.
     */
    final boolean isLoadUnRead;
    /**
     * Used only by the 10010 retry, as the last message seq.
     */
    final long endSeq;
    /**
     * Compared with MessageInfo.MSG_SEQ_LATEST to form receiveMessage's third argument.
     */
    final long seq;
    /**
     * This is the page size requested on retry. It is also the threshold for receiveMessage's last
     * flag.
     */
    final int finalPageCount;

    MessageLoadCallback(ChatPresenter presenter, boolean isLoadUnRead, long endSeq, long seq, int finalPageCount) {
        this.presenter = presenter;
        this.isLoadUnRead = isLoadUnRead;
        this.endSeq = endSeq;
        this.seq = seq;
        this.finalPageCount = finalPageCount;
    }

    @Override
    public void onError(int code, String msg) {
        Timber.tag("im_module_log").d("get message error" + msg, new Object[0]);
        // The retry asks for finalPageCount messages with get type 2, starting from endSeq. It
        // reuses this callback, so its result returns through these same methods.
        if (code == 10010) {
            V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
            option.setGroupID(ChatPresenter._access$900(presenter));
            option.setGetType(2);
            option.setCount(finalPageCount);
            option.setLastMsgSeq(endSeq);
            V2TIMManager.getMessageManager().getHistoryMessageList(option, this);
        } else {
            // The first argument is "0" when _access$500 returns 2 and "1" otherwise. onSuccess
            // makes the same call with "1" and the message count in place of "0","0".
            ChatPresenter._access$600(presenter, ChatPresenter._access$500(presenter) == 2 ? "0" : "1", "0", "0");
            if (ChatPresenter._access$200(presenter) != null) {
                ChatPresenter._access$200(presenter).loadFail();
            }
        }
    }

    @Override
    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
        // A null list counts as 0, so 13 messages give "13" and null gives "0".
        ChatPresenter._access$600(presenter, ChatPresenter._access$500(presenter) == 2 ? "0" : "1", "1", String.valueOf(v2TIMMessages == null ? 0 : v2TIMMessages.size()));
        Timber.tag("im_module_log").i("getMessage onSuccess size=" + (v2TIMMessages == null ? 0 : v2TIMMessages.size()), new Object[0]);
        ChatPresenter._access$702(presenter, false);
        if (CollectionUtils.isNotEmpty(v2TIMMessages)) {
            // The first element is treated as the page head. _access$802 replaces the stored
            // message only when none is stored or it has a larger seq, so the lowest seq seen is
            // kept: stored 120 and head 95 gives 95.
            long headSeq = v2TIMMessages.get(0).getSeq();
            if (ChatPresenter._access$800(presenter) == null || ChatPresenter._access$800(presenter).getSeq() > headSeq) {
                ChatPresenter._access$802(presenter, v2TIMMessages.get(0));
            }
        }
        presenter.readMessages();
        Observable.fromCallable(new Callable<Map<Integer, List<V2TIMMessage>>>() {
            @Override
            public Map<Integer, List<V2TIMMessage>> call() {
                // Key 0 holds the full list and key 1 the shown list; accept reads them back by
                // these keys. The lists are built from _access$800 as it stands when this runs on
                // the io thread.
                Map<Integer, List<V2TIMMessage>> results = new LinkedHashMap<>();
                List<V2TIMMessage> originResult = MessageFactory.getV2TIMMessages(v2TIMMessages, isLoadUnRead, ChatPresenter._access$800(presenter), ChatPresenter._access$900(presenter));


                List<V2TIMMessage> showMessages = MessageUtil.getShowMessage(originResult);
                results.put(0, originResult);
                results.put(1, showMessages);
                return results;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<Integer, List<V2TIMMessage>>>() {
                    @Override
                    public void accept(Map<Integer, List<V2TIMMessage>> integerListMap) throws Exception {
                        // The last flag compares the page's size with finalPageCount: 13 against
                        // 20 gives true.
                        presenter.receiveMessage(integerListMap.get(0), integerListMap.get(1), seq == MessageInfo.MSG_SEQ_LATEST, isLoadUnRead, (v2TIMMessages == null ? 0 : v2TIMMessages.size()) < finalPageCount);
                        // Runs after receiveMessage. The head seq is kept as a string, so a head
                        // seq of 95 gives "95", and an empty page leaves mHeadMsgSeq unchanged.
                        if (!CollectionUtils.isEmpty(v2TIMMessages)) {
                            presenter.mHeadMsgSeq = v2TIMMessages.get(0).getSeq() + "";
                        }
                    }
                });
    }
}
