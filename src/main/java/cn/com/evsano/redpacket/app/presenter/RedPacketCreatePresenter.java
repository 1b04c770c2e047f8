/*
 * Presenter contract for creating a red packet and for loading an existing one by id and group id.
 */
package cn.com.evsano.redpacket.app.presenter;

import cn.com.evsano.base.presenter.BasePresenter;

public interface RedPacketCreatePresenter extends BasePresenter {
    void createRedPacket(int amount, int credit, String link, String coverUrl, String title, String subtitle, String note);

    void loadRedPacket(String id, String groupId);

}
