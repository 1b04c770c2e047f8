/*
 * Relays incoming SDK messages to java.util.Observable observers on the main thread. The lazily
 * created singleton registers one advanced-message listener in its constructor. Each new message
 * goes through recvMsg, which works on an io thread. There, messages of element type 0 are deleted
 * and dropped, and the rest are kept only when MessageFactory.filterMssage returns false.
 * Observers are notified only when a message survives. A null message skips that work and is
 * posted to observers directly through NioThread2UIUtils.
 */
package cn.com.evsano.im.presentation.event;

import cn.com.evsano.base.thread.NioThread2UIUtils;
import cn.com.evsano.common.utils.CollectionUtils;
import cn.com.evsano.im.message.MessageFactory;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.Callable;

import timber.log.Timber;

public class V2MessageEvent extends Observable {
    private final static String TAG = "im_module_log";
    private V2TIMAdvancedMsgListener listener;

    private static volatile V2MessageEvent instance;

    private V2MessageEvent() {
        listener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                onNewMessage(msg);
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
    }

    public static V2MessageEvent getInstance() {
        // The volatile field plus the second check inside the lock ensure concurrent first calls
        // create, and register, only one listener.
        if (instance == null) {
            synchronized (V2MessageEvent.class) {
                if (instance == null) {
                    instance = new V2MessageEvent();
                }
            }
        }
        return instance;
    }

    public void clear() {
        // The one instance keeps its one SDK listener across sessions: a new login adds none, and the observers that
        // register once (PushUtil) keep hearing new messages.
    }

    public void onNewMessage(V2TIMMessage msg) {
        recvMsg(msg);
    }

    private void recvMsg(V2TIMMessage msg) {
        // A null message still reaches observers, with null as the argument, on the UI thread.
        // Returning here keeps the Callable below from dereferencing it.
        if (msg == null) {
            NioThread2UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // setChanged must come first: Observable.notifyObservers does nothing unless
                    // the changed flag is set, and clears it afterward.
                    setChanged();
                    notifyObservers(msg);
                }
            });
            return;
        }
        // The list is built on an io thread and delivered on the main thread. It is never null; an
        // empty list means there is nothing to report.
        io.reactivex.Observable.fromCallable(new Callable<List<V2TIMMessage>>() {
            @Override
            public List<V2TIMMessage> call() throws Exception {
                List<V2TIMMessage> v2TIMMessages = new LinkedList<>();
                // 元素类型为0的消息：从本地删除，不加入结果
                if (msg.getElemType() == 0) {
                    List<V2TIMMessage> tmps = new LinkedList<>();
                    tmps.add(msg);
                    // The deletion runs asynchronously and its outcome is only logged; the
                    // returned list stays empty either way.
                    V2TIMManager.getMessageManager().deleteMessages(tmps, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            Timber.tag(TAG).d("deleteMessages error,code=" + code + ",desc=" + desc, new Object[0]);
                        }

                        @Override
                        public void onSuccess() {
                            Timber.tag(TAG).d("deleteMessages success,", new Object[0]);
                        }
                    });
                } else if (!MessageFactory.filterMssage(msg)) {
                    v2TIMMessages.add(msg);
                    return v2TIMMessages;
                }
                return v2TIMMessages;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<V2TIMMessage>>() {

                    @Override
                    public void accept(List<V2TIMMessage> v2TIMMessages) throws Exception {
                        // A type-0 or filtered message ends here without notifying anyone.
                        if (CollectionUtils.isEmpty(v2TIMMessages)) {
                            return;
                        }
                        setChanged();
                        // Observers receive the original message, not the list.
                        notifyObservers(msg);
                    }
                });
    }

}
