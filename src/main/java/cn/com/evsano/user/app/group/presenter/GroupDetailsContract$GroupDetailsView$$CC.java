/*
 * Static no-op counterparts of showGroupPwd, showTeamupList and showChatTop that take the view as
 * their first argument; calling any of them has no effect.
 */
package cn.com.evsano.user.app.group.presenter;

import java.util.List;

public abstract class GroupDetailsContract$GroupDetailsView$$CC {
    public static void showGroupPwd(GroupDetailsContract.GroupDetailsView _this, String pwd) {
    }

    public static void showTeamupList(GroupDetailsContract.GroupDetailsView _this, List list) {
    }

    public static void showChatTop(GroupDetailsContract.GroupDetailsView _this, boolean isTop) {
    }
}
