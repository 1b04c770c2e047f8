package cn.com.evsano.im.session.activity;

import cn.com.evsano.data.api.rx2.Rx2Helper;
import cn.com.evsano.im.presentation.model.UIMessage;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.Observable;

import java.util.List;

/** The merged messages arrived: turned into list messages off the main thread (MergeMessageListActivity$2$2), then shown. */
class MergeMessageListActivity$2 implements V2TIMValueCallback<List<V2TIMMessage>> {
    final MergeMessageListActivity activity;

    MergeMessageListActivity$2(MergeMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<V2TIMMessage> list) {
        Observable.fromCallable(new MergeMessageListActivity$2$2(this, list)).compose(Rx2Helper.<List<UIMessage>>ioMain())
                .subscribe(activity::showMessages, Rx2Helper.logError());
    }

    @Override
    public void onError(int code, String desc) {
        activity.showError(desc);
    }
}
