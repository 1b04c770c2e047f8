/*
 * Declares what a chat screen must do when driven through MvpView: set up its title bar, show
 * progress and plugin areas, show message lists newer or older with a flag for whether more
 * remain, report send success or failure for a V2TIMMessage, and show drafts, group details,
 * quoted messages and revoked-message text.
 */
package cn.com.evsano.im.presentation.viewfeatures;

import cn.com.evsano.im.presentation.model.UIMessage;
import cn.com.evsano.user.app.group.modle.IMGroupInfo;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public interface ChatView extends MvpView {

    void initTitleBar();

    void showConversationInfo();

    void showProgressDialog(boolean show);

    String getTargetId();

    void showMessage(List<UIMessage> messages);

    /**
     * The collectingList variant carries two extra flags, isOld and hasMore, beside the plain list
     * form above.
     */
    void showMessage(List<UIMessage> collectingList, boolean isOld, boolean hasMore);

    void showMessage(UIMessage message);

    void loadFail();

    void sendMessage(V2TIMMessage v2TIMMessage);

    void onSendMessageFail(int errorCode, String desc, V2TIMMessage v2TIMMessage);

    void onSendMessageSuccess(V2TIMMessage v2TIMMessage);

    void updateDownloadStatu(String fileId);

    void refrenshMessage();

    void isShowCommunityPlugin(boolean show);

    void clearAllMessage();

    void showDraft(String draft);

    void showGroup(IMGroupInfo imGroupInfo);

    void showTeamupStatusBar(boolean show);

    void onGroupInvalid();

    void showMessageBySeq(List<UIMessage> collectingList, boolean isOld, boolean hasMore);

    void setQouteMsg(UIMessage message);

    void showCanceledDialog();

    void showRevokeMessage(String s);
}
