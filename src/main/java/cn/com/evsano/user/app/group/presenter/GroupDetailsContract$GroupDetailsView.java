/*
 * Display callbacks the group details presenter drives to show loaded group data, chat-top state,
 * loading state and request results.
 */
package cn.com.evsano.user.app.group.presenter;

import cn.com.evsano.base.views.BaseView;
import cn.com.evsano.im.teamtravel.bean.TeamupJoinListResponse;
import cn.com.evsano.user.app.friend.model.GroupNotice;
import cn.com.evsano.user.app.group.modle.IMGroupInfo;
import cn.com.evsano.user.app.group.modle.IMGroupMembers;

import java.util.List;

interface GroupDetailsView extends BaseView {
    void showGroupInfo(IMGroupInfo info);

    void showGroupMembers(IMGroupMembers members);

    void showNotice(GroupNotice notice);

    void showErrorMessage(String msg);

    /**
     * The presenter calls setChatTopEnabled after a successful pin change and setChatTopState with
     * the opposite value after a failed one.
     */
    void setChatTopState(boolean isTop);

    void setChatTopEnabled(boolean enable);

    void showChatTop(boolean isTop);

    void showGroupPwd(String pwd);

    void showTeamupList(List<TeamupJoinListResponse> responses);

    void showLoading(boolean visible);

    void hideLoading();

    void showGroupAlias(String alias);

    void showSyncCarResult(Boolean success, String message, String errorCode, String errorType);
}
