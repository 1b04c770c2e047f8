/*
 * Forwards a send's outcome to the object from _access$200. Failures go to onSendMessageFail with
 * the code, the description and the value from _access$300. Success goes to onSendMessageSuccess
 * with the sent message.
 */
package cn.com.evsano.im.presentation.presenter;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

class SendMessageCallback implements V2TIMSendCallback<V2TIMMessage> {
    final ChatPresenter presenter;
    SendMessageCallback (ChatPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onError(int code, String desc) {
        // When _access$200 returns null, the outcome is dropped without notice.
        if (ChatPresenter._access$200(presenter) != null) {
            ChatPresenter._access$200(presenter).onSendMessageFail(code, desc, ChatPresenter._access$300(presenter));
        }
    }

    @Override
    public void onSuccess(V2TIMMessage v2TIMMessage) {
        if (ChatPresenter._access$200(presenter) != null) {
            ChatPresenter._access$200(presenter).onSendMessageSuccess(v2TIMMessage);
        }
    }

    @Override
    public void onProgress(int progress) {

    }
}
