/*
 * Holds the values for a red packet rank title row and pushes them into a RedPacketRankTitleHolder
 * in one chained call. The constructor formats total credit with grouping separators. setSubtitle
 * and setRank can change state before bindHolder reads it.
 */
package cn.com.evsano.redpacket.app.common.data;

import cn.com.evsano.common.base.storage.BaseData;
import cn.com.evsano.redpacket.app.viewholder.RedPacketRankTitleHolder;

import java.text.DecimalFormat;

public class RedPacketTitleData implements BaseData {

    private int viewType;
    private String amountText;
    private boolean hideRank;
    private int rank;
    private String subtitle;
    private int credit;
    private boolean enabled;

    public RedPacketTitleData(int viewType, int total_credit, int credit, int rank,
                              boolean hideRank, boolean openStatus) {
        this.credit = credit;
        this.hideRank = hideRank;
        this.rank = rank;
        this.viewType = viewType;
        this.enabled = openStatus;
        try {
            // Groups thousands with no decimals, so 1234567 becomes 1,234,567; the separator
            // follows the default locale. If formatting throws, amountText stays null.
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            this.amountText = decimalFormat.format(total_credit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }


    public void bindHolder(RedPacketRankTitleHolder h) {
        final boolean showSubtitle = !hideRank;
        // hideRank hides both the subtitle and the rank. Otherwise the rank shows only when it is
        // positive, so rank 0 stays hidden.
        boolean showRank = !hideRank;

        if (showRank) {
            showRank = rank > 0;
        }
        h.setRank(rank, showRank).setCreditInfo(amountText, String.valueOf(credit), showSubtitle, enabled, subtitle).setSubtitle(subtitle).setOpenStatus(enabled);
    }

    public int getViewType() {
        return viewType;
    }

}
