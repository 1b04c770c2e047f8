/*
 * Clickable-span listener that remembers a holder and a red packet id. On click it starts the red
 * packet rank screen with the holder's current context, that id and the source string "im".
 */
package cn.com.evsano.im.session.viewholder;

import cn.com.evsano.base.widget.CommonClickableSpan;
import cn.com.evsano.redpacket.app.ui.activity.RedPacketRankActivity;

class RedPacketRankClickListener implements CommonClickableSpan.IClickListener {
    final TIMNotifyOpenRedPacketViewHolder holder;
    final String redPacketId;


    RedPacketRankClickListener(TIMNotifyOpenRedPacketViewHolder holder, String redPacketId) {
        this.holder = holder;
        this.redPacketId = redPacketId;

    }
    @Override
    public void onClick() {
        RedPacketRankActivity.start(holder.context, this.redPacketId,"im");

    }
}
