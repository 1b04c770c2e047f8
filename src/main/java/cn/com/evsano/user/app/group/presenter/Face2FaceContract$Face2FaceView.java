/*
 * View contract that shows an IMGroupFaceTemp, full and selected IMGroupMember lists and messages,
 * and dismisses loading.
 */
package cn.com.evsano.user.app.group.presenter;

import cn.com.evsano.base.views.BaseView;
import cn.com.evsano.user.app.group.modle.IMGroupFaceTemp;
import cn.com.evsano.user.app.group.modle.IMGroupMember;

import java.util.List;

interface Face2FaceView extends BaseView {

    void showFaceTemp(IMGroupFaceTemp info);
    void showMembers(List<IMGroupMember> members);
    void showSelectedMembers(List<IMGroupMember> members);
    void showMessage(String msg);
    void dismissLoading();
}
