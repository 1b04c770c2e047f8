/*
 * Turns SDK group events into conversation refreshes. Group read receipts go to
 * ConversationRefrenshEvent.onMessageRefrensh, and quitting or dismissal of a group triggers
 * onMessageDeleteRefrensh for that group ID. The eager static instance registers the message
 * listener with the SDK message manager in its constructor, so the first use of the class performs
 * that registration. The group listener is never registered here; listener() only returns it.
 */
package cn.com.evsano.im.presentation.event;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMessageReceipt;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;
import java.util.Observable;

import timber.log.Timber;

public class V2GroupEvent extends Observable {
    private final String TAG = "GroupInfo";
    private V2TIMAdvancedMsgListener messageListener;
    private V2TIMGroupListener listener;

    /**
     * The instance is built when the class initializes, so the constructor's
     * addAdvancedMsgListener call runs once for the class.
     */
    private static V2GroupEvent instance = new V2GroupEvent();

    private V2GroupEvent() {
        messageListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvGroupReadReceipt(List<V2TIMGroupMessageReceipt> receiptList) {
                ConversationRefrenshEvent.getInstance().onMessageRefrensh(receiptList);
            }
        };
        listener = new V2TIMGroupListener() {
            @Override
            public void onQuitFromGroup(String groupID) {
                super.onQuitFromGroup(groupID);
                Timber.tag("GroupInfo").e("onQuitFromGroup()1");
                ConversationRefrenshEvent.getInstance().onMessageDeleteRefrensh(groupID);
            }

            @Override
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
                super.onGroupDismissed(groupID, opUser);
                Timber.tag("GroupInfo").e("onGroupDismissed()2");
                ConversationRefrenshEvent.getInstance().onMessageDeleteRefrensh(groupID);
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener);
    }

    public static V2GroupEvent getInstance() {
        return instance;
    }

    /**
     * Hands out the group listener of the shared instance; every caller gets the same listener
     * object.
     */
    public static V2TIMGroupListener listener() {
        return getInstance().listener;
    }

    public void init() {
    }

}
