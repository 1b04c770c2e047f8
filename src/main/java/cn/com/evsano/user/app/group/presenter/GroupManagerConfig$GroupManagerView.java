/*
 * View contract for a group management screen, through which a presenter shows group info,
 * editable group attributes such as tags, labels, cover, intro, areas and location, unread
 * messages, and loading, toast and error feedback.
 */
package cn.com.evsano.user.app.group.presenter;

import cn.com.evsano.base.views.BaseView;
import cn.com.evsano.model.ImAreaBean;
import cn.com.evsano.user.app.common.bean.AreasBean;
import cn.com.evsano.user.app.group.modle.CreateWelcomBean;
import cn.com.evsano.user.app.group.modle.GroupLabelBean;
import cn.com.evsano.user.app.group.modle.IMGroupInfo;
import cn.com.evsano.user.app.group.modle.LocationBean;
import cn.com.evsano.user.app.group.modle.socialgroup.GroupUnreaderMessage;

import java.util.ArrayList;
import java.util.List;

interface GroupManagerView extends BaseView {

    void showGroupInfo(IMGroupInfo info);
    /**
     * Reports a result string together with the id of the group it concerns.
     */
    void showGroupResult(String groupId, String result);
    void showError(String error);
    void showUnreadMessage(GroupUnreaderMessage unreaderMessage);
    void showTags(ArrayList<String> labels);
    void showCreateWelcome(CreateWelcomBean bean);
    void showAreas(AreasBean areas);
    void showLocation(LocationBean locations);
    void showCover(String url);
    void showIntro(String intro);
    void setLoading(boolean isLoading);
    void showToast(String msg);
    void showGroupLabels(List<GroupLabelBean> beans);
    void showImAreas(ArrayList<ImAreaBean> beans);
}
