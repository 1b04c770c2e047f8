/*
 * Presenter contract for binding a RedPacketRankAdapter and for loading a red packet's rank list
 * and rank title by id.
 */
package cn.com.evsano.redpacket.app.presenter;

import cn.com.evsano.base.presenter.BasePresenter;
import cn.com.evsano.redpacket.app.common.adapter.RedPacketRankAdapter;

public interface RedPacketRankPresenter extends BasePresenter {

    void bindAdapter(RedPacketRankAdapter adapter);

    void loadRankList(String id, int credit, int rank, int hitType, String groupId);

    void loadRankTitle(String id);
}
