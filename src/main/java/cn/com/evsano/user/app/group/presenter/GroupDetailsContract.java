package cn.com.evsano.user.app.group.presenter;

import cn.com.evsano.base.presenter.BasePresenter;
import cn.com.evsano.im.teamtravel.bean.SyncCarRequest;

import java.util.List;

/** The group details screen and its presenter. */
public interface GroupDetailsContract {
    /** The view; the password, team-up list and chat-top shows do nothing unless the screen has them. */
    interface GroupDetailsView extends cn.com.evsano.user.app.group.presenter.GroupDetailsView {
        @Override
        default void showGroupPwd(String pwd) {
            GroupDetailsContract$GroupDetailsView$$CC.showGroupPwd(this, pwd);
        }

        @Override
        default void showTeamupList(List<cn.com.evsano.im.teamtravel.bean.TeamupJoinListResponse> list) {
            GroupDetailsContract$GroupDetailsView$$CC.showTeamupList(this, list);
        }

        @Override
        default void showChatTop(boolean isTop) {
            GroupDetailsContract$GroupDetailsView$$CC.showChatTop(this, isTop);
        }
    }

    interface GroupDetailsPresenter extends BasePresenter {
        void quitGroup(String groupId, String accountId);

        void leaveGroup(String groupId, String accountId);

        void loadGroupInfo(String groupId);

        void loadNotice(String groupId);

        void loadJoinedTeamups();

        void syncCar2(SyncCarRequest request);

        void requestGroupPwd(String groupId);

        void notifyChatTop(boolean isTop);

        void onChatTopResult(boolean isChatTop, String message);

        void reportProbe2(String teamUpId, String inviteInfo);

        void setGroupAlias2(String groupId, String alias);
    }
}
