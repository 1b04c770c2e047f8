package cn.com.evsano.im.presentation.model;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The groups the IM user chats in, loaded ahead so that group screens have them at hand. */
public class GroupInfo {
    private static final GroupInfo INSTANCE = new GroupInfo();

    private final Set<String> mGroupIds = new LinkedHashSet<>();

    private GroupInfo() {
    }

    public static GroupInfo getInstance() {
        return INSTANCE;
    }

    /** Loads the groups again from the IM SDK's conversations. */
    public void refresh() {
        V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> conversations) {
                synchronized (INSTANCE) {
                    mGroupIds.clear();
                    for (V2TIMConversation conversation : conversations) {
                        if (conversation.getGroupID() != null) {
                            mGroupIds.add(conversation.getGroupID());
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public synchronized void clear() {
        mGroupIds.clear();
    }
}
