/*
 * Single callback that shows a UserCommunityBean along with a fromJoined flag.
 */
package cn.com.evsano.user.app.group.presenter;

import cn.com.evsano.base.views.BaseView;
import cn.com.evsano.user.app.group.modle.UserCommunityBean;

interface UserCommunityGroupView extends BaseView {
    void showUserCommunity(UserCommunityBean bean, boolean fromJoined);
}
